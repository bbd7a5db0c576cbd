// Stand-in: flips the view one full turn about its vertical axis (rotationY).
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.view.View;

public class FlipHorizontalAnimation extends Animation {
	public FlipHorizontalAnimation(View view) { super(view, false, false); }

	@Override
	Animator build() { return of(p("rotationY", 0f, 360f)); }
}
