/*
 * Robolectric tests that drive HitTheJackpotActivity through GameTest's start, server and waiting
 * helpers, then inspect the dialogs and intents it produces. Most tests first call returning,
 * which makes a registered, named player and sets the start counter so the next launch is a chosen
 * start number. Dialog content is found by walking each shown dialog's view tree for TextView
 * texts, restricted to dialogs whose context resolves to the activity under test. prefs opens the
 * package-named obscured preferences file to check the flags that were stored.
 */
package michael.crazy_money_button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The game screen's dialogs, shares, video guide, quit dialog and ads (jobs 9-11). */
public class GameDialogsTest extends GameTest
{
	@Override
	String dataFile()
	{
		return DATA_FILE;
	}

	/** Registers a player, then opens the game as a named returning player on start number n. */
	private HitTheJackpotActivity returning(int n) throws Exception
	{
		start();
		AppResources.setValueToShredPrefrences("is_name_set", true);
		// Set one below n so that the launch that follows is start number n; returning(26) leaves
		// 25 stored.
		AppResources.setValueToShredPrefrences("app_entrence_counter", n - 1);
		return start();
	}

	@Test
	public void earlyStartGivesDailyBonusResultsAndStartingBonusButHoldsMessageAndRateMe() throws Exception
	{
		HitTheJackpotActivity game = returning(2);
		// The player id is taken once the player exists, so the server record can be looked up
		// later.
		int id = AppResources.id;

		List<String> texts = texts(game);
		assertTrue(texts.containsAll(List.of("DAILY BONUS!", "Special reward", "Ann", "Bob", "Cy", "$50", "$20", "$10")));
		assertFalse(texts.contains("News"));
		assertFalse(texts.contains(game.getString(R.string.rate_title)));
		// The expected total is two coins above the initial amount; both the on-screen count and
		// the server copy must reach it.
		long coins = AppResources.initial_coins_amount + 2;
		assertEquals(coins + "", ((TextView) game.findViewById(R.id.coinsTV)).getText().toString());
		// The server copy is polled with waitFor rather than read once, since its update is not
		// assumed to be there yet.
		waitFor(() -> server.player(id).coins == coins);

		// The reward's OK leaves the cool-down explanation for the next hit after the first.
		dialogWith(game, "Special reward").findViewById(R.id.okBT).performClick();
		// A stored count of 1 makes the click below the second hit, which the wait then confirms
		// as 2.
		AppResources.setValueToShredPrefrences("number_of_hits", 1);
		game.findViewById(R.id.hit_meBT).performClick();
		waitFor(() -> AppResources.number_of_hits == 2);
		// The looper gets 2500 ms before dialogs are counted, so anything scheduled in that span
		// is shown; exactly one cool-down dialog is expected.
		idleFor(2500);
		assertEquals(1, dialogsShown("Cool down timers"));
	}

	@Test
	public void laterStartsShowTheMessageOnceAndRateMeUntilAnswered() throws Exception
	{
		HitTheJackpotActivity game = returning(26);
		String rate = game.getString(R.string.rate_title);
		assertTrue(texts(game).containsAll(List.of("News", "A new contest starts today", rate)));
		// Cancel on the rate dialog is tested as an answer: the next launch must not show it
		// again.
		dialogWith(game, rate).findViewById(R.id.cancelBT).performClick();

		// On the next launch the message, the rate dialog, the daily bonus and the reward must all
		// be gone.
		game = start();
		List<String> texts = texts(game);
		for (String gone : List.of("News", rate, "DAILY BONUS!", "Special reward"))
		{
			assertFalse(gone, texts.contains(gone));
		}

		// Clearing the flag brings the rate dialog back to test OK, which opens the store page for
		// the package and stores the flag as true.
		AppResources.setValueToShredPrefrences("is_rate_dialog_showed", false);
		game = start();
		dialogWith(game, rate).findViewById(R.id.okBT).performClick();
		assertEquals("market://details?id=" + game.getPackageName(), shadowOf(game).getNextStartedActivity().getDataString());
		assertTrue(prefs().getBoolean("is_rate_dialog_showed", false));
	}

