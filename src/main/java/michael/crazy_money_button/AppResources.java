/*
 * Holds the game's global state in static fields and keeps part of it in step with an obscured
 * SharedPreferences store. Constructing an AppResources once, with a Context, opens that store and
 * loads saved flags and counters. It then bumps the launch counter and either registers the user
 * or asks the server for their data and rank, before building the click thresholds, special hit
 * numbers, shop products and empty lists. The setValueToShredPrefrences overloads save a key and,
 * for known keys, copy the value into the matching static field, so readers of those fields see
 * the last saved value. Static helpers derive challenge completion, rewards, shop icons and
 * cool-down times from this shared state.
 */
package michael.crazy_money_button;

import DataObjects.Challenge;
import DataObjects.HitChallengeData;
import DataObjects.NameValue;
import DataObjects.Notification;
import DataObjects.PremiumProduct;
import DataObjects.Prize;
import DataObjects.SpecialHit;
import DataObjects.TopScore;

import WebClient.RestHttpClient;
import WebClient.RestHttpClientUsage;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member but the constructor and its private setup helpers is static. The constructor must
 * run before any helper that reads special_clicks, special_hits, sharedPreferences or m_context,
 * because those stay null until it runs.
 */
public class AppResources
{
	public static int current_game_counter  = 0;
	/**
	 * Coin balance in memory; the long overload of setValueToShredPrefrences copies into it only
	 * for the exact key "coins_Left".
	 */
	public static long coins_left = 0;
	public static Notification n;
	public static ArrayList<Challenge> challenges_list;
	public static ArrayList<PremiumProduct> premium_products_list;
	public static ArrayList<TopScore> top_scores_list;
	public static ArrayList<Prize> prizes_list;
	public static SpecialHit specialHit;
	public static TopScore my_score;
	public static int initial_coins_amount = 15;
	public static int click_me_cool_down_timer_default = 8000;
	public static int counter_cool_down_timer_default = 8000; 
	public static boolean is_after_cool_down_upgrade = false;
	/**
	 * Both actual timers are in milliseconds, start at the 8000 defaults and are lowered in place
	 * by the cool-down methods below.
	 */
	public static int actual_click_me_cool_down_timer= click_me_cool_down_timer_default;
	public static int actual_counter_cool_down_timer_timer =counter_cool_down_timer_default;
	public static int counter_cool_down_seconds_deduction_per_level = 1;
	public static int hit_it_cool_down_seconds_deduction_per_level = 1;
	public static int MAX_LEVEL_FOR_COOL_DOWN_UPGRADE = 3;
	public static boolean is_connection_ok = true;
	public static boolean is_app_running = true;
	public static int number_of_video_ads_shown = 0;
	public static boolean is_after_video_reward = false;
	public static boolean is_in_purchase_process = false;
	public static int app_entrances_for_rate_me = 25;
	public static int purchase_type;
	public static int HOURES_FOR_DAILY_BONUS = 20;
	public static int DAILY_COINS_REWARD = 2;
	public static int HOURES_FOR_COINS_REGENERATION = 10;
	public static int NUMBER_OF_COINS_REGENRATION = 1;
	public static int NUMBER_OF_MAX_COINS = 30;
	/**
	 * Each hit-challenge flag counts as completed whenever it holds anything other than the exact
	 * string "no"; the constructor reloads these from storage.
	 */
	public static String is_hit_10 ="no";
	public static String is_hit_100 ="no";
	public static String is_hit_1000 ="no";
	public static String is_hit_10000 ="no";
	public static String is_hit_100000 ="no";
	public static String is_hit_1000000 ="no";
	public static int counter_cool_down_level = 0;
	public static int hit_cool_down_level = 0;
	public static boolean is_first_time_init = true;
	public static boolean is_after_purchase = false;
	public static String last_daily_bonus_time;
	public static int next_click_challenge_num;
	/**
	 * The numbers that count as special hits, in ascending order. The score overloads below map
	 * the first to the is_hit_10 flag, the second to is_hit_100 and so on.
	 */
	public static ArrayList<Integer> special_hits;
	/**
	 * Ascending hit-count thresholds for the clicking challenges. setNextClickAmountChallenge
	 * relies on this ascending order to find the next target.
	 */
	public static ArrayList<Integer> special_clicks;
	public static int number_of_clicks_for_display = 2;
	public static int current_ads_shown_with_no_ad = 0;
	public static int number_of_app_entrance_to_show_ads = 4;
	public static long time_for_ads_display = 50000;
	public static boolean is_show_ad = true;
	public static long time_for_next_special_hit_tip = 15000L;
	public static int special_hit_interval = 100;
	public static int change_in_counter_value = 0;
	public static int last_rank = 0;
	public static int change_in_rank = 0;
	public static boolean is_new_not = false;
	public static int APP_ENTRANCE_COUNTER_FOR_DISPLAYING_NOT = 3;
	public static int ONLINE_USERS_FETCH_TIME = 2 * 60 * 1000;
	public static int logged_users = 0;
	public static boolean is_connected_to_g_plus = false; 
	public static boolean is_show_contest_finish_dialog = false;
	public static final long SPECIAL_HIT_REFREASH_TIME = 40000;
	public static boolean is_show_starting_bonus = false;
	public static long counter_cool_down_val;
	/***************** SharePrefrences VAriables *****************/
		public static ObscuredSharedPreferences sharedPreferences;
		public static boolean is_play_sound;
		public static boolean is_send_notifications;
		public static int app_entrence_counter;
		public static boolean is_first_time;
		public static int last_notification_id;
		public static boolean is_cool_down_dialog_shown;
		public static boolean is_prizes_dialog_showed;
		public static boolean is_first_time_out_of_coins;
		public static boolean is_rate_dialog_showed;
		public static boolean is_youtube_shown;
		public static String end_date;
		public static boolean is_name_set;
		public static int last_special_numer_shown;
		public static String refferal_code;
		public static String user_name;
	/***************** Contest *****************/
	public static boolean is_registered;
	/**
	 * Server-side user id; it is loaded as -99 when nothing has been stored yet.
	 */
	public static int id;
	public static String email;
	public static int number_of_hits;
	public static JSONObject obj;
   /***************** Define *****************/
	public static final String PROPERTY_REG_ID = "registration_id";
	/***************** Constants  *****************/
	public static final int MAX_ADS_PER_DAY =3;
	public static final int MAX_JACKPOT_NUMBER = 1000000;
	public static final String ADMOB_AD_ID = "ca-app-pub-0000000000000000/0000000000";
	public static final int REWARD_FOR_WATCHING_VIDEO_ADD = 2;
	public static final String EMAIL_ADRESS = "contact@mail.example";
	/***************** members  *****************/
	static String pass;
	/**
	 * Kept from the constructor so static helpers such as getVersionCode can reach the
	 * PackageManager without a Context argument.
	 */
	static Context m_context;
	/***************** Setting variables  *****************/
	static final int NUMBER_OF_TOP_SCORES = 10;
	

