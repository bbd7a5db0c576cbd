// Stand-in: fades the view out; leaves it INVISIBLE with its alpha restored.
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.view.View;

public class FadeOutAnimation extends Animation {
	public FadeOutAnimation(View view) { super(view, false, true); }

	@Override
	Animator build() { return of(p("alpha", 1f, 0f)); }
}
