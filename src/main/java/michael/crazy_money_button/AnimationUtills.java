/*
 * Chains view animations so each stage starts from the previous stage's end callback, giving timed
 * sequences that bring a view in, act on it and take it out. Most methods use the
 * easyandroidanimations classes, while startSplashAnimation and JackPotAnimation use YoYo with
 * nineoldandroids listeners. Each public method is static and returns as soon as the first stage
 * has started, leaving the rest to run later in listener callbacks. Several sequences end by
 * hiding a separate TextView or container, so the caller passes in the views the sequence should
 * clear.
 */
package michael.crazy_money_button;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.easyandroidanimations.library.Animation;
import com.easyandroidanimations.library.AnimationListener;
import com.easyandroidanimations.library.BlinkAnimation;
import com.easyandroidanimations.library.BounceAnimation;
import com.easyandroidanimations.library.ExplodeAnimation;
import com.easyandroidanimations.library.FadeInAnimation;
import com.easyandroidanimations.library.FadeOutAnimation;
import com.easyandroidanimations.library.FlipHorizontalAnimation;
import com.easyandroidanimations.library.FlipVerticalAnimation;
import com.easyandroidanimations.library.ParallelAnimator;
import com.easyandroidanimations.library.ParallelAnimatorListener;
import com.easyandroidanimations.library.PuffInAnimation;
import com.easyandroidanimations.library.PuffOutAnimation;
import com.easyandroidanimations.library.ShakeAnimation;
import com.easyandroidanimations.library.SlideInAnimation;
import com.easyandroidanimations.library.SlideOutAnimation;
import com.nineoldandroids.animation.Animator;

public class AnimationUtills
{

	Context m_context = null;
	
	AnimationUtills(Context con)
	{
		m_context = con;
	}
	
	/**
	 * Fades the view in over 3000 ms, flips it vertically over 1500 ms, then fades it out over
	 * 1500 ms, 6000 ms in all. The try only covers building and starting the first stage; later
	 * stages run in callbacks after this method has returned, so anything they throw happens
	 * outside it.
	 */
	public static void startFadeInFadeOutAnimation(final ImageView view)
	{
		try
		{
			new ParallelAnimator().add(new FadeInAnimation(view)).setDuration(3000).setListener(new ParallelAnimatorListener()
			{
				@Override
				public void onAnimationEnd(ParallelAnimator animation)
				{
					 new FlipVerticalAnimation(view).setDuration(1500).setListener(new AnimationListener()
					 {
						@Override
						public void onAnimationEnd(Animation animation)
						{
							new FadeOutAnimation(view).setDuration(1500).animate();
						}
					})
					.animate();
				}
			}).animate();
			
			returnViewToDef(view);
		}

		catch (Exception e)
		{
		}
	}

	/**
	 * Slides in over 1500 ms, flips horizontally over 1000 ms, then slides out over 1500 ms, 4000
	 * ms from call to exit. The ParallelAnimator holds one animation here, so it acts as a single
	 * stage that provides the end hook.
	 */
	public static void flyInFlipSlideOut(final ImageView view)
	{
		try
		{
			new ParallelAnimator().add(new SlideInAnimation(view)).setDuration(1500).setListener(new ParallelAnimatorListener()
			{
				@Override
				public void onAnimationEnd(ParallelAnimator animation)
				{
					 new FlipHorizontalAnimation(view).setDuration(1000).setListener(new AnimationListener()
					 {
						@Override
						public void onAnimationEnd(Animation animation)
						{
							new SlideOutAnimation(view).setDuration(1500).animate();
						}
					})
					.animate();
				}
			}).animate();
			
			returnViewToDef(view);
		}

		catch (Exception e)
		{
		}
	}

	/**
	 * Fades in for 1000 ms, shakes 5 times at a distance of 5.0 for 1000 ms, then slides out for
	 * 1000 ms, 3000 ms in total.
	 */
	public static void shakeAnimation(final ImageView view)
	{
		try
		{
			new ParallelAnimator().add(new FadeInAnimation(view)).setDuration(1000).setListener(new ParallelAnimatorListener()
			{
				@Override
				public void onAnimationEnd(ParallelAnimator animation)
				{
					 new ShakeAnimation(view).setDuration(1000).setNumOfShakes(5).setShakeDistance(5.0f).setListener(new AnimationListener()
					 {
						@Override
						public void onAnimationEnd(Animation animation)
						{
							new SlideOutAnimation(view).setDuration(1000).animate();
						}
					})
					.animate();
				}
			}).animate();
			
			returnViewToDef(view);
		}

		catch (Exception e)
		{
		}
	}
 
