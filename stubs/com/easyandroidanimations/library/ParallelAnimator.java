// Stand-in for the animation library's parallel runner: plays the added animations together with
// one shared duration, then calls each animation's own end handling and this group's listener.
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import java.util.ArrayList;
import java.util.List;

public class ParallelAnimator {
	private final List<Animation> animations = new ArrayList<>();
	private long duration = 500;
	private ParallelAnimatorListener listener;

	public ParallelAnimator add(Animation animation) {
		animations.add(animation);
		return this;
	}

	public ParallelAnimator setDuration(long duration) {
		this.duration = duration;
		return this;
	}

	public ParallelAnimator setListener(ParallelAnimatorListener listener) {
		this.listener = listener;
		return this;
	}

	public void animate() {
		List<Animator> parts = new ArrayList<>();
		for (Animation a : animations) parts.add(a.prepare());
		AnimatorSet set = new AnimatorSet();
		set.playTogether(parts);
		set.setDuration(duration);
		set.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animator) {
				for (Animation a : animations) a.finish();
				if (listener != null) listener.onAnimationEnd(ParallelAnimator.this);
			}
		});
		set.start();
	}
}
