// Stand-in: flips the view one full turn about its horizontal axis (rotationX).
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.view.View;

public class FlipVerticalAnimation extends Animation {
	public FlipVerticalAnimation(View view) { super(view, false, false); }

	@Override
	Animator build() { return of(p("rotationX", 0f, 360f)); }
}