	@Test
	public void shareSendsTheGamesLinkByChooserOrFacebook() throws Exception
	{
		HitTheJackpotActivity game = returning(2);
		String link = "https://play.google.com/store/apps/details?id=" + game.getPackageName();

		// The plain share goes through a chooser wrapping a text/plain ACTION_SEND whose text ends
		// with a newline and the store link.
		game.findViewById(R.id.regularShareIV).performClick();
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + link));

		// With no app to receive it, the Facebook button opens the web sharer with the link
		// appended.
		game.findViewById(R.id.facebookShareIV).performClick();
		Intent sharer = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sharer.getAction());
		assertEquals("https://www.facebook.com/sharer/sharer.php?u=" + link, sharer.getDataString());

		// Once a Facebook activity resolves text/plain sends, the same button targets that package
		// directly and sends only the link.
		ResolveInfo facebook = new ResolveInfo();
		facebook.activityInfo = new ActivityInfo();
		facebook.activityInfo.packageName = "com.facebook.katana";
		facebook.activityInfo.name = "com.facebook.katana.ShareActivity";
		shadowOf(game.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), facebook);
		game.findViewById(R.id.facebookShareIV).performClick();
		Intent app = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, app.getAction());
		assertEquals("com.facebook.katana", app.getPackage());
		assertEquals(link, app.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void videoGuideOpensTheGuideVideoAndItsIconHidesAfterTenStarts() throws Exception
	{
		HitTheJackpotActivity game = returning(10);
		View icon = game.findViewById(R.id.you_tube_guide);
		assertEquals(View.VISIBLE, icon.getVisibility());

		// The click opens youTubeVideo, which starts a view intent for the guide address, finishes
		// at once and stores is_youtube_shown.
		icon.performClick();
		youTubeVideo video = next(game);
		Intent watch = shadowOf(video).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, watch.getAction());
		assertEquals(video.getString(R.string.youtube_guide_url), watch.getDataString());
		assertTrue(video.isFinishing());
		assertTrue(prefs().getBoolean("is_youtube_shown", false));

		// The next launch, past the tenth start and with the video marked shown, has the icon
		// gone.
		assertEquals(View.GONE, start().findViewById(R.id.you_tube_guide).getVisibility());
	}

	@Test
	public void backAsksBeforeQuittingAndCancelKeepsTheGame() throws Exception
	{
		HitTheJackpotActivity game = returning(2);

		// Back opens the quit dialog rather than closing the game; cancel must close only the
		// dialog.
		game.onBackPressed();
		Dialog quit = dialogWith(game, "Quit game?");
		quit.findViewById(R.id.cancelBT).performClick();

		assertFalse(quit.isShowing());
		assertFalse(game.isFinishing());
		assertTrue(AppResources.is_app_running);
	}

	@Test
	public void withNoAdTheTimerShowsNothingAndTheVideoOfferSaysUnavailable() throws Exception
	{
		start();
		int id = AppResources.id;
		// One server coin means a single hit runs the player out.
		server.player(id).coins = 1;
		AppResources.setValueToShredPrefrences("is_name_set", true);
		// The start counter is set to the ads threshold, and the out-of-coins intro and the daily
		// bonus are kept out of the way.
		AppResources.setValueToShredPrefrences("app_entrence_counter", AppResources.number_of_app_entrance_to_show_ads);
		AppResources.setValueToShredPrefrences("is_first_time_out_of_coins", false);
		AppResources.setValueToShredPrefrences("last_daily_bonus_time", String.valueOf(System.currentTimeMillis()));
		HitTheJackpotActivity game = start();

		// Robolectric's CountDownTimer never runs by itself: end the interstitial timer as play time would.
		Field field = HitTheJackpotActivity.class.getDeclaredField("admobTimer");
		field.setAccessible(true);
		CountDownTimer admob = (CountDownTimer) field.get(game);
		// Finishing the timer must start no activity, since no interstitial ad is available.
		shadowOf(admob).invokeFinish();
		assertTrue(shadowOf(admob).hasStarted());
		assertNull(shadowOf(game).getNextStartedActivity());

		game.findViewById(R.id.hit_meBT).performClick();
		waitFor(() -> AppResources.coins_left == 0);
		// The offer text is built from the two string resources around " 2 ", exactly as the
		// dialog shows it.
		String offer = game.getString(R.string.watch_movie_get_coins_1) + " 2 " + game.getString(R.string.watch_movie_get_coins_2);
		dialogWith(game, offer).findViewById(R.id.okBT).performClick();

		// Accepting the offer shows the unavailable toast, counts no video and leaves the coins at
		// 0.
		TextView told = ShadowToast.getLatestToast().getView().findViewById(R.id.textToShow);
		assertEquals(game.getString(R.string.movie_unavailable), told.getText().toString());
		assertEquals(0, AppResources.number_of_video_ads_shown);
		assertEquals(0, server.player(id).coins);
	}

	private static SharedPreferences prefs()
	{
		Context con = RuntimeEnvironment.getApplication();
		return ObscuredSharedPreferences.getPrefs(con, con.getPackageName(), Context.MODE_PRIVATE);
	}

	/** The texts in the dialogs that this game screen shows now. */
	private static List<String> texts(HitTheJackpotActivity game)
	{
		// Only dialogs still showing and owned by this activity count, so dialogs from earlier
		// launches in the same test are ignored.
		List<String> texts = new ArrayList<>();
		for (Dialog d : ShadowDialog.getShownDialogs())
		{
			if (d.isShowing() && owner(d) == game)
			{
				collect(d.getWindow().getDecorView(), texts);
			}
		}
		return texts;
	}

	private static Dialog dialogWith(HitTheJackpotActivity game, String text)
	{
		for (Dialog d : ShadowDialog.getShownDialogs())
		{
			List<String> texts = new ArrayList<>();
			collect(d.getWindow().getDecorView(), texts);
			if (d.isShowing() && owner(d) == game && texts.contains(text))
			{
				return d;
			}
		}
		// fail throws an AssertionError, so the return after it is never reached.
		fail("no dialog shows " + text);
		return null;
	}

	private static Context owner(Dialog d)
	{
		Context con = d.getContext();
		// Unwraps wrapper contexts such as a dialog's themed context; an Activity is itself a
		// ContextWrapper, so the loop stops as soon as it reaches one.
		while (!(con instanceof Activity) && con instanceof ContextWrapper)
		{
			con = ((ContextWrapper) con).getBaseContext();
		}
		return con;
	}

	/**
	 * Depth-first; buttons and edit fields are TextViews too, so their labels and contents are
	 * collected as well.
	 */
	private static void collect(View v, List<String> out)
	{
		if (v instanceof TextView)
		{
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
			{
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}
}