	AppResources(Context con)
	{
		m_context = con;
		new RestHttpClient();
		/***************** sharedPreferences  *****************/
		sharedPreferences = ObscuredSharedPreferences.getPrefs(con, con.getPackageName(), Context.MODE_PRIVATE);
		new AnimationUtills(con);
		// Resets purchase_type to -99 on every construction.
		purchase_type =-99;
		specialHit = new SpecialHit ();
		/***************** SharePrefrences *****************/
			is_play_sound = sharedPreferences.getBoolean("is_play_sound", true);
			is_send_notifications = sharedPreferences.getBoolean("is_send_notifications", true);
			app_entrence_counter = sharedPreferences.getInt("app_entrence_counter", 0);
			// Saves the loaded count plus one through the int overload, which also copies the
			// value back into app_entrence_counter. For example, a stored 3 becomes 4 in both the
			// store and the field.
			setValueToShredPrefrences("app_entrence_counter", app_entrence_counter+1);
			is_first_time = sharedPreferences.getBoolean("is_first_time", true);
			is_registered = sharedPreferences.getBoolean("is_registered", false);
			is_cool_down_dialog_shown = sharedPreferences.getBoolean("is_cool_down_dialog_shown", false);
			is_name_set = sharedPreferences.getBoolean("is_name_set", false);
			// -99 marks a missing id, matching the default purpose of purchase_type.
			id = sharedPreferences.getInt("id", -99);
			email = sharedPreferences.getString("email","");
			refferal_code = sharedPreferences.getString("refferal_code","");
			user_name = sharedPreferences.getString("user_name","");
			number_of_hits = sharedPreferences.getInt("number_of_hits",0);
			is_prizes_dialog_showed = sharedPreferences.getBoolean("is_prizes_dialog_showed", false);
			is_first_time_out_of_coins = sharedPreferences.getBoolean("is_first_time_out_of_coins", true);
			is_rate_dialog_showed = sharedPreferences.getBoolean("is_rate_dialog_showed", false);
			is_youtube_shown= sharedPreferences.getBoolean("is_youtube_shown", false);
			last_daily_bonus_time = sharedPreferences.getString("last_daily_bonus_time", "0");
			last_special_numer_shown = sharedPreferences.getInt("last_special_numer_shown",0);
			last_rank = sharedPreferences.getInt("last_rank",0);
			last_notification_id = sharedPreferences.getInt("last_notification_id",0);
			is_connected_to_g_plus= sharedPreferences.getBoolean("is_connected_to_g_plus", false);
			number_of_video_ads_shown = sharedPreferences.getInt("number_of_video_ads_shown",0);
		/***************** Contest *****************/
		my_score = new TopScore();
		my_score.setScore("0");
		// A fresh install registers with the server; a registered user instead has their data and
		// rank requested. A JSONException from those requests is only printed, so construction
		// continues.
		if (!is_registered) 
		{
			RegisterUser(con);
		}
		else 
		{
			/**** get User data from server ****/
			try 
			{
				RestHttpClientUsage.getUserData(m_context);
				RestHttpClientUsage.getUserRank(m_context);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
			// Order matters here: special_clicks must be filled before setNextClickAmountChallenge
			// iterates it. The is_hit_* flags must be loaded before any later setUpChallenges call
			// reads them.
			setUpSpecialClicksValue();
			setUpSpecialHitsValues();
			getHitChallengesData();
			AppResources.setNextClickAmountChallenge(false);
			// A new empty list; setUpChallenges clears and fills it, so it can only be called
			// after this line.
			challenges_list = new ArrayList<Challenge>();
			setUpPremiumProducts();
			top_scores_list = new ArrayList<TopScore>();
			setUpPrizes();
	}

	
	/**
	 * Sets next_click_challenge_num to the first threshold that number_of_hits has not passed, or
	 * to the one after it when is_next is true. For example, with 30 hits the loop stops at 50, or
	 * moves on to 100 if is_next is set. With 25 hits it stops at 25, since equality counts.
	 */
	public static void setNextClickAmountChallenge(boolean is_next) 
	{
			int i;
			// Each step assigns before it tests, so with more than 20000 hits the loop ends with
			// the last threshold assigned and i equal to the list size. With an empty list nothing
			// is assigned.
			for (i = 0; i < special_clicks.size(); i++) 
			{
				next_click_challenge_num = special_clicks.get(i);
				if(AppResources.number_of_hits<= special_clicks.get(i)) 
				{
					break;
				}
			}
			// The bounds check keeps the target at the last threshold when there is none after it.
			// For example, hits above 20000 with is_next still give 20000.
			if(is_next) 
			{
				if(i+1 < special_clicks.size()) 
				{
					next_click_challenge_num = special_clicks.get(i+1);
				}
				
			}
	}
	
	/**
	 * Twelve thresholds from 10 to 20000. They match, value for value, the clicking challenges in
	 * setUpChallenges and the cases in getPointsByClickAmount.
	 */
	private void setUpSpecialClicksValue() 
	{
			special_clicks = new ArrayList<Integer>();
			special_clicks.add(10);
			special_clicks.add(25);
			special_clicks.add(50);
			special_clicks.add(100);
			special_clicks.add(200);
			special_clicks.add(400);
			special_clicks.add(800);
			special_clicks.add(1500);
			special_clicks.add(3000);
			special_clicks.add(6000);
			special_clicks.add(12000);
			special_clicks.add(20000);
	}
	
	/**
	 * Six special hit values. Their positions, not their values, pick the is_hit_* flags in
	 * isCompletedHitChallengeByScore and getHitChallengeData, so 5000 pairs with is_hit_10000.
	 */
	private void setUpSpecialHitsValues() 
	{
		special_hits= new ArrayList<Integer>();
		special_hits.add(10);
		special_hits.add(100);
		special_hits.add(1000);
		special_hits.add(5000);
		special_hits.add(10000);
		special_hits.add(100000);
	}
	
	/**
	 * Loads each flag with "no" as its default, so a key never saved reads as not completed.
	 */
	private void getHitChallengesData() 
	{
		is_hit_10 = sharedPreferences.getString("is_hit_10", "no");
		is_hit_100 = sharedPreferences.getString("is_hit_100", "no");
		is_hit_1000 = sharedPreferences.getString("is_hit_1000", "no");
		is_hit_10000 = sharedPreferences.getString("is_hit_10000", "no");
		is_hit_100000 = sharedPreferences.getString("is_hit_100000", "no");
		is_hit_1000000 = sharedPreferences.getString("is_hit_1000000", "no");
	}
	
	
	private void setUpPrizes() 
	{
		prizes_list = new ArrayList<Prize>();
	}
	
	private void setUpTopScores() 
	{
		try 
		{
			RestHttpClientUsage.getTopScores(m_context, NUMBER_OF_TOP_SCORES);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	
	 /**
	  * Rebuilds the product list from scratch on each call. The first argument of each
	  * PremiumProduct is a type id 0 to 8, and getShopImageByType, getCoinsByProductType and
	  * updateCoolDownTimerLevel each switch on that same id. The cool-down titles embed the
	  * current per-level deduction at build time.
	  */
	 public static void setUpPremiumProducts() 
		{
		 	premium_products_list = new ArrayList<PremiumProduct>();
		 	premium_products_list.add(new PremiumProduct(0,"4 coins", "get 20 coins", 1,"four_coins"));
			premium_products_list.add(new PremiumProduct(1,"10 coins","get 20 coins", 2,"ten_coins"));
			premium_products_list.add(new PremiumProduct(2,"30 coins","get 20 coins", 5,"thirty_gold_coins"));
			premium_products_list.add(new PremiumProduct(3,"80 coins","get 20 coins", 10,"eighty_gold_coins"));
			premium_products_list.add(new PremiumProduct(4,"Hit it "+hit_it_cool_down_seconds_deduction_per_level +" seconds cool down deduction","get 20 coins", 2,"hit_it_deduction"));
			premium_products_list.add(new PremiumProduct(5,"Counter "+counter_cool_down_seconds_deduction_per_level +" seconds refresh time deduction","get 20 coins", 2,"counter_time_deduction"));
			premium_products_list.add(new PremiumProduct(6,"*2 for 5 clicks!","*2 for 5 clicks!", 1,"two_multiplyer"));
			premium_products_list.add(new PremiumProduct(7,"*4 for 5 clicks!!","*4 for 5 clicks!", 2,"score_multiply_4"));
			premium_products_list.add(new PremiumProduct(8,"*10 for 5 clicks!!!","*10 for 5 clicks!!!", 5,"score_multipication_10"));
			
		}
	 
	 /**
	  * Completion of each challenge is computed when this runs, from number_of_hits and the
	  * is_hit_* flags. The list has to be rebuilt to reflect later progress.
	  */
	 public static void setUpChallenges() 
	 {
				 // Clearing before adding keeps repeated calls from duplicating entries; it needs
				 // challenges_list already created by the constructor.
				 challenges_list.clear();
				
				challenges_list.add(new Challenge(Challenge.TYPE_CLICKING, "NEWBIE HITTER", "make 10 hits",0, 10,isCompletedClickChallenge(10),-1));
				challenges_list.add(new Challenge(Challenge.TYPE_CLICKING, "NOVICE HITTER", "make 25 hits",0, 20,isCompletedClickChallenge(25),-1));
				challenges_list.add(new Challenge(Challenge.TYPE_CLICKING, "ROOKIE HITTER", "make 50 hits",0, 30,isCompletedClickChallenge(50),-1));
				challenges_list.add(new Challenge(Challenge.TYPE_CLICKING, "BEGINNER HITTER", "make 100 hits",0, 50,isCompletedClickChallenge(100),-1));
				challenges_list.add(new Challenge(Challenge.TYPE_CLICKING, "EXPERIENCED HITTER", "make 200 hits",0, 100,isCompletedClickChallenge(200),-1));
				challenges_list.add(new Challenge(Challenge.TYPE_CLICKING, "TALENTED HITTER", "make 400 hits",0, 200,isCompletedClickChallenge(400),-1));
				challenges_list.add(new Challenge(Challenge.TYPE_CLICKING, "ADVANCED HITTER", "make 800 hits",0, 400,isCompletedClickChallenge(800),-1));
				challenges_list.add(new Challenge(Challenge.TYPE_CLICKING, "EXPERT HITTER", "make 1500 hits",0, 800,isCompletedClickChallenge(1500),-1));
				challenges_list.add(new Challenge(Challenge.TYPE_CLICKING, "MASTER HITTER", "make 3000 hits",0, 1500,isCompletedClickChallenge(3000),-1));
				challenges_list.add(new Challenge(Challenge.TYPE_CLICKING, "GURU HITTER", "make 6000 hits",0, 3000,isCompletedClickChallenge(6000),-1));
				challenges_list.add(new Challenge(Challenge.TYPE_CLICKING, "CHAMPION HITTER", "make 12000 hits",0, 6000,isCompletedClickChallenge(12000),-1));
				challenges_list.add(new Challenge(Challenge.TYPE_CLICKING, "GOD HITTER", "make 20000 hits",0, 12000,isCompletedClickChallenge(20000),-1));
				/******  Hit challenges ******/
				challenges_list.add(new Challenge(Challenge.TYPE_HIT, "10'S HITTER!", "hit multiple of 10",2, 0,isCompletedHitChallenge(Challenge.TYPE_HIT_10),Challenge.TYPE_HIT_10));
				challenges_list.add(new Challenge(Challenge.TYPE_HIT, "100'S HITTER!", "hit multiple of 100",10, 0,isCompletedHitChallenge(Challenge.TYPE_HIT_100),Challenge.TYPE_HIT_100));
				challenges_list.add(new Challenge(Challenge.TYPE_HIT, "1000'S HITTER!", "hit multiple of 1000",30, 0,isCompletedHitChallenge(Challenge.TYPE_HIT_1000),Challenge.TYPE_HIT_1000));
				challenges_list.add(new Challenge(Challenge.TYPE_HIT, "10000's HITTER!", "hit multiple of 10000",150, 0,isCompletedHitChallenge(Challenge.TYPE_HIT_10000),Challenge.TYPE_HIT_10000));
				challenges_list.add(new Challenge(Challenge.TYPE_HIT, "100000's HITTER!", "hit multiple of 100000",250, 0,isCompletedHitChallenge(Challenge.TYPE_HIT_100000),Challenge.TYPE_HIT_100000));
				challenges_list.add(new Challenge(Challenge.TYPE_HIT, "1000000's HITTER!", "hit multiple of 1000000",350, 0,isCompletedHitChallenge(Challenge.TYPE_HIT_1000000),Challenge.TYPE_HIT_1000000));
	}
	 
	/**
	 * Returns the title and points for an exact clicking threshold; for example, 200 gives
	 * EXPERIENCED HITTER with 100. Any amount that is not one of the twelve thresholds returns
	 * null, so callers must check.
	 */
	public static NameValue getPointsByClickAmount(int amount) 
	{
		return amount == 10 ? new NameValue("NEWBIE HITTER",10):
			amount == 25 ? new NameValue("NOVICE HITTER",20):
				amount == 50 ? new NameValue("ROOKIE HITTER",30):
					amount == 100 ? new NameValue("BEGINNER HITTER",50):
						amount == 200 ? new NameValue("EXPERIENCED HITTER",100):
							amount == 400 ? new NameValue("TALENTED HITTER",200):
								amount == 800 ? new NameValue("ADVANCED HITTER",400):
									amount == 1500 ? new NameValue("EXPERT HITTER",800):
										amount == 3000 ? new NameValue("MASTER HITTER",1500):
											amount == 6000 ? new NameValue("GURU HITTER",3000):
												amount == 12000 ? new NameValue("CHAMPION HITTER",6000):
													amount == 20000 ? new NameValue("GOD HITTER",12000):null ; 
		
		
	}
	
	/**
	 * A threshold counts as completed once hits reach it. For example, 25 hits complete the 10 and
	 * 25 challenges but not 50.
	 */
	private static boolean isCompletedClickChallenge(int i) 
	{
		return i <= number_of_hits;
	}

	/**
	 * Reads the stored flag for a TYPE_HIT_* constant. An unknown type keeps the local "no" and so
	 * returns false.
	 */
	public static boolean isCompletedHitChallenge(int type) 
	{
		String isCompletedHitChallenge = "no"; 
		if(type == Challenge.TYPE_HIT_10) 
		{
			isCompletedHitChallenge= is_hit_10;
		}
		else if(type == Challenge.TYPE_HIT_100)
		{
			isCompletedHitChallenge= is_hit_100;
		}
		else if(type == Challenge.TYPE_HIT_1000)
		{
			isCompletedHitChallenge= is_hit_1000;
		}
		else if(type == Challenge.TYPE_HIT_10000)
		{
			isCompletedHitChallenge= is_hit_10000;
		}
		
		else if(type == Challenge.TYPE_HIT_100000)
		{
			isCompletedHitChallenge= is_hit_100000;
		}
		
		else if(type == Challenge.TYPE_HIT_1000000)
		{
			isCompletedHitChallenge= is_hit_1000000;
		}
		// Any value except exactly "no" means completed, so whatever string was saved on success
		// is treated as true.
		return !isCompletedHitChallenge.equals("no");
		
	}
	
	/**
	 * Same flag lookup keyed by a special hit value rather than a challenge type. 5000, 10000 and
	 * 100000 read is_hit_10000, is_hit_100000 and is_hit_1000000, and any other score returns
	 * false.
	 */
	public static boolean isCompletedHitChallengeByScore(int score) 
	{
		String isCompletedHitChallenge = "no"; 
		if(score == 10) 
		{
			isCompletedHitChallenge= is_hit_10;
		}
		else if(score == 100)
		{
			isCompletedHitChallenge= is_hit_100;
		}
		else if(score == 1000)
		{
			isCompletedHitChallenge= is_hit_1000;
		}
		else if(score == 5000)
		{
			isCompletedHitChallenge= is_hit_10000;
		}
		else if(score == 10000)
		{
			isCompletedHitChallenge= is_hit_100000;
		}
		else if(score == 100000) 
		{
			isCompletedHitChallenge= is_hit_1000000;
		}
		return !isCompletedHitChallenge.equals("no");
		
	}
	
	/**
	 * The third argument is the storage key. Saving under it through the String overload also
	 * updates the matching is_hit_* field, so isCompletedHitChallengeByScore sees the change at
	 * once. Non-special scores return null.
	 */
	public static HitChallengeData getHitChallengeData(int score) 
	{
		return score == 10 ? new HitChallengeData("10'S HITTER!",2, "is_hit_10"):
			score == 100 ? new HitChallengeData("100'S HITTER!",10, "is_hit_100"):
				score == 1000 ? new HitChallengeData("1000'S HITTER!",30, "is_hit_1000"):
					score == 5000 ? new HitChallengeData("10000'S HITTER!",150, "is_hit_10000"):
						score == 10000 ? new HitChallengeData("100000'S HITTER!",250, "is_hit_100000"):
							score == 100000 ? new HitChallengeData("1000000'S HITTER!",350, "is_hit_1000000"):null; 
	}
	
	/**
	 * Any exception from the registration call is printed and swallowed, so the constructor
	 * carries on whether or not registration succeeded.
	 */
	private void RegisterUser(Context con)
	{

		try
		{
			RestHttpClientUsage.registerUser(con);
		} catch (Exception e)
		{
			e.printStackTrace();
		} 

	}

	/**
	 * Java picks the overload from the argument's static type. Score and coin values must be
	 * passed as long for my_score and coins_left to be updated; an int literal goes to the int
	 * overload instead.
	 */
	public static void setValueToShredPrefrences(String key,long value)
	{
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putLong(key, value);
		// my_score keeps the score as a String, so the number is converted here.
		if(key.equals("score"))
		{
			my_score.setScore(String.valueOf(value));
		}
		
		if(key.equals("coins_Left"))
		{
			coins_left = value;
		}
		// commit() writes synchronously before returning, so a saved value is in the store by the
		// time the caller continues.
		edit.commit();
	}

	/**
	 * Saves an int and, for the keys listed, copies it into the static field of the same name. Any
	 * other key is only saved.
	 */
	public static void setValueToShredPrefrences(String key,int value)
	{
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putInt(key, value);
		if(key.equals("app_entrence_counter"))
		{
			app_entrence_counter = value;
		}
		else if(key.equals("number_of_hits"))
		{
			number_of_hits = value;
		}
		else if(key.equals("id"))
		{
			id = value;
		}
		else if(key.equals("next_click_challenge_num"))
		{
			next_click_challenge_num = value;
		}
		
		else if(key.equals("last_special_numer_shown"))
		{
			last_special_numer_shown = value;
		}
		
		else if(key.equals("last_rank"))
		{
			last_rank = value;
		}
		else if(key.equals("last_notification_id"))
		{
			last_notification_id = value;
		}
		else if(key.equals("number_of_video_ads_shown"))
		{
			number_of_video_ads_shown = value;
		}
		edit.commit();
	}

	/**
	 * Saves a String and copies it into the field for known keys, including each is_hit_* flag
	 * that the completion checks read.
	 */
	public static void setValueToShredPrefrences(String key,String value)
	{
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putString(key, value);
		if(key.equals("email"))
		{
			email = value;
		}
		else if(key.equals("refferal_code"))
		{
			refferal_code = value;
		}
		else if(key.equals("user_name"))
		{
			user_name = value;
		}
		else if(key.equals("is_hit_10"))
		{
			is_hit_10 = value;
		}
		
		else if(key.equals("is_hit_100"))
		{
			is_hit_100 = value;
		}
		
		else if(key.equals("is_hit_1000"))
		{
			is_hit_1000 = value;
		}
		
		else if(key.equals("is_hit_10000"))
		{
			is_hit_10000 = value;
		}
		
		else if(key.equals("is_hit_100000"))
		{
			is_hit_100000 = value;
		}
		
		else if(key.equals("is_hit_1000000"))
		{
			is_hit_1000000 = value;
		}
		
		else if(key.equals("last_daily_bonus_time"))
		{
			last_daily_bonus_time = value;
		}
		edit.commit();
	}

	/**
	 * Saves a boolean and copies it into the matching flag; the sound and notification settings
	 * change here too.
	 */
	public static void setValueToShredPrefrences(String key,boolean value)
	{
		SharedPreferences.Editor edit = sharedPreferences.edit();
		edit.putBoolean(key, value);
		if(key.equals("is_first_time"))
		{
			is_first_time = value;
		}
		else if(key.equals("is_registered"))
		{
			is_registered = value;
		}
		else if(key.equals("is_name_set"))
		{
			is_name_set = value;
		}
		else if(key.equals("is_prizes_dialog_showed"))
		{
			is_prizes_dialog_showed = value;
		}
		else if(key.equals("is_rate_dialog_showed"))
		{
			is_rate_dialog_showed = value;
		}
		else if(key.equals("is_first_time_out_of_coins"))
		{
			is_first_time_out_of_coins = value;
		}
		else if(key.equals("is_play_sound"))
		{
			is_play_sound = value;
		}
		else if(key.equals("is_send_notifications"))
		{
			is_send_notifications = value;
		}
		
		else if(key.equals("is_connected_to_g_plus"))
		{
			is_connected_to_g_plus = value;
		}
		else if(key.equals("is_cool_down_dialog_shown"))
		{
			is_cool_down_dialog_shown = value;
		}
		else if(key.equals("is_youtube_shown"))
		{
			is_youtube_shown = value;
		}
		
		edit.commit();
	}
	
	/**
	 * Maps a product type id to its shop icon resource. Types 4 and 5 keep the default
	 * hitbutton_icon, and any id outside 0 to 8 returns 0.
	 */
	public static int getShopImageByType(int type) 
	{
		int resId = R.drawable.hitbutton_icon;
		switch (type)
		{
		case 0: resId = R.drawable.five_coins_icon; break;
		case 1: resId = R.drawable.fifteen_coins_icon; break;
		case 2: resId = R.drawable.fifty_coins_icon; break;
		case 3: resId = R.drawable.hundred_twenty_five; break;
		// Case 4 falls through to case 5, and the break leaves resId at the default icon set
		// above.
		case 4:
		case 5: break;
		case 6: resId = R.drawable.x2score_icon; break;
		case 7: resId = R.drawable.x4score_icon; break;
		case 8: resId = R.drawable.x10score_icon; break;
		default: resId = 0; break;
		}
		return resId;
		
	}
	
	/**
	 * The int is boxed and matched by value against the six special hit numbers.
	 */
	public static boolean isSpecialHit(int num) 
	{
		return special_hits.contains(num);
	}
	
	/**
	 * Posts the toast to the UI thread so it can be called from other threads; con must be an
	 * Activity, because it is cast to one.
	 */
	public static void showText( Context con,final String text) 
	{
	      ((Activity)con).runOnUiThread(new Runnable() 
	       {

	          @Override
	          public void run() 
	          {
	        	  ShowToast(con,text,Toast.LENGTH_LONG);
	          }
	      });
		
	}
	
	/**
	 * Adds the coins in memory and sends the balance with the current score to the server. It does
	 * not save coins_left to the store.
	 */
	public static void addToUser(Context con,int gold_coins_amount) 
	{
		// The addition happens before the try, so it stands even if the sound or the server update
		// throws.
		coins_left+= gold_coins_amount;
		try 
		{
			SoundManager.playSound(18);
			// The score is parsed from my_score's string with Long.valueOf. A
			// NumberFormatException there is caught by the same handler and only printed.
			RestHttpClientUsage.updateUserData(AppResources.id,Long.valueOf(AppResources.my_score.getScore()),AppResources.coins_left,null);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		} 
	}
	
	/**
	 * Converts levels into millisecond deductions; for example, counter level 2 at 1 second per
	 * level removes 2000. Deductions come off the current actual values, not the defaults, so
	 * every call lowers them further.
	 */
	public static void setCoolDownTimesByLevels(int counter_level,int hit_level) 
	{
			int counter_deduction = counter_level * (counter_cool_down_seconds_deduction_per_level *1000);
			int hit_deduction = hit_level * (hit_it_cool_down_seconds_deduction_per_level *1000);
			
			AppResources.actual_counter_cool_down_timer_timer-= counter_deduction;
			AppResources.actual_click_me_cool_down_timer-= hit_deduction;
			
	}
	
	/**
	 * Type 5 matches the counter time deduction product and lowers the counter timer; every other
	 * type lowers the hit timer. For example, one purchase takes the 8000 default to 7000.
	 */
	public static void updateCoolDownTimerLevel(Context con,int type) 
	{
		if(type == 5) 
		{
			AppResources.actual_counter_cool_down_timer_timer-= counter_cool_down_seconds_deduction_per_level *1000;
			counter_cool_down_level++;
		}
		else 
		{
			AppResources.actual_click_me_cool_down_timer-= hit_it_cool_down_seconds_deduction_per_level *1000;
			hit_cool_down_level++;
		}
		// The local timer and level have already changed by this point; a JSONException from the
		// server update is only printed.
		try 
		{
			RestHttpClientUsage.updateUserCoolDown(con, type);
		}
		catch (JSONException e) 
		{
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Coin amounts for product types 0 to 3 match the product titles (4, 10, 30, 80). Every other
	 * type, including upgrades and multipliers, returns 0.
	 */
	public static int getCoinsByProductType(int type ) 
	{
		return type == 0 ? 4:
			type == 1 ? 10 :
				type == 2 ? 30:
					type == 3 ? 80:0;
	}
	
	/**
	 * Shows msg in the custom_toast layout, inflated against the Activity's custom_toast_layout
	 * view. It must run on the UI thread, which showText arranges.
	 */
	public static void ShowToast(Context con, String msg, int duration)
	{
		LayoutInflater inflater = ((Activity)con).getLayoutInflater();

		View layout = inflater.inflate(R.layout.custom_toast,
				(ViewGroup) ((Activity)con).findViewById(R.id.custom_toast_layout));

		ImageView image = (ImageView) layout.findViewById(R.id.imageView1);

		TextView text = (TextView) layout.findViewById(R.id.textToShow);
		text.setText(msg);

		Toast toast = new Toast(con);
		toast.setDuration(duration);
		toast.setView(layout);
		toast.show();

	}
	
	/**
	 * Returns the package version code as a string, or "0" if the lookup throws for any reason,
	 * including a null m_context before the constructor has run.
	 */
	public static String getVersionCode() 
	{
		String vCode = "0";
		try
		{
			PackageManager pm = m_context.getPackageManager();
			PackageInfo pInfo = pm.getPackageInfo(m_context.getPackageName(), 0);
			vCode = String.valueOf(pInfo.versionCode);

		} 
		catch (Exception e) 
		{
			  e.printStackTrace();
		}
		return vCode;
	} 
	
	/**
	 * Returns the name of the first device account that matches the Android e-mail pattern. It
	 * returns "" when there are no accounts, none match, or any exception occurs.
	 */
	public static String getUserEmail(Context con)
	{
		String email = "";
		try 
		{
			Pattern emailPattern = Patterns.EMAIL_ADDRESS;
			AccountManager accountManager = AccountManager.get(con);
			Account[] accounts = accountManager.getAccounts();
			
			for (Account account : accounts)
			{
			    // Accounts whose name is not an e-mail address are skipped, so the first match in
			    // the array's order wins.
			    if (emailPattern.matcher(account.name).matches())
			    {
			        return account.name; 
			    }
			}
			
			return "";
		}
		catch (Exception e)
		{
			return email;
		}
	}
	

}