	/**
	 * Fades in for 750 ms, blinks 5 times over 3000 ms, then puffs out for 750 ms. After 4500 ms
	 * the separate textView, not the animated image, is made invisible.
	 */
	public static void blinkAnimation(final ImageView view, final TextView textView)
	{
		try
		{
			new ParallelAnimator().add(new FadeInAnimation(view)).setDuration(750).setListener(new ParallelAnimatorListener()
			{
				@Override
				public void onAnimationEnd(ParallelAnimator animation)
				{
					 new BlinkAnimation(view).setDuration(3000).setNumOfBlinks(5).setListener(new AnimationListener()
					 {
						@Override
						public void onAnimationEnd(Animation animation)
						{
							new PuffOutAnimation(view).setDuration(750).setListener(new AnimationListener() {
								@Override
								public void onAnimationEnd(Animation animation)
								{
									textView.setVisibility(View.INVISIBLE);
								}
							}).animate();
						}
					})
					.animate();
				}
			}).animate();
			
			returnViewToDef(view);
		}

		catch (Exception e)
		{
		}
	}

	/**
	 * Shows the container, then starts two animations together rather than chained: a 1000 ms
	 * puff-in on one and a 7000 ms, 7-blink run on two. Only the blink has a listener, so it sets
	 * the timing: two slides out for 700 ms and the container is hidden about 7700 ms after the
	 * call.
	 */
	public static void simpleBlinkAnimation(final TextView one, final TextView two, final LinearLayout ll)
	{
		ll.setVisibility(View.VISIBLE);
		new PuffInAnimation(one).setDuration(1000).animate();
		new BlinkAnimation(two).setDuration(7000).setNumOfBlinks(7).setListener(new AnimationListener()
		{
			@Override
			public void onAnimationEnd(Animation animation)
			{
				new SlideOutAnimation(two).setDuration(700).setListener(new AnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation)
					{
						ll.setVisibility(View.INVISIBLE);
					}
				}).animate();
			}
		})
		.animate();
	}
	
	/**
	 * Puffs the text in over 750 ms, blinks it 10 times over 4000 ms, then hides it, so it is
	 * invisible about 4750 ms after the call until the caller shows it again.
	 */
	public static void simpleBlinkAnimation(final TextView one)
	{
		new PuffInAnimation(one).setDuration(750).setListener(new AnimationListener() {
			
			@Override
			public void onAnimationEnd(Animation animation)
			{
				 new BlinkAnimation(one).setDuration(4000).setNumOfBlinks(10).setListener(new AnimationListener()
				 {
					
					@Override
					public void onAnimationEnd(Animation animation)
					{
						one.setVisibility(View.INVISIBLE);
					}
				}).animate();
			}
		}).animate();
	}
	
	private static void returnViewToDef(final ImageView view)
	{
	}

	
	
	/**
	 * Runs three stages. One rolls in for 1000 ms with sound 11 at its start. Two then becomes
	 * visible and stands up for 2500 ms with sound 12. Three then becomes visible and lands for
	 * 500 ms. Each view is made visible only when its own stage begins.
	 */
	public static void startSplashAnimation(final View one, final View two, final View three, Context con)
	{

		YoYo.with(Techniques.RollIn).withListener(new Animator.AnimatorListener()
		{
			@Override
			public void onAnimationStart(Animator animation)
			{
				SoundManager.playSound(11);
			}

			@Override
			public void onAnimationRepeat(Animator animation)
			{
			}

			@Override
			public void onAnimationEnd(Animator animation)
			{
				two.setVisibility(View.VISIBLE);

				YoYo.with(Techniques.StandUp).duration(2500).withListener(new Animator.AnimatorListener()
				{
					@Override
					public void onAnimationStart(Animator animation)
					{
						SoundManager.playSound(12);
					}
					
					@Override
					public void onAnimationRepeat(Animator animation)
					{
					}
					
					@Override
					public void onAnimationEnd(Animator animation)
					{
						three.setVisibility(View.VISIBLE);
						
						YoYo.with(Techniques.Landing).duration(500).playOn(three);
						// Sound 13 plays right after the landing starts, not when it ends, because
						// this last stage has no listener.
						SoundManager.playSound(13);
					}
					
					@Override
					public void onAnimationCancel(Animator animation)
					{
					}
				}).playOn(two);
			}
			
			@Override
			public void onAnimationCancel(Animator animation)
			{
			}
		}).duration(1000).playOn(one);	
	}
	
	/**
	 * Runs three YoYo stages on the same view: Landing for 1000 ms, Tada for 2500 ms, then
	 * TakingOff for 500 ms, 4000 ms in all. Only the end callbacks do work; the interface requires
	 * the other listener methods.
	 */
	public static void JackPotAnimation(final ImageView view)
	{

		YoYo.with(Techniques.Landing).withListener(new Animator.AnimatorListener()
		{
			@Override
			public void onAnimationStart(Animator animation)
			{
				
			}

			@Override
			public void onAnimationRepeat(Animator animation)
			{
			}

			@Override
			public void onAnimationEnd(final Animator animation)
			{
				YoYo.with(Techniques.Tada).duration(2500).withListener(new Animator.AnimatorListener()
				{
					@Override
					public void onAnimationStart(Animator animation)
					{
					}
					
					@Override
					public void onAnimationRepeat(Animator animation)
					{
					}
					
					@Override
					public void onAnimationEnd(Animator animation)
					{
						YoYo.with(Techniques.TakingOff).duration(500).playOn(view);
					}
					
					@Override
					public void onAnimationCancel(Animator animation)
					{
					}
				}).playOn(view);
			}
			
			@Override
			public void onAnimationCancel(Animator animation)
			{
			}
		}).duration(1000).playOn(view);	
	}
	
	
	
	/**
	 * Slides in for 750 ms, bounces for 1250 ms, slides out for 750 ms, then hides textView 2750
	 * ms after the call.
	 */
	public static void bounceAnimation(final ImageView view, final TextView textView)
	{
		try
		{
			new ParallelAnimator().add(new SlideInAnimation(view)).setDuration(750).setListener(new ParallelAnimatorListener()
			{
				@Override
				public void onAnimationEnd(ParallelAnimator animation)
				{
					 new BounceAnimation(view).setDuration(1250).setListener(new AnimationListener()
					 {
						@Override
						public void onAnimationEnd(Animation animation)
						{
							new SlideOutAnimation(view).setDuration(750).setListener(new AnimationListener() {
								@Override
								public void onAnimationEnd(Animation animation)
								{
									textView.setVisibility(View.INVISIBLE);
								}
							}).animate();
						}
					})
					.animate();
				}
			}).animate();
			
			returnViewToDef(view);
		}

		catch (Exception e)
		{
		}
	}
	
	/**
	 * Puffs in for 750 ms, shakes at distance 100 for 1500 ms, slides out for 750 ms, then hides
	 * textView at 3000 ms. There is no try here, so anything thrown while starting the first stage
	 * reaches the caller.
	 */
	public static void puffInAnimation(final ImageView view, final TextView textView)
	{
		new PuffInAnimation(view).setDuration(750).setListener(new AnimationListener() {
			
			@Override
			public void onAnimationEnd(Animation animation)
			{
				new ShakeAnimation(view).setDuration(1500).setShakeDistance(100).setListener(new AnimationListener()
				{
					@Override
					public void onAnimationEnd(Animation animation)
					{
						new SlideOutAnimation(view).setDuration(750).setListener(new AnimationListener() {
							@Override
							public void onAnimationEnd(Animation animation)
							{
								textView.setVisibility(View.INVISIBLE);
							}
						}).animate();
					}
				}).animate();
			}
		}).animate();	
	}
	
	/**
	 * Runs four chained stages: puff in for 750 ms, vertical flip for 1500 ms, horizontal flip for
	 * 1500 ms, puff out for 750 ms. textView is hidden after the full 4500 ms.
	 */
	public static void flipsAnimation(final ImageView view, final TextView textView)
	{
		new PuffInAnimation(view).setDuration(750).setListener(new AnimationListener() {
			
			@Override
			public void onAnimationEnd(Animation animation)
			{
				new FlipVerticalAnimation(view).setDuration(1500).setListener(new AnimationListener()
				{
					@Override
					public void onAnimationEnd(Animation animation)
					{
						new FlipHorizontalAnimation(view).setDuration(1500).setListener(new AnimationListener() {
							@Override
							public void onAnimationEnd(Animation animation)
							{
								new PuffOutAnimation(view).setDuration(750).setListener(new AnimationListener() {
									@Override
									public void onAnimationEnd(Animation animation)
									{
										textView.setVisibility(View.INVISIBLE);
									}
								}).animate();
							}
						}).animate();
					}
				}).animate();
			}
		}).animate();		
	}
	
	/**
	 * Explodes the view for 3500 ms, then slides it out for 750 ms, and hides textView after 4250
	 * ms. There is no entry stage, so the sequence starts from the view's current state.
	 */
	public static void explodeAnimation(final ImageView view, final TextView textView)
	{
		new ExplodeAnimation(view).setDuration(3500).setListener(new AnimationListener() {
			
			@Override
			public void onAnimationEnd(Animation animation)
			{
				new SlideOutAnimation(view).setDuration(750).setListener(new AnimationListener() {
					@Override
					public void onAnimationEnd(Animation animation)
					{
						textView.setVisibility(View.INVISIBLE);
					}
				}).animate();
			}
		}).animate();		
	}
}
