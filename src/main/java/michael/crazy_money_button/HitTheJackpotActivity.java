/*
 * Runs the main game screen: a seven-digit shared counter, a hit button, and the score, coin and
 * rank readouts, plus the dialogs, sharing actions and ad prompts around them. A tap on the hit
 * button disables it and calls RestHttpClientUsage.PerformHit. The result comes back as a local
 * broadcast that onNotice handles: it redraws the digits, score and coins, plays a hit animation,
 * starts the hit cool-down and checks for completed challenges. Several CountDownTimer subclasses
 * act as repeating pollers for the counter, special hits, online users and interstitial ads. Game
 * state is kept in static AppResources fields that nearly every method reads or writes. onResume
 * registers the receiver and rebuilds the screen with setUI, and onPause and onDestroy stop the
 * receiver and the timers.
 */
package michael.crazy_money_button;

import DataObjects.Challenge;
import DataObjects.HitChallengeData;
import DataObjects.HitScore;
import DataObjects.NameValue;

import WebClient.RestHttpClientUsage;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easyandroidanimations.library.AnimationListener;
import com.easyandroidanimations.library.BlinkAnimation;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.io.File;
import java.util.List;

import org.json.JSONException;

/**
 * Activity that owns every view of the main screen and all the timers that refresh it. Nearly all
 * of its state lives in AppResources rather than in instance fields, so values survive when the
 * activity is recreated.
 */
public class HitTheJackpotActivity extends Activity {

	/**
	 * Video ad publisher obtained in initVungle. It must receive onResume and onPause from this
	 * activity's lifecycle methods.
	 */
	private VunglePub vunglePub;
	
	/**
	 * Mode codes for setCounterUI. SET writes the decimal digits of a value, and RESET writes "0"
	 * into all seven digit views.
	 */
	final private int TYPE_SET_COUNTER = 0;
	final private int TYPE_RESET_COUNTER = 1;		
	/**
	 * Periodic counter refresh timer. setUI and the "updateCounter" branch of onNotice both
	 * replace it with a new instance, so this field always holds the most recently created one.
	 */
	private CounterRefreshCountDownTimer counter_timer;
	/**
	 * Set to this activity in onCreate. It is the context for dialogs, toasts,
	 * LocalBroadcastManager and the REST helper calls.
	 */
	Context m_context; 

	/**
	 * One view per decimal place, from ones up to millions. setCounterUI fills them starting at
	 * the least significant place.
	 */
	TextView oneTV;
	TextView tensTV;
	TextView hundredTV;
	TextView thousandsTV;
	TextView ten_thousandsTV;
	TextView hundred_thousandsTV;
	TextView millionTV; 	 


	TextView scoreTV;
	TextView coinsTV;
	ImageView plus_coinsIV;
	TextView counter_timerTV;

	ImageView settingsIV;
	ImageView shopIV;
	ImageView rankingIV;
	ImageView prizesIV;
	ImageView challengesIV;
	ImageView hit_meBT;
	LinearLayout counter_LL;
	LinearLayout special_hitLL;
	
	AdRequest adRequest;
	/**
	 * Store link built from getPackageName() in onCreate. Both share actions reuse it.
	 */
	static String urlToShare;
	
	/**
	 * Hit cool-down length, read from AppResources once when the activity is constructed.
	 * startHitMeCounter uses this value for its first label even after setUI swaps in a timer with
	 * an upgraded duration.
	 */
	private final long startTime = AppResources.actual_click_me_cool_down_timer;
	private hitMeCoolDownTimer hitMeCoolDownTimer;
	private SpetialHitTimer specialHit_timer;
	private OnlineHitters online_hitter_timer;
	private AdmobTimer admobTimer;
		
	/**
	 * Full counter refresh period, read once at construction. New timers created from onNotice use
	 * this value, while setUI resumes from the saved remaining time instead.
	 */
	private final long counter_timer_time = AppResources.actual_counter_cool_down_timer_timer;
	/**
	 * Tick period for the two visible countdowns. With 950 ms ticks, the labels show (millis +
	 * 200) / 1000 seconds, so 9850 ms remaining is displayed as 10.
	 */
	private final long interval = 950;
	
	TextView hit_numberTV;
	TextView multTV;
	TextView hit_it_counterTV;
	TextView special_hit_valTV;
	TextView special_hit_userTV;
	TextView counterValueChangeTV;
	TextView rankTV;
	TextView rankChangeTV;
	TextView num_of_hitters;
	ImageView hit_textIV;
	ImageView you_tube_guide;	
	ImageView regularShareIV;
	ImageView facebookShareIV;
	
    Animation flip_out;
    Animation shake;
    Animation rotator;
    InterstitialAd mInterstitialAd ;
	/**
	 * When true, startAnimationByType ignores the score and cycles through the six hit animations
	 * in order, one per hit.
	 */
	static boolean  is_test = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature has to be requested before setContentView, because Android rejects
		// feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		initVungle();
		
		// The ad request is built before loadAdmob, because requestNewInterstitial loads with this
		// shared adRequest object.
		adRequest = new AdRequest.Builder()
		.build();
		
		m_context = this;  
		
		urlToShare =  "https://play.google.com/store/apps/details?id=" + getPackageName(); 
		
		loadAdmob();
		setUpAnimations();

		millionTV = (TextView)findViewById(R.id.millionTV);
		hundred_thousandsTV = (TextView)findViewById(R.id.hundred_thousandsTV);
		ten_thousandsTV = (TextView)findViewById(R.id.ten_thousandsTV);
		thousandsTV = (TextView)findViewById(R.id.thousandsTV);
		hundredTV = (TextView)findViewById(R.id.hundredTV);
		tensTV = (TextView)findViewById(R.id.tensTV);
		oneTV = (TextView)findViewById(R.id.oneTV);
		hit_numberTV = (TextView)findViewById(R.id.hit_numberTV);
		hit_it_counterTV = (TextView)findViewById(R.id.hit_it_counterTV);
		hit_textIV = (ImageView)findViewById(R.id.hit_textIV);

		multTV = (TextView)findViewById(R.id.multTV);
		you_tube_guide = (ImageView)findViewById(R.id.you_tube_guide);
		// The video guide button is hidden once the app has been opened more than 10 times.
		if (AppResources.app_entrence_counter > 10)
		{
			you_tube_guide.setVisibility(View.GONE);
		}

		regularShareIV = (ImageView)findViewById(R.id.regularShareIV);
		facebookShareIV = (ImageView)findViewById(R.id.facebookShareIV);
		
		// Starts every digit at "0". A SET later writes only as many places as the value has, so
		// the higher places keep showing zero.
		setCounterUI(0, TYPE_RESET_COUNTER);
		scoreTV = (TextView)findViewById(R.id.scoreTV);
		coinsTV = (TextView)findViewById(R.id.coinsTV);
		plus_coinsIV = (ImageView)findViewById(R.id.plus_coinsIV);
		counter_timerTV = (TextView)findViewById(R.id.counter_timerTV);
		settingsIV = (ImageView)findViewById(R.id.settingsIV);
		shopIV = (ImageView)findViewById(R.id.shopIV);
		rankingIV = (ImageView)findViewById(R.id.rankingIV);
		prizesIV = (ImageView)findViewById(R.id.prizesIV);
		challengesIV = (ImageView)findViewById(R.id.challengesIV);
		counter_LL = (LinearLayout)findViewById(R.id.counter_LL);
		special_hitLL = (LinearLayout)findViewById(R.id.special_hitLL);
		special_hit_valTV = (TextView)findViewById(R.id.special_hit_valTV);
		special_hit_userTV = (TextView)findViewById(R.id.special_hit_userTV);
		counterValueChangeTV = (TextView)findViewById(R.id.counterValueChangeTV);
		rankTV = (TextView)findViewById(R.id.rankTV);
		rankChangeTV = (TextView)findViewById(R.id.rankChangeTV);
		num_of_hitters = (TextView)findViewById(R.id.num_of_hitters); 
		
