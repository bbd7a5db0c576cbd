// Stand-in for the animation library's base class: runs a view animation built from Android's own
// animators for a set duration, then calls the listener. Subclasses only supply the animator.
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public abstract class Animation {
	protected final View view;
	private final boolean showFirst;
	private final boolean hideAfter;
	private long duration = 500;
	private AnimationListener listener;

	Animation(View view, boolean showFirst, boolean hideAfter) {
		this.view = view;
		this.showFirst = showFirst;
		this.hideAfter = hideAfter;
	}

	/** The animator for this effect; its duration is set by the caller. */
	abstract Animator build();

	public Animation setDuration(long duration) {
		this.duration = duration;
		return this;
	}

	public Animation setListener(AnimationListener listener) {
		this.listener = listener;
		return this;
	}

	public void animate() {
		Animator a = prepare();
		a.setDuration(duration);
		a.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animator) {
				finish();
			}
		});
		a.start();
	}

	Animator prepare() {
		if (showFirst) view.setVisibility(View.VISIBLE);
		return build();
	}

	void finish() {
		if (hideAfter) {
			view.setVisibility(View.INVISIBLE);
			view.setAlpha(1f);
			view.setScaleX(1f);
			view.setScaleY(1f);
			view.setTranslationX(0f);
			view.setTranslationY(0f);
		}
		if (listener != null) listener.onAnimationEnd(this);
	}

	static PropertyValuesHolder p(String property, float... values) {
		return PropertyValuesHolder.ofFloat(property, values);
	}

	Animator of(PropertyValuesHolder... holders) {
		return ObjectAnimator.ofPropertyValuesHolder(view, holders);
	}
}
