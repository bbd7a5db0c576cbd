// Stand-in for the animation library's listener: told when a group of parallel animations has ended.
package com.easyandroidanimations.library;

public interface ParallelAnimatorListener {
	void onAnimationEnd(ParallelAnimator animator);
}