		// Called from onCreate, which is already on the UI thread, so the Runnable runs at once.
		// The Handler binds to the main looper. After time_for_next_special_hit_tip it may show a
		// "try to catch" hint.
		runOnUiThread(new Runnable(){
			public void run() {
				Handler handler = new Handler(); 
			    handler.postDelayed(new Runnable() { 
			         public void run() { 
			        // The next special number is the last one shown plus the interval. For
			        // example, last 500 and interval 500 give 1000, and the hint appears only
			        // while the counter is still below 1000. It also requires that some special
			        // number was shown before and that the hitters label is empty, so the hint
			        // does not overwrite the online-users text.
			        int next_hit = AppResources.last_special_numer_shown + AppResources.special_hit_interval;
					if (AppResources.last_special_numer_shown != 0 && next_hit > AppResources.current_game_counter && num_of_hitters.getText().equals(""))
					{
						num_of_hitters.setText(getResources().getString(R.string.try_to_catch) + " " +  (next_hit) + " for a " + HitScore.getDescByType(HitScore.getNumberType(next_hit)));
						new BlinkAnimation(num_of_hitters).setDuration(5500).setNumOfBlinks(8).setListener(new AnimationListener() {
				            @Override
				            public void onAnimationEnd(com.easyandroidanimations.library.Animation animation) {	     	            	
				        		// For users who have opened the app fewer than 8 times, a second
				        		// blinking tip follows the first. Either way, the label is cleared
				        		// at the end so later messages can use it.
				        		if (AppResources.app_entrence_counter < 8)
				        		{
				        			num_of_hitters.setText(getResources().getString(R.string.round_tens_tip));
			        				new BlinkAnimation(num_of_hitters).setDuration(5500).setNumOfBlinks(6).setListener(new AnimationListener() {
		        			            @Override
		        			            public void onAnimationEnd(com.easyandroidanimations.library.Animation animation) {	     	            	
		        			            	num_of_hitters.setText("");
		        			            }
					            	}).animate();
			            	    }
			        		    else
			        		    {
			        		    	 num_of_hitters.setText("");
			        		    }
				            }
		            	}).animate();				
					}
			         } 
			    }, AppResources.time_for_next_special_hit_tip); 
			}
		});
		
