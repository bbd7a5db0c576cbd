// Stand-in: makes the view VISIBLE and slides it in from beyond the left edge to its place.
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.view.View;

public class SlideInAnimation extends Animation {
	public SlideInAnimation(View view) { super(view, true, false); }

	@Override
	Animator build() { return of(p("translationX", -(view.getLeft() + view.getWidth()), 0f)); }
}
