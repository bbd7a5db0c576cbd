// Stand-in: makes the view VISIBLE and fades it in from transparent.
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.view.View;

public class FadeInAnimation extends Animation {
	public FadeInAnimation(View view) { super(view, true, false); }

	@Override
	Animator build() { return of(p("alpha", 0f, 1f)); }
}
