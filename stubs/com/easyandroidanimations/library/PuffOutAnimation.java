// Stand-in: grows the view to double size while fading it out; leaves it INVISIBLE, looks restored.
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.view.View;

public class PuffOutAnimation extends Animation {
	public PuffOutAnimation(View view) { super(view, false, true); }

	@Override
	Animator build() { return of(p("scaleX", 1f, 2f), p("scaleY", 1f, 2f), p("alpha", 1f, 0f)); }
}
