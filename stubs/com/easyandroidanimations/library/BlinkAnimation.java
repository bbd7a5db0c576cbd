// Stand-in: blinks the view (alpha down to 0 and back) a set number of times.
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.view.View;

public class BlinkAnimation extends Animation {
	private int numOfBlinks = 2;

	public BlinkAnimation(View view) { super(view, false, false); }

	@Override
	public BlinkAnimation setDuration(long duration) { super.setDuration(duration); return this; }

	public BlinkAnimation setNumOfBlinks(int numOfBlinks) { this.numOfBlinks = numOfBlinks; return this; }

	@Override
	Animator build() {
		float[] v = new float[2 * Math.max(1, numOfBlinks) + 1];
		for (int i = 0; i < v.length; i++) v[i] = i % 2 == 0 ? 1f : 0f;
		return of(p("alpha", v));
	}
}
