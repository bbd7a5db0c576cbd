// Stand-in for the animation library's listener: told when a single animation has ended.
package com.easyandroidanimations.library;

public interface AnimationListener {
	void onAnimationEnd(Animation animation);
}
