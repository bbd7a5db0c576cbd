// Stand-in: shakes the view sideways a set number of times by a set distance.
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.view.View;

public class ShakeAnimation extends Animation {
	private int numOfShakes = 2;
	private float shakeDistance = 20f;

	public ShakeAnimation(View view) { super(view, false, false); }

	@Override
	public ShakeAnimation setDuration(long duration) { super.setDuration(duration); return this; }

	public ShakeAnimation setNumOfShakes(int numOfShakes) { this.numOfShakes = numOfShakes; return this; }

	public ShakeAnimation setShakeDistance(float shakeDistance) { this.shakeDistance = shakeDistance; return this; }

	@Override
	Animator build() {
		float[] v = new float[2 * Math.max(1, numOfShakes) + 1];
		for (int i = 1; i < v.length - 1; i++) v[i] = i % 2 == 1 ? shakeDistance : -shakeDistance;
		return of(p("translationX", v));
	}
}
