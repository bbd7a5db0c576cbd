// Stand-in: makes the view VISIBLE and shrinks it from double size while fading it in.
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.view.View;

public class PuffInAnimation extends Animation {
	public PuffInAnimation(View view) { super(view, true, false); }

	@Override
	Animator build() { return of(p("scaleX", 2f, 1f), p("scaleY", 2f, 1f), p("alpha", 0f, 1f)); }
}
