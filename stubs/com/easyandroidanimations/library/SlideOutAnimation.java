// Stand-in: slides the view out past the left edge; leaves it INVISIBLE, back in its place.
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.view.View;

public class SlideOutAnimation extends Animation {
	public SlideOutAnimation(View view) { super(view, false, true); }

	@Override
	Animator build() { return of(p("translationX", 0f, -(view.getLeft() + view.getWidth()))); }
}
