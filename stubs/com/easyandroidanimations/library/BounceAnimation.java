// Stand-in: bounces the view up and down with shrinking height, ending where it started.
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.view.View;

public class BounceAnimation extends Animation {
	public BounceAnimation(View view) { super(view, false, false); }

	@Override
	Animator build() {
		float d = Math.max(view.getHeight() / 4f, 20f);
		return of(p("translationY", 0f, -d, 0f, -d / 2, 0f, -d / 4, 0f));
	}
}
