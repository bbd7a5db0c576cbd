// Stand-in: blows the view up while fading it out; leaves it INVISIBLE with its looks restored.
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.view.View;

public class ExplodeAnimation extends Animation {
	public ExplodeAnimation(View view) { super(view, false, true); }

	@Override
	Animator build() { return of(p("scaleX", 1f, 3f), p("scaleY", 1f, 3f), p("alpha", 1f, 0f)); }
}