		hit_meBT = (ImageView)findViewById(R.id.hit_meBT);
		hit_meBT.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				// The button is disabled and shown as pressed before the request goes out, so
				// repeated taps cannot send several hits. Only hitMeCoolDownTimer.onFinish or
				// setUI turn it back on.
				counter_LL.setBackgroundResource(R.drawable.counter_full_hit_me_pressed);
				hit_meBT.setEnabled(false);
				SoundManager.playSound(8);
				performHit();
			}
		});
		
		
		// The first refresh cycle starts here. setUI skips starting its own timer while
		// is_first_time_init is set, so the first onResume does not start a second one.
		counter_timer = new CounterRefreshCountDownTimer(counter_timer_time, interval);
		counter_timer.start();
		
		// Created but not started. startHitMeCounter starts it after each hit response.
		hitMeCoolDownTimer = new hitMeCoolDownTimer(startTime, interval);
		
		// The tick interval is half the total, so onTick fires rarely. onFinish fetches and then
		// restarts the timer, which makes it repeat every SPECIAL_HIT_REFREASH_TIME. The
		// online-users and ad timers below follow the same pattern.
		specialHit_timer = new SpetialHitTimer(AppResources.SPECIAL_HIT_REFREASH_TIME, AppResources.SPECIAL_HIT_REFREASH_TIME / 2);
		specialHit_timer.start(); 
		
		online_hitter_timer = new OnlineHitters(AppResources.ONLINE_USERS_FETCH_TIME, AppResources.ONLINE_USERS_FETCH_TIME / 2);
		online_hitter_timer.start();
		
		admobTimer = new AdmobTimer(AppResources.time_for_ads_display, AppResources.time_for_ads_display / 2);
		admobTimer.start();
		
		// A user without a stored name gets the name dialog instead of the daily bonus. The bonus
		// needs more than one app entrance, enough time since last_daily_bonus_time, and a working
		// connection. Granting it also resets the daily count of video ads.
		if (!AppResources.is_name_set) 
		{
			showEnterNameDialog(); 
		}
		else 
		{
			if (AppResources.app_entrence_counter > 1 && Utills.getTimesDiffrence(System.currentTimeMillis(),Long.valueOf(AppResources.last_daily_bonus_time), 2)> AppResources.HOURES_FOR_DAILY_BONUS && AppResources.is_connection_ok)
			{
				showDailyBonusDialog();
				AppResources.setValueToShredPrefrences("number_of_video_ads_shown", 0);
			}			
		}
		
		// The rate prompt appears on each launch past the entrance threshold until either of its
		// buttons stores is_rate_dialog_showed.
		if (!AppResources.is_rate_dialog_showed && 
				AppResources.app_entrence_counter >  AppResources.app_entrances_for_rate_me)
		{
			showRateDialog();
		}
		
		// The notice dialog appears once. The flag is cleared right away so later launches do not
		// repeat it.
		if (AppResources.is_new_not && 
				AppResources.app_entrence_counter >  AppResources.APP_ENTRANCE_COUNTER_FOR_DISPLAYING_NOT)
		{
			displayNot();
			AppResources.is_new_not = false;
		}
		
		// Briefly blinks the online user count, then clears the label. The same code runs again
		// when an "online_hitters" broadcast arrives.
		if (AppResources.logged_users > 0 && num_of_hitters != null)
		{
			num_of_hitters.setText(AppResources.logged_users + " " +  getResources().getString(R.string.online_hitters));
			new BlinkAnimation(num_of_hitters).setDuration(6500).setNumOfBlinks(8).setListener(new AnimationListener() {
	            @Override
	            public void onAnimationEnd(com.easyandroidanimations.library.Animation animation) {
	            	num_of_hitters.setText("");
	            }
        	}).animate();
		}
		           
        if (AppResources.is_show_contest_finish_dialog)
        {
        	showContestDialog(this);
        }
        
        if (AppResources.is_show_starting_bonus)
        {
        	showStartRewardDialog();
        	
        	AppResources.is_show_starting_bonus = false;
        }
        

	}

	/**
	 * Gets the VunglePub singleton, registers a listener that credits coins through updateUserData
	 * only when a video is watched to completion, marks ads as incentivized, and sets their sound
	 * to match the in-app sound setting.
	 */
	private void initVungle() {
		// 1. Initialize the Vungle Publisher API
        vunglePub = VunglePub.getInstance();
        vunglePub.init(this, "YOUR_VUNGLE_APP_ID");
        
        
        // 2. Setup your cached ad listener
        EventListener vungleListener = new EventListener() {

            @Override
            public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
                // Called each time a video completes.
                if (isCompletedView) updateUserData();
            }

            @Override
            public void onAdStart() {
                // Called before playing an ad
            }

            @Override
            public void onAdUnavailable(String reason) {
                // Called when VunglePub.playAd() was called but no ad is available to be played
            }

            @Override
            public void onAdEnd(boolean wasCallToActionClicked) {
                // Called when the user leaves the ad and control is returned to your application
            }

            @Override
            public void onAdPlayableChanged(boolean isAdPlayable) {
                // Called when ad playability changes
            }

        };
        vunglePub.setEventListeners(vungleListener);

        AdConfig globalAdConfig = vunglePub.getGlobalAdConfig();
        globalAdConfig.setIncentivized(true);

        if(AppResources.is_play_sound)
        {
            globalAdConfig.setSoundEnabled(true);
        }
        else
        {
            globalAdConfig.setSoundEnabled(false);
        }
		
	}

	/**
	 * Creates the interstitial and loads the first ad. The close listener requests a new one, so
	 * the next AdmobTimer cycle usually finds an ad ready.
	 */
	private void loadAdmob() {
		 mInterstitialAd = new InterstitialAd(this);
		    
		    // set the ad unit ID for interstitials
		    mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
		    
		    mInterstitialAd.setAdListener(new AdListener() {
		        @Override
		        public void onAdClosed() {
		            requestNewInterstitial();
		        }
		    });
		    requestNewInterstitial();		
	}

	private void requestNewInterstitial() {
        mInterstitialAd.loadAd(adRequest);  		
	}
	
	/**
	 * Credits REWARD_FOR_WATCHING_VIDEO_ADD coins and sets is_after_video_reward, which setUI
	 * checks to re-enable the hit button. It then sends the unchanged score and the new coin total
	 * to the server. The credit runs on the UI thread because the ad listener may call this from
	 * another thread.
	 */
	public void updateUserData()
    {
		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AppResources.coins_left += AppResources.REWARD_FOR_WATCHING_VIDEO_ADD;
					AppResources.is_after_video_reward = true;
					try { 
						RestHttpClientUsage.updateUserData(AppResources.id, Long.valueOf(AppResources.my_score.getScore()), AppResources.coins_left,null); 
					} catch (JSONException e) {
						e.printStackTrace(); 
					}
			}});
			AppResources.showText(m_context, getResources().getString(R.string.coins_updated));
		} catch (Exception e) {
			e.printStackTrace();
		}

    }
	
	/**
	 * Shows the ad only if one has finished loading. Otherwise nothing happens until the next
	 * AdmobTimer cycle.
	 */
	private void displayInterstitial() 
	{
	  if (mInterstitialAd.isLoaded()) {
	    mInterstitialAd.show();  
	  }
	}

	/**
	 * Adds the coins and stores the current time as a string before the dialog is shown. The bonus
	 * therefore counts even if the dialog is never confirmed, and onCreate reads the time back
	 * with Long.valueOf.
	 */
	private void showDailyBonusDialog()
	{
		SoundManager.playSound(5);
		final Dialog dialog = new Dialog(m_context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_confirm);
		AppResources.addToUser(this, AppResources.DAILY_COINS_REWARD);		
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				coinsTV.setText(AppResources.coins_left+"");  
			}
		});
		
		AppResources.setValueToShredPrefrences("last_daily_bonus_time", String.valueOf(System.currentTimeMillis()));
		
		TextView titleTV = (TextView)dialog.findViewById(R.id.titleTV);
		titleTV.setText("DAILY BONUS!");

		TextView textTV = (TextView)dialog.findViewById(R.id.textTV);
		textTV.setText("+2 coins!\nCome back every day to receive bonus");  

		Button okBT = (Button)dialog.findViewById(R.id.okBT);
		
		okBT.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SoundManager.playSound(4);
				dialog.dismiss();
			}
		});

		dialog.show();	
	}
	
	/**
	 * Shows the title and text of the notice object held in AppResources.n, with a single OK
	 * button.
	 */
	private void displayNot()
	{
		SoundManager.playSound(5);
		final Dialog dialog = new Dialog(m_context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_confirm);

		
		TextView titleTV = (TextView)dialog.findViewById(R.id.titleTV);
		titleTV.setText(AppResources.n.getTitle());
		

		TextView textTV = (TextView)dialog.findViewById(R.id.textTV);
		textTV.setText(AppResources.n.getText());  

		Button okBT = (Button)dialog.findViewById(R.id.okBT);
		
		okBT.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SoundManager.playSound(4);
				dialog.dismiss();
			}
		});

		dialog.show();	
	}
	
	/**
	 * Both buttons store is_rate_dialog_showed, so the prompt never comes back. OK opens the store
	 * page through a market URI but leaves the dialog open.
	 */
	private void showRateDialog()
	{
		SoundManager.playSound(5);
		final Dialog dialog = new Dialog(m_context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_rate);
		Button okBT = (Button)dialog.findViewById(R.id.okBT);
		
		okBT.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				//code to call market
				AppResources.setValueToShredPrefrences("is_rate_dialog_showed", true);
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +getPackageName())));
				
				
			}
		});
		
		Button cancelBT = (Button)dialog.findViewById(R.id.cancelBT);
		cancelBT.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				AppResources.setValueToShredPrefrences("is_rate_dialog_showed", true);
				SoundManager.playSound(4);
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
	
    /**
     * Loads the view animations. When the shake ends, the hit image flips out and is hidden
     * together with the multiplier label. When the rotation ends, only the image is hidden.
     */
    private void setUpAnimations()
    {
    	  flip_out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.flip_out);
    	  shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
    	  shake.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				hit_textIV.startAnimation(flip_out);
        		hit_textIV.setVisibility(View.INVISIBLE); 
        		multTV.setVisibility(View.INVISIBLE);
			}
		});
    	  
    	  rotator = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
    	  rotator.setAnimationListener(new Animation.AnimationListener() {
  			
  			@Override
  			public void onAnimationStart(Animation animation) {
  				
  			}
  			
  			@Override
  			public void onAnimationRepeat(Animation animation) {
  				
  			}
  			
  			@Override
  			public void onAnimationEnd(Animation animation) {
  				hit_textIV.startAnimation(flip_out);
          		hit_textIV.setVisibility(View.INVISIBLE); 
  			}
  		});
    }
    
    /**
     * The same receiver is registered for four actions, and onNotice chooses its branch by the
     * "type" extra, not by the action. Because it is unregistered in onPause, broadcasts sent
     * while the activity is paused are not delivered here.
     */
    @Override
	protected void onResume() {
		super.onResume();
		MyApplication.activityResumed(); 
		
		vunglePub.onResume(); 
		
		SoundManager.playSound(this,SoundManager.BACK_MUSIC);
		LocalBroadcastManager.getInstance(m_context).
		 registerReceiver(onNotice, new IntentFilter("updateData"));
		LocalBroadcastManager.getInstance(m_context).
		 registerReceiver(onNotice, new IntentFilter("updateCounter"));
		LocalBroadcastManager.getInstance(m_context).
		 registerReceiver(onNotice, new IntentFilter("updateAfterReg"));
		
		LocalBroadcastManager.getInstance(m_context).
		 registerReceiver(onNotice, new IntentFilter("bad_com"));
		setUI();
	}
	
    /**
     * Redraws the counter, score, coins and rank from AppResources. It also decides whether the
     * hit button is enabled and restarts the counter timer from the time remaining when the
     * activity was paused.
     */
    private void setUI()
    {
    	setCounterUI(AppResources.current_game_counter, TYPE_SET_COUNTER);
    	scoreTV.setText(AppResources.my_score.getScore());
	    coinsTV.setText(AppResources.coins_left + "");
	    
	    // With no coins the button stays disabled. It is re-enabled here only after a purchase or
	    // a video reward while connected. Otherwise its state is left to the cool-down timer.
	    if (AppResources.coins_left <= 0)
	    {
	    	counter_LL.setBackgroundResource(R.drawable.counter_full_hit_me_pressed);
	    	hit_meBT.setEnabled(false);
	    }
	    else if (AppResources.is_connection_ok && AppResources.coins_left > 0 && (AppResources.is_after_purchase || AppResources.is_after_video_reward))
	    {
	    	counter_LL.setBackgroundResource(R.drawable.counter_full_hit_me_normal);
	    	hit_meBT.setEnabled(true); 
	    	
	    	if (AppResources.is_after_video_reward)
	    	{
	    		AppResources.is_after_video_reward = false; 
	    	}
	    	
	    }

	   counter_timerTV.setVisibility(View.VISIBLE); 
       // Resumes the countdown from counter_cool_down_val, which onTick saved. For example,
       // pausing with 12000 ms left restarts a 12000 ms timer. On the very first pass the flag is
       // cleared instead, because onCreate has already started a timer.
       if(!AppResources.is_first_time_init){
	    	counter_timer = new CounterRefreshCountDownTimer(AppResources.counter_cool_down_val, interval);
			counter_timer.start();
        }
       else
       {
    	   AppResources.is_first_time_init = false;
       }
	    AppResources.is_after_purchase = false;
	    
	    if (!AppResources.is_connection_ok)
	    {
	    	AppResources.showText(m_context, "Unable to get user data, please try again later or check your network connection!");
	    }
	    
	    // After a cool-down upgrade both timers are replaced with the new lengths. The counter
	    // timer restarts at once, and the hit timer waits for the next hit to be started.
	    if (AppResources.is_after_cool_down_upgrade)
	    {
	    	counter_timer.cancel();
	    	counter_timer = new CounterRefreshCountDownTimer(AppResources.actual_counter_cool_down_timer_timer, interval);
	    	counter_timer.start();
	    	hitMeCoolDownTimer.cancel();
	    	hitMeCoolDownTimer = new hitMeCoolDownTimer(AppResources.actual_click_me_cool_down_timer, interval);
	    	AppResources.is_after_cool_down_upgrade = false;
	    }
	    
	    updateRankUI();
    }
	
	
	/**
	 * Cancels only the counter timer. Its remaining time is already stored in
	 * counter_cool_down_val for setUI. The three repeating timers keep running until onDestroy.
	 */
	@Override
	protected void onPause() {  
		super.onPause();
		MyApplication.activityPaused();
		
		vunglePub.onPause(); 
		
		LocalBroadcastManager.getInstance(m_context).unregisterReceiver(onNotice);
		counter_timer.cancel();
		SoundManager.stopBackMusic();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		specialHit_timer.cancel();
		online_hitter_timer.cancel();
		admobTimer.cancel();
	}
	
	/**
	 * The result arrives later as an "updateData" broadcast, not as a return value. Exceptions are
	 * only printed.
	 */
	private void performHit(){
		try {			
			RestHttpClientUsage.PerformHit(m_context);	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Public and taking a View so it can be wired as a click handler. It opens the screen with a
	 * slide-up transition and a click sound, and the four methods below do the same.
	 */
	public void StartSettings(View v)
	{
		Intent intent = new Intent(this, Settings.class);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_up,R.anim.slide_out_up); 
		SoundManager.playSound(1);
	}
	
	public void StartShop(View v)
	{
		Intent intent = new Intent(this, Shop.class);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_up,R.anim.slide_out_up); 
		SoundManager.playSound(1);
	}
	
	public void StartRanking(View v)
	{
		Intent intent = new Intent(this, Rankings.class);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_up,R.anim.slide_out_up);  
		SoundManager.playSound(1);
	}
	
	public void StartPrizes(View v)
	{
		Intent intent = new Intent(this, Prizes.class);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_up,R.anim.slide_out_up);  
		SoundManager.playSound(1);
	}
	
	public void StartChallenges(View v)
	{
		Intent intent = new Intent(this, Challenges.class);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_up,R.anim.slide_out_up);  
		SoundManager.playSound(1);
	}
	
    /**
     * One refresh cycle. Each tick writes the remaining seconds and saves the remaining time.
     * onFinish asks the server for the counter, and the "updateCounter" reply in onNotice starts
     * the next timer, so the polling loop runs through the receiver.
     */
    private class CounterRefreshCountDownTimer extends CountDownTimer {

        public CounterRefreshCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            counter_timerTV.setText("");

            try {
				counter_timer.cancel();
				RestHttpClientUsage.getCurrentCounter(m_context);
			} catch (JSONException e) {
				e.printStackTrace();
			}
        }

        @Override
        public void onTick(long millisUntilFinished) {
            counter_timerTV.setText("" + (millisUntilFinished+200)/1000);            
             AppResources.counter_cool_down_val = millisUntilFinished;
        }
 }
    
    /**
     * Hit cool-down. It shows the remaining seconds, and at the end clears the label and
     * re-enables the button only if coins remain.
     */
    private class hitMeCoolDownTimer extends CountDownTimer {

        public hitMeCoolDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            hit_it_counterTV.setText("");
            hitMeCoolDownTimer.cancel();
            if (AppResources.coins_left > 0)
            {
	            counter_LL.setBackgroundResource(R.drawable.counter_full_hit_me_normal);
	            hit_meBT.setEnabled(true); 
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            hit_it_counterTV.setText("" + (millisUntilFinished+200)/1000 );
        }
 }
    
    /**
     * Repeating special-hit poll. onFinish fetches the latest special hit and then restarts the
     * same timer for another full period.
     */
    private class SpetialHitTimer extends CountDownTimer {

        public SpetialHitTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() { 
           
            try {
    			RestHttpClientUsage.getSpecialHit(m_context);
    			cancel();
    			start();
    		} catch (JSONException e) {
    			e.printStackTrace();
    		}
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
 }
    
    /**
     * Repeating poll for the number of logged-in users, restarted the same way after each fetch.
     */
    private class OnlineHitters extends CountDownTimer {

        public OnlineHitters(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
           
            try {
    			RestHttpClientUsage.getNumOfLogins(m_context);
    			cancel();
    			start();
    		} catch (JSONException e) {
    			e.printStackTrace();
    		}
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
 }
    
    /**
     * Repeating interstitial check. The ad is shown only when the entrance count has reached the
     * threshold, ads are enabled, and no purchase is in progress. The timer restarts whether or
     * not an ad was shown.
     */
    private class AdmobTimer extends CountDownTimer {

        public AdmobTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
           
            try {
            	if (AppResources.app_entrence_counter >= AppResources.number_of_app_entrance_to_show_ads && AppResources.is_show_ad && !AppResources.is_in_purchase_process)
            	{
        			displayInterstitial();	
            	}    			
    			cancel();
    			start();
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
 }
    
    /**
     * SET peels off digits with % 10 and / 10. For example, 4073 writes 3, 7, 0 and 4 into the
     * ones through thousands views. It stops once the value reaches 0, so 0 writes nothing and the
     * higher places keep their old text. Digits past the seventh are consumed without being shown.
     */
    private void setCounterUI(int value, int type)
    {
    	if (type == TYPE_SET_COUNTER)
    	{
	    	int i = 0;
	    	while( value > 0)
	    	{
	    		switch(i)
	    		{
	    			case 0:
	    			{
	    				oneTV.setText( value % 10 + ""); 
	    				break;
	    			}
	    			
	    			case 1:
	    			{
	    				tensTV.setText( value % 10 + "");
	    				break;
	    			}
	    			
	    			case 2:
	    			{
	    				hundredTV.setText( value % 10 + ""); 
	    				break;
	    			}
	    			case 3:
	    			{
	    				thousandsTV.setText( value % 10 + ""); 
	    				break;
	    			}
	    			case 4:
	    			{
	    				ten_thousandsTV.setText( value % 10 + ""); 
	    				break;
	    			}
	    			case 5:
	    			{
	    				hundred_thousandsTV.setText( value % 10 + ""); 
	    				break;
	    			}
	    			
	    			case 6:
	    			{
	    				millionTV.setText( value % 10 + ""); 
	    				break;
	    			}
	    		}
	    		
	    		value /= 10; 
	    		i++;
	    	}
    	}
    	else if (type == TYPE_RESET_COUNTER)
    	{
    		oneTV.setText( "0");
    		tensTV.setText( "0"); 
    		hundredTV.setText( "0");
    		thousandsTV.setText("0");
    		ten_thousandsTV.setText("0");
    		hundred_thousandsTV.setText("0");
    		millionTV.setText("0");
    	}
    }
    
    /**
     * Dispatches on the "type" extra. Intents without that extra are ignored.
     */
    private BroadcastReceiver onNotice = new BroadcastReceiver() {            
        @Override
        public void onReceive(Context context, Intent intent) {
        	if (intent != null && intent.hasExtra("type"))
            {
            	if (intent.getExtras().getString("type").equals("updateCounter"))
	            {
	                // Redraws the counter and starts a fresh full-length refresh timer, which
	                // keeps the polling loop going. A positive change since the last refresh is
	                // blinked next to the counter.
	                setCounterUI(intent.getExtras().getInt("game_counter"), TYPE_SET_COUNTER);	 
	          	    counter_timer = new CounterRefreshCountDownTimer(counter_timer_time, interval);
	  	   		    counter_timer.start();
	  	   		    
	  	   		    if (AppResources.change_in_counter_value > 0 )
	  	   		    {
	  	   		    	showCounterChange(AppResources.change_in_counter_value);
	  	   		    }
	            }
	            else if (intent.getExtras().getString("type").equals("updateData"))
	            {  
	            	// The sound and the cool-down start whether or not the hit succeeded.
	            	SoundManager.playSound(3); 
	         	    startHitMeCounter(); 
	         	    
	            	if (intent.getExtras().getBoolean("status"))
	         	    {
	         	    	// Stores the hit count plus one. The challenge checks and the first-hit
	         	    	// dialog below read AppResources.number_of_hits.
	         	    	AppResources.setValueToShredPrefrences("number_of_hits", AppResources.number_of_hits + 1);
	                	
	         	    	setCounterUI(intent.getExtras().getInt("game_counter"), TYPE_SET_COUNTER);	                	

	                	scoreTV.setText(AppResources.my_score.getScore() + "");
	                	
	                	coinsTV.setText(AppResources.coins_left+"");	  
	                	
	                	// When a multiplier was applied, the score is divided back to its base so
	                	// the animation tier matches the unmultiplied hit. For example, score 400
	                	// with mult "4" is animated as 100.
	                	int hit_score = intent.getExtras().getInt("score");
	                    if (hit_score > 0) {
	                        String mult = intent.getExtras().getString("mult");
	                        if (!mult.equals(""))//has multiplication	                        	
	                        {
	                        	int hit_score_normallized = getNormalizedScore(mult, hit_score); 
	                            
	                        	startAnimation(hit_textIV, hit_score_normallized, mult, context);
	                        }
	                        else
	                        {
	                        	startAnimation(hit_textIV, hit_score, "", context);
	                        }	                           
	                    }
	                    
	                    hit_numberTV.setText(intent.getExtras().getInt("game_counter")+"");
	                    
	                    // A clicking challenge completes when the hit count reaches the stored
	                    // next target exactly.
	                    if (AppResources.next_click_challenge_num == AppResources.number_of_hits)
	                    {
	                    	
	                    	handleClickChallengeCompleted();
	         
	                    }
	                    
	                    // A special score earns its hit challenge only once.
	                    // isCompletedHitChallengeByScore filters out repeats.
	                    if (AppResources.isSpecialHit(hit_score) && !AppResources.isCompletedHitChallengeByScore(hit_score))
	                    {
	                    	handleHitChallengeCompleted(hit_score);
	                    }
	                    
	                	// At zero coins the button is locked. The first time this happens the
	                	// explanatory dialog is shown, and later the video offer is shown while
	                	// fewer than MAX_ADS_PER_DAY videos have been watched.
	                	if (AppResources.coins_left <= 0)
		        	    {
		        	    	hit_meBT.setEnabled(false);
		        	    	counter_LL.setBackgroundResource(R.drawable.counter_full_hit_me_pressed);
		        	    	
		        	    	if (AppResources.is_first_time_out_of_coins)
		        	    	{
		        	    		showOutOfCoinsDialog();
		        	    	}
		        	    	else if (AppResources.number_of_video_ads_shown < AppResources.MAX_ADS_PER_DAY)
		        	    	{
		        	    		showSaveMe();
		        	    	}
		        	    }	               
	                	// When the counter comes back as 1, every place is zeroed before writing
	                	// 1. A plain SET would only replace the ones digit and leave the higher
	                	// places of the previous value on screen.
	                	if (intent.getExtras().getInt("game_counter") == 1)
	                    {
	                    	setCounterUI(1, TYPE_RESET_COUNTER); 
	                    	setCounterUI(1, TYPE_SET_COUNTER);  
	                    }
	                	
	                	// The first-hit dialog appears after hit number 1. After that, the
	                	// cool-down explanation is shown after each hit until its OK stores
	                	// is_cool_down_dialog_shown.
	                	if (AppResources.number_of_hits == 1)
	                	{
	                		showFirstHitDialog();
	                	}
	                	else if(!AppResources.is_cool_down_dialog_shown)
	                	{
	                		showCoolDownDialog();
	                	}
	         	    }
	         	    else
	         	    {
	         	    	// On failure the button is left disabled with the pressed background. It
	         	    	// comes back only through the cool-down timer or setUI.
	         	    	Toast.makeText(m_context, "Error occured please try again later", Toast.LENGTH_SHORT).show();
	         	    	hit_meBT.setEnabled(false);
	         	    	counter_LL.setBackgroundResource(R.drawable.counter_full_hit_me_pressed);
	         	    }
	            }
	            else if (intent.getExtras().getString("type").equals("updateAfterReg"))
	            {
	         	    // This branch reads the "counter" extra, not "game_counter", and disables the
	         	    // button if there are no coins.
	         	    setCounterUI(intent.getExtras().getInt("counter"), TYPE_SET_COUNTER);
	             	coinsTV.setText(AppResources.coins_left+"");
	             	
	             	if (AppResources.coins_left <= 0 )
	        	    {
	        	    	hit_meBT.setEnabled(false);
	        	    	counter_LL.setBackgroundResource(R.drawable.counter_full_hit_me_pressed);
	        	    }
	            }
	            else if (intent.getExtras().getString("type").equals("special_hit"))
	            {
	            	handleSpecialHit();
	            }
	            else if (intent.getExtras().getString("type").equals("online_hitters"))
	            {
            		if (AppResources.logged_users > 0 && num_of_hitters != null)
	        		{
	        			num_of_hitters.setText(AppResources.logged_users + " " +  getResources().getString(R.string.online_hitters));
	        			new BlinkAnimation(num_of_hitters).setDuration(6500).setNumOfBlinks(8).setListener(new AnimationListener() {
	        	            @Override
	        	            public void onAnimationEnd(com.easyandroidanimations.library.Animation animation) {
	        	            	num_of_hitters.setText("");
	        	            }
		            	}).animate();
	        		}
	            }
            }
        }
 };
 
 /**
  * The rank is shown only when it is nonzero. A positive change is shown in green with a "+". A
  * negative change is shown in red and keeps its own minus sign. Zero clears the change label.
  */
 private void updateRankUI()
 {
	 if (AppResources.last_rank != 0)
	 {
		 rankTV.setText(AppResources.last_rank + "");
	 }
	 
	 if (AppResources.change_in_rank > 0)
	 {
		 rankChangeTV.setTextColor(Color.GREEN);
		 rankChangeTV.setText("+" + AppResources.change_in_rank);
		AnimationUtills.simpleBlinkAnimation(rankChangeTV);
		SoundManager.playSound(19);
	 }
	 else if (AppResources.change_in_rank == 0)
	 {
		 rankChangeTV.setText("");
	 }
	 else
	 {
		 rankChangeTV.setTextColor(Color.RED); 
		 rankChangeTV.setText(AppResources.change_in_rank+""); 
		AnimationUtills.simpleBlinkAnimation(rankChangeTV);
		SoundManager.playSound(19);
	 }
 }
 /**
  * Shows and blinks the counter increase since the last refresh. onNotice calls it only for
  * positive values.
  */
 private void showCounterChange(int change_in_counter_value) 
 {
	 counterValueChangeTV.setText("Counter +" + (change_in_counter_value));
	 counterValueChangeTV.setVisibility(View.VISIBLE);
	 AnimationUtills.simpleBlinkAnimation(counterValueChangeTV);
 }
 
 /**
  * Announces a special hit only if its number differs from the last one shown, so repeated polls
  * do not replay it. Storing the number also feeds the next-special-hit hint in onCreate.
  */
 private void handleSpecialHit() {
	if (AppResources.specialHit.getNumber_hit() != AppResources.last_special_numer_shown)
 	{
	 	special_hit_valTV.setText(AppResources.specialHit.getNumber_hit()+" Hit!");
	 	special_hit_userTV.setText("Hit by " + AppResources.specialHit.getHitter_name());
	 		
	 	special_hit_userTV.setVisibility(View.VISIBLE);
	 	special_hit_valTV.setVisibility(View.VISIBLE);
	 	SoundManager.playSound(17);
	 	
	 	AnimationUtills.simpleBlinkAnimation(special_hit_valTV,special_hit_userTV, special_hitLL); 
	 	AppResources.setValueToShredPrefrences("last_special_numer_shown", AppResources.specialHit.getNumber_hit());
	 		
 	}
 }
 
 /**
  * The dialog cannot be cancelled, so is_first_time_out_of_coins is cleared only through OK. Later
  * coin shortages then get the video offer instead.
  */
 private void showOutOfCoinsDialog()
 {
     SoundManager.playSound(5);
     final Dialog dialog = new Dialog(m_context);
     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
     dialog.setContentView(R.layout.dialog_out_of_coins);
     dialog.setCancelable(false);
     
     TextView textTV = (TextView)dialog.findViewById(R.id.textTV);
     
     textTV.setText("You just ran out of coins but dont worry every " 
     + AppResources.HOURES_FOR_COINS_REGENERATION  + " minutes you will receive an extra coin\n" +
             "Notice that max coins is " + AppResources.NUMBER_OF_MAX_COINS);
     
     Button okBT = (Button)dialog.findViewById(R.id.okBT);
     okBT.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {	
         	AppResources.setValueToShredPrefrences("is_first_time_out_of_coins", false);
             SoundManager.playSound(4);
             dialog.dismiss();
         }
     });

     dialog.show();
 }
 
 /**
  * Posted 3000 ms later on a Handler bound to the calling thread's looper. The counter in the
  * message is read when the dialog is built.
  */
 private void showFirstHitDialog()
 {
     Handler handler = new Handler(); 
     handler.postDelayed(new Runnable() { 
          public void run() { 
			  SoundManager.playSound(5);
			  final Dialog dialog = new Dialog(m_context);
			  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			  dialog.setContentView(R.layout.dialog_first_hit);
			  
			  ImageView coolDownIV = (ImageView)dialog.findViewById(R.id.coolDownIV);
			  TextView text_1TV = (TextView)dialog.findViewById(R.id.text_1TV);
			  
			  text_1TV.setText(getResources().getString(R.string.first_time_hit_1) + " "  + (AppResources.current_game_counter) + "!" );
			   Button okBT = (Button)dialog.findViewById(R.id.okBT);
			   okBT.setOnClickListener(new OnClickListener() {
			       public void onClick(View v) {	
			           SoundManager.playSound(4);
			           
			           dialog.dismiss();
			       }
			   });
			   dialog.show(); 
          } 
     }, 3000); 
 }
 
 /**
  * Posted 2500 ms later. The dialog is cancelable, so dismissing it with back does not store the
  * shown flag and it appears again after the next hit.
  */
 private void showCoolDownDialog()
 {
     Handler handler = new Handler(); 
     handler.postDelayed(new Runnable() { 
          public void run() { 
			  SoundManager.playSound(5);
			  final Dialog dialog = new Dialog(m_context);
			  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			  dialog.setContentView(R.layout.dialog_first_hit);
			  TextView text_1TV = (TextView)dialog.findViewById(R.id.text_1TV);
			  text_1TV.setVisibility(View.GONE);
			  TextView titleTV = (TextView)dialog.findViewById(R.id.titleTV);
			  titleTV.setText("Cool down timers");
			  TextView text_2TV = (TextView)dialog.findViewById(R.id.text_2TV);
			  text_2TV.setText(getResources().getString(R.string.cool_down_explenation));
			   Button okBT = (Button)dialog.findViewById(R.id.okBT);
			   okBT.setOnClickListener(new OnClickListener() {
			       public void onClick(View v) {	
			           SoundManager.playSound(4);
			           AppResources.setValueToShredPrefrences("is_cool_down_dialog_shown", true);
			           dialog.dismiss();
			       }
			   });
			   dialog.show(); 
          } 
     }, 2500); 
 }

 /**
  * Starts the current cool-down timer and shows the full length in whole seconds as the first
  * label until the first tick.
  */
 private void startHitMeCounter()
 {
	 hitMeCoolDownTimer.start();
	 hit_it_counterTV.setVisibility(View.VISIBLE);
	 hit_it_counterTV.setText((startTime/1000) + ""); 
 }

 /**
  * Only "2", "4" and "10" are divided out, using integer division. Any other multiplier string
  * returns the score unchanged. For example, 25 with "2" becomes 12.
  */
 private int getNormalizedScore(String mult, int hit_score) {
 	if (mult.equals("2")){
     	hit_score /= 2;
     }
     else if (mult.equals("4")){
     	hit_score /= 4;
     }
     else if (mult.equals("10")){
     	hit_score /= 10;
     }
 	return hit_score;
 }
 

 
 /**
  * Maps the hit's score to a HitScore tier and plays that tier's image, sound and animation.
  */
 private void startAnimation(ImageView hit_textIV, int hit_score, String mult, Context con) {
	int type = HitScore.getTypeByScore(hit_score);
	startAnimationByType(hit_textIV,type,mult,con); 
 }
 int test_animation_index = 0;
 /**
  * The multiplier label is shown only for a non-empty mult. The shake animation's end listener is
  * what hides it again.
  */
 private void startAnimationByType(ImageView hit_textIV, int type, String mult, Context con) {
	 
     if (!mult.equals("")){
     	multTV.setText("*" + mult);
     	multTV.setVisibility(View.VISIBLE);
     }
	 
     // Test mode plays indexes 0 through 5 in turn and wraps back to 0 after 5, whatever the real
     // type is.
     if (is_test) {

         if (test_animation_index == 0) {
        	 
             hit_textIV.setImageResource(R.drawable.hit);
             
             SoundManager.playSound(7);
             AnimationUtills.bounceAnimation(hit_textIV,multTV);        	
         }
         else if (test_animation_index == 1) {
             hit_textIV.setImageResource(R.drawable.nice_hit);
             SoundManager.playSound(10);
             hit_textIV.startAnimation(shake);
         }

         if (test_animation_index == 2) {
             hit_textIV.setImageResource(R.drawable.good_hit);
             SoundManager.playSound(6);
             AnimationUtills.puffInAnimation(hit_textIV,multTV);
         }

         if (test_animation_index == 3) {
             hit_textIV.setImageResource(R.drawable.awesome_hit);
             SoundManager.playSound(0);
             AnimationUtills.blinkAnimation(hit_textIV,multTV);
         }

         if (test_animation_index == 4) {
             hit_textIV.setImageResource(R.drawable.super_hit);
             SoundManager.playSound(14);
             AnimationUtills.flipsAnimation(hit_textIV,multTV);
         }

         if (test_animation_index == 5) {
             hit_textIV.setImageResource(R.drawable.mega_hit);
             SoundManager.playSound(9);
             AnimationUtills.explodeAnimation(hit_textIV,multTV);
         }

         test_animation_index++;

         if(test_animation_index >= 6)
         {
            test_animation_index = 0;
         }

     }
     else {
         // A type that matches none of the seven tiers leaves the hit image unchanged and plays no
         // sound.
         if (type == HitScore.TYPE_HIT) {
             hit_textIV.setImageResource(R.drawable.hit);
             SoundManager.playSound(7);
             AnimationUtills.bounceAnimation(hit_textIV,multTV);        	
         }
         else if (type == HitScore.TYPE_NICE_HIT) {
             hit_textIV.setImageResource(R.drawable.nice_hit);
             SoundManager.playSound(10);
             hit_textIV.startAnimation(shake);
         }

         else if (type == HitScore.TYPE_GOOD_HIT) {
             hit_textIV.setImageResource(R.drawable.good_hit);
             SoundManager.playSound(6);
             AnimationUtills.puffInAnimation(hit_textIV,multTV);
         }

         else if (type == HitScore.TYPE_AWSOME_HIT) {
             hit_textIV.setImageResource(R.drawable.awesome_hit);
             SoundManager.playSound(0);
             AnimationUtills.blinkAnimation(hit_textIV,multTV);
         }

         else if (type == HitScore.TYPE_SUPER_HIT) {
             hit_textIV.setImageResource(R.drawable.super_hit);
             SoundManager.playSound(14); 
             AnimationUtills.flipsAnimation(hit_textIV,multTV);
         }

         else if (type == HitScore.TYPE_MEGA_HIT) {
             hit_textIV.setImageResource(R.drawable.mega_hit);
             SoundManager.playSound(9);
             AnimationUtills.explodeAnimation(hit_textIV,multTV);
         }
         
         else if (type == HitScore.TYPE_JACKPOT_HIT) {
             hit_textIV.setImageResource(R.drawable.mega_hit);
             SoundManager.playSound(9);
             AnimationUtills.flipsAnimation(hit_textIV,multTV);
         }
     }
 }
 
 /**
  * Plain-text share through the system chooser. urlToShare is also used as the chooser title.
  */
 public void regularShare(View v)
 {
	 SoundManager.playSound(4);
	 Intent share = new Intent(Intent.ACTION_SEND);
	 share.setType("text/plain");
	 share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
	 share.putExtra(Intent.EXTRA_SUBJECT, "Check out Crazy Money Button");
	 share.putExtra(Intent.EXTRA_TEXT, "Win prizes by just clicking a button!" + "\n\n"+ urlToShare);
	 
	 startActivity(Intent.createChooser(share,urlToShare));
 }
 
 /**
  * Looks for an installed activity that accepts text/plain ACTION_SEND and whose package name
  * starts with "com.facebook.katana", and targets it directly. If none is found, it opens the
  * Facebook sharer web page with urlToShare appended.
  */
 public void facebookShare(View v)
 {
	 SoundManager.playSound(4);
	    Intent intent = new Intent(Intent.ACTION_SEND);
	    intent.setType("text/plain");
	    boolean facebookAppFound = false;
	    intent.putExtra(Intent.EXTRA_TEXT, urlToShare);

	    List<ResolveInfo> matches = getPackageManager().queryIntentActivities(intent, 0);
	    for (ResolveInfo info : matches) {
	        if (info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
	            intent.setPackage(info.activityInfo.packageName);
	            facebookAppFound = true;
	            break;
	        }
	    }

	    if (!facebookAppFound) {
	        String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + urlToShare;
	        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
	    }

	    startActivity(intent);
 }

 /**
  * Shares myImage.png from the root of external storage as a file URI through the chooser.
  */
 private void shareImage()
 {
	 Intent share = new Intent(Intent.ACTION_SEND);
	 share.setType("image/*");

	 // For a file in shared storage.  For data in private storage, use a ContentProvider.
	 String imagePath = Environment.getExternalStorageDirectory() + "/myImage.png";
	 File imageFileToShare = new File(imagePath);
	 Uri uri = Uri.fromFile(imageFileToShare);
	 share.putExtra(Intent.EXTRA_STREAM, uri);

	 startActivity(Intent.createChooser(share, "Share Image!"));
	 }
	 
 /**
  * Back does not finish the activity right away. It opens the quit confirmation instead.
  */
 @Override
 public void onBackPressed()
 {
	 showExitDialog();
 }
 
 public void  startVideoGuide(View v)
 {
     Intent intent = new Intent(this, youTubeVideo.class);
     startActivity(intent);
 }
 
 /**
  * Welcome dialog, shown by showEnterNameDialog after a name has been accepted.
  */
 public void showStartDialog()
 {
     SoundManager.playSound(5);
     final Dialog dialog = new Dialog(m_context);
     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
     dialog.setContentView(R.layout.dialog_confirm);
     
     TextView titleTV = (TextView)dialog.findViewById(R.id.titleTV);
     titleTV.setText("WELCOME!");
    
     TextView textTV = (TextView)dialog.findViewById(R.id.textTV);
     textTV.setText("Hit the green button to raise the counter number!");

     
     Button okBT = (Button)dialog.findViewById(R.id.okBT);
     okBT.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {	
             SoundManager.playSound(4);
             dialog.dismiss();
         }
     });

     dialog.show();
 }
 
 /**
  * Offers a rewarded video. The daily ad count goes up only when an ad is playable, and the coins
  * arrive later through the Vungle listener's completed-view callback.
  */
 public void showSaveMe()
 {
	 SoundManager.playSound(5);
     final Dialog dialog = new Dialog(m_context);
     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
     dialog.setContentView(R.layout.dialog);
     
     TextView titleTV = (TextView)dialog.findViewById(R.id.titleTV);
     titleTV.setText(getResources().getString(R.string.out_of_coins)); 
    
     TextView textTV = (TextView)dialog.findViewById(R.id.textTV);
     textTV.setText(getResources().getString(R.string.watch_movie_get_coins_1) +" 2 "+ getResources().getString(R.string.watch_movie_get_coins_2)); 

     Button okBT = (Button)dialog.findViewById(R.id.okBT);
     okBT.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {	
             SoundManager.playSound(4);
             
             if(vunglePub.isAdPlayable()){
            	 vunglePub.playAd();
            	 AppResources.setValueToShredPrefrences("number_of_video_ads_shown", AppResources.number_of_video_ads_shown + 1);
             }
             else{  
            	 AppResources.showText(m_context, getResources().getString(R.string.movie_unavailable)); 
             }
             
             dialog.dismiss();
         }
     });

     Button cancelBT = (Button)dialog.findViewById(R.id.cancelBT);
     cancelBT.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {	
             SoundManager.playSound(4);
             dialog.dismiss();	           
         }
     });

     dialog.show();
 }

 
 /**
  * OK clears is_app_running, finishes the activity, and then calls System.exit(0), which ends the
  * whole process, not only this screen.
  */
 public void showExitDialog()
 {
	 SoundManager.playSound(5);
     final Dialog dialog = new Dialog(m_context);
     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
     dialog.setContentView(R.layout.dialog);
     
     TextView textTV =  (TextView)dialog.findViewById(R.id.textTV);
     textTV.setVisibility(View.GONE);
     
     TextView titleTV = (TextView)dialog.findViewById(R.id.titleTV);
     titleTV.setText("Quit game?");
 
     Button cancelBT = (Button)dialog.findViewById(R.id.cancelBT);
     cancelBT.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {	    	             
             dialog.dismiss();	           
         }
     });
     
     Button okBT = (Button)dialog.findViewById(R.id.okBT);
     okBT.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {	
             SoundManager.playSound(4);
             dialog.dismiss();
             
             AppResources.is_app_running = false;
             finish();             
            
             System.exit(0);  
             
         }
     });

     dialog.show();
 }
 
 /**
  * The dialog cannot be cancelled, so the user must enter a valid name. Empty input and names
  * longer than 20 characters only show a message. A valid name is stored, sent with
  * updateUserName, and followed by the welcome dialog. If a JSONException occurs, the dialog stays
  * open.
  */
 public void showEnterNameDialog()
 {
     SoundManager.playSound(5);
     final Dialog dialog = new Dialog(m_context);
     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
     dialog.setContentView(R.layout.dialog_enter_name);  
     
     TextView titleTV = (TextView)dialog.findViewById(R.id.titleTV);
     titleTV.setText("WELCOME!");  
    
     final EditText nameET = (EditText)dialog.findViewById(R.id.nameET);
     
     dialog.setCancelable(false);
     Button okBT = (Button)dialog.findViewById(R.id.okBT);
     okBT.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {	
        	 if (nameET.getText() != null)
        	 {
        		 final String new_name = nameET.getText().toString();
        		 if (!new_name.isEmpty())
        		 {
        			 if (new_name.length() > 20)
        			 {
        				 AppResources.showText(m_context, "Please enter name up to 20 digits");
        			 }
        			 else
        			 {
	        			 AppResources.setValueToShredPrefrences("user_name",new_name);
	        			 
			        	 runOnUiThread(new Runnable() {
			    			@Override
			    			public void run() {
			    			}
			    		});
	        			 
	        			 try {
							SoundManager.playSound(4);
							RestHttpClientUsage.updateUserName(m_context, false);
							showStartDialog();
							
							dialog.dismiss();
							
						} catch (JSONException e) {
							e.printStackTrace();
						}	
        			 }
        		 }
        		 else
        		 {
        			 AppResources.showText(m_context, "Please enter a name");
        		 }
        	 }
        	 else
        	 {
        		 AppResources.showText(m_context, "Please enter a name");
        	 }
         }
       });
     dialog.show();
 }
 
 /**
  * Shared completion dialog. A coin icon is added next to the reward only for TYPE_HIT challenges,
  * whose rewards go to coins rather than score.
  */
 public void showChallengesCompleteDialog(String title, String desc, int hits_made, int reward, int challenge_type)
 {
     SoundManager.playSound(16);
     final Dialog dialog = new Dialog(m_context, R.style.PauseDialog);
     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
     dialog.setContentView(R.layout.dialog_challenge_complete);   
     
     TextView reward_TV = (TextView)dialog.findViewById(R.id.reward_TV);
     TextView textTV = (TextView)dialog.findViewById(R.id.textTV);
     TextView descTV = (TextView)dialog.findViewById(R.id.descTV);
     
     textTV.setText(title); 
     descTV.setText(desc);
     
     if (challenge_type == Challenge.TYPE_HIT)
     {
    	 Drawable draw = getResources().getDrawable(R.drawable.coin_icon) ;
    	 reward_TV.setCompoundDrawablesWithIntrinsicBounds(null,null,draw,null);
     }
     
     
     reward_TV.setText("+" + reward );
            
     Button okBT = (Button)dialog.findViewById(R.id.okBT);
     okBT.setOnClickListener(new OnClickListener() {
         public void onClick(View v) {	
             dialog.dismiss();
         }
       });
     dialog.show();
 }
 
 /**
  * Looks up the reward for the current hit count. A null result means there is no reward and
  * nothing happens. The reward is added to the score sent to the server, and the label shows score
  * plus reward, while my_score itself is not changed here. setNextClickAmountChallenge then moves
  * the target forward.
  */
 private void handleClickChallengeCompleted()
 {
	 try {
		 NameValue n = AppResources.getPointsByClickAmount(AppResources.number_of_hits); 
		 if (n != null)
		 {
			 final long challenge_score = n.getValue();
		
			 showChallengesCompleteDialog(n.getName() + " COMPLETED!", "Make " + AppResources.number_of_hits + " Hits"
					 , AppResources.number_of_hits, (int)challenge_score,Challenge.TYPE_CLICKING);
			 
			 RestHttpClientUsage.updateUserData(AppResources.id, Long.valueOf(AppResources.my_score.getScore()) +  challenge_score, AppResources.coins_left, null);

			 runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
				     long score = Long.valueOf(AppResources.my_score.getScore()) + challenge_score;
					 scoreTV.setText(score + "");
				}
			});


			 AppResources.setNextClickAmountChallenge(true);
		 }
		
	} catch (JSONException e) {
		e.printStackTrace();
	}
 }
 
 /**
  * The reward is added to the coin total sent to the server, together with the challenge data. The
  * coin label shows the sum, while coins_left itself is not changed here.
  */
 private void handleHitChallengeCompleted(final int hit_score)
 {
	 try {
		 final HitChallengeData n = AppResources.getHitChallengeData(hit_score); 
		 if (n != null)
		 { 
			 final long challenge_score = n.value;
			 
			 showChallengesCompleteDialog(n.key + " COMPLETED!", n.key, AppResources.number_of_hits, 
					 (int)challenge_score, Challenge.TYPE_HIT);
			 
			 RestHttpClientUsage.updateUserData(AppResources.id, Long.valueOf(AppResources.my_score.getScore()),
					 AppResources.coins_left + challenge_score, n); 
			 
			 runOnUiThread(new Runnable() {
				
				@Override
				public void run() { 
                    long score = AppResources.coins_left + challenge_score;
                    coinsTV.setText(score + "");
				}
			});

		 }
		
	} catch (JSONException e) {
		e.printStackTrace();
	}
 }
 
 /**
  * The flag is cleared before anything else, so the result dialog is tried only once. A missing
  * JSON key throws, is printed, and the dialog is never shown.
  */
 public void showContestDialog(Context con)
 {
	 try {
		 AppResources.is_show_contest_finish_dialog = false;
	     final Dialog dialog = new Dialog(con);
	     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	     dialog.setContentView(R.layout.contest_finish);
	     dialog.setTitle("Attack result!");   
	     
	     TextView userName1 = (TextView)dialog.findViewById(R.id.userName1);
	     userName1.setText(AppResources.obj.getString("first_place"));
	     
	     TextView userName2 = (TextView)dialog.findViewById(R.id.userName2);
	     userName2.setText(AppResources.obj.getString("second_place"));
	     
	     TextView userName3 = (TextView)dialog.findViewById(R.id.userName3);
	     userName3.setText(AppResources.obj.getString("third_place"));
	     
	     TextView prize1 = (TextView)dialog.findViewById(R.id.prize1);
	     prize1.setText(AppResources.obj.getString("first_place_reward"));
	     
	     TextView prize2 = (TextView)dialog.findViewById(R.id.prize2);
	     prize2.setText(AppResources.obj.getString("second_place_reward")); 
	     
	     TextView prize3 = (TextView)dialog.findViewById(R.id.prize3);
	     prize3.setText(AppResources.obj.getString("third_place_reward"));
	     
	     Button okBT = (Button)dialog.findViewById(R.id.okBT);
	     okBT.setOnClickListener(new OnClickListener() {
	         public void onClick(View v) {	
	             dialog.dismiss();	           
	         }
	     });
	     dialog.show();
		 
	} catch(Exception e) {

		e.printStackTrace();
	}
	 	
 }
 
/**
 * Tells the user about the starting bonus. onCreate clears is_show_starting_bonus right after
 * calling it.
 */
private void showStartRewardDialog()
{
	SoundManager.playSound(5);
	final Dialog dialog = new Dialog(m_context);
	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	dialog.setContentView(R.layout.dialog_confirm);   
	
	TextView titleTV = (TextView)dialog.findViewById(R.id.titleTV);
	titleTV.setText("Special reward"); 
	
	TextView textTV = (TextView)dialog.findViewById(R.id.textTV);
	textTV.setText("free *4 multiplication for five hits" + " "+ "Use them wisely!");  
	
	Button okBT = (Button)dialog.findViewById(R.id.okBT);
	okBT.setOnClickListener(new OnClickListener() {
	    public void onClick(View v) {	
	        SoundManager.playSound(4);
	        dialog.dismiss();
	    }
	});
	
	dialog.show();
}

}
