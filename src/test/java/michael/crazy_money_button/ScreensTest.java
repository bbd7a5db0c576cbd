/*
 * Opens each screen behind the game screen's icons and checks what it lists and what its controls
 * send to the local GameServer. The server loads a temporary JSON file with a contest end date and
 * two prizes. open() builds the game screen on first use and keeps it, and the server's record of
 * the player, in fields, so each test begins with a registered player. Purchases go through
 * Billing, whose static paid flag a test may set and the @After step clears.
 */
package michael.crazy_money_button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import billing.Billing;
import gameserver.GameServer;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings, shop, rankings, prizes and challenges screens, opened from the game screen. */
@Config(qualifiers = "h2000dp") // every list row on screen
public class ScreensTest extends GameTest
{
	@Override
	String dataFile()
	{
		try
		{
			// The file is removed when the JVM exits; Files.writeString returns its path, whose
			// string goes to GameServer.start.
			Path file = Files.createTempFile("screens", ".json");
			file.toFile().deleteOnExit();
			return Files.writeString(file, "{\"end_date\": \"2016/01/31 20:00\", \"prizes\": ["
					+ "{\"name\": \"Phone\", \"desc\": \"First place\", \"value\": 300, \"reward_type\": \"USD\"},"
					+ "{\"name\": \"Coins\", \"desc\": \"Second place\", \"value\": 90, \"reward_type\": \"COINS\"}]}").toString();
		}
		catch (Exception e)
		{
			// dataFile cannot throw checked exceptions, so an IOException is wrapped.
			throw new RuntimeException(e);
		}
	}

	@After
	public void unpaid()
	{
		Billing.setPaidForTests(false);
	}

	HitTheJackpotActivity game;
	GameServer.Player me;

	/** Starts the game screen (the first start opens the Guide) and opens the screen behind the icon. */
	<T extends android.app.Activity> T open(int icon) throws Exception
	{
		// The first start() registers the player and opens the Guide, the second opens the game
		// screen; tests that call start() themselves first still take this branch.
		if (game == null)
		{
			start();
			game = start();
			me = server.player(AppResources.id);
		}
		game.findViewById(icon).performClick();
		// next() builds the screen the click asked for; the short idle lets its first requests
		// run.
		T screen = next(game);
		idleFor(100);
		return screen;
	}

	static String text(View row, int id)
	{
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static void buy(Shop shop, int row)
	{
		shop.shopLV.getChildAt(row).findViewById(R.id.buy_containerLL).performClick();
	}

	@Test
	public void shopListsTheNineProductsWithTheCoolDownLevels() throws Exception
	{
		start();
		// Putting the hit cool-down level at its maximum on the server before opening makes row 4
		// show it as maxed.
		server.player(AppResources.id).hit_cool_down_level = AppResources.MAX_LEVEL_FOR_COOL_DOWN_UPGRADE;
		Shop shop = open(R.id.shopIV);

		assertEquals(9, shop.shopLV.getChildCount());
		assertEquals("*10 for 5 clicks!!!", text(shop.shopLV.getChildAt(8), R.id.item_descTV));
		assertEquals("$5", text(shop.shopLV.getChildAt(8), R.id.price_TV));
		assertEquals("3", text(shop.shopLV.getChildAt(4), R.id.upgradeLevel));
		// Row 4, at its top level, can't be bought; row 5, the counter cool-down at level 0, can.
		assertFalse(shop.shopLV.getChildAt(4).findViewById(R.id.buy_containerLL).isEnabled());
		assertEquals("0", text(shop.shopLV.getChildAt(5), R.id.upgradeLevel));
		assertTrue(shop.shopLV.getChildAt(5).findViewById(R.id.buy_containerLL).isEnabled());
		shop.findViewById(R.id.backBT).performClick();
		assertTrue(shop.isFinishing());
	}

	@Test
	public void aRecycledShopRowShowsItsOwnProduct() throws Exception
	{
		start();
		server.player(AppResources.id).hit_cool_down_level = AppResources.MAX_LEVEL_FOR_COOL_DOWN_UPGRADE;
		Shop shop = open(R.id.shopIV);
		ListAdapter products = shop.shopLV.getAdapter();

		// a list scrolled on a small screen binds rows that showed other products
		View row = products.getView(8, products.getView(4, null, shop.shopLV), shop.shopLV);
		assertTrue(row.findViewById(R.id.buy_containerLL).isEnabled());
		row = products.getView(5, row, shop.shopLV);
		assertEquals(View.VISIBLE, row.findViewById(R.id.upgradeLevel).getVisibility());
	}

	@Test
	public void anUnpaidPurchaseGivesNothing() throws Exception
	{
		Shop shop = open(R.id.shopIV);
		long coins = me.coins;

		// Billing's paid flag is false, so this purchase fails.
		buy(shop, 3);
		idleFor(500);

		assertTrue(ShadowToast.showedCustomToast("The purchase did not go through", R.id.textToShow));
		assertFalse(AppResources.is_in_purchase_process);
		// Neither the local coin count nor the server's changes, and the purchase flag is cleared
		// so another purchase can start.
		assertEquals(coins, AppResources.coins_left);
		assertEquals(coins, me.coins);
	}

	@Test
	public void aPaidCoinPackAddsItsCoins() throws Exception
	{
		Shop shop = open(R.id.shopIV);
		long coins = me.coins;
		Billing.setPaidForTests(true);

		// Row 1 is a pack of 10 coins.
		buy(shop, 1);

		waitFor(() -> me.coins == coins + 10);
		assertEquals(coins + 10, AppResources.coins_left);
	}

	@Test
	public void aPaidCoolDownUpgradeRaisesTheLevel() throws Exception
	{
		Shop shop = open(R.id.shopIV);
		Billing.setPaidForTests(true);

		buy(shop, 5);

		// The row's level reading 1 shows the answer has arrived; only the counter cool-down level
		// rises.
		waitFor(() -> "1".equals(text(shop.shopLV.getChildAt(5), R.id.upgradeLevel)));
		assertEquals(1, me.counter_cool_down_level);
		assertEquals(0, me.hit_cool_down_level);
	}

	@Test
	public void aPaidMultiplierMultipliesTheNextHits() throws Exception
	{
		Shop shop = open(R.id.shopIV);
		Billing.setPaidForTests(true);

		buy(shop, 7);

		// Row 7 sets a multiplier of 4 for the next 5 hits.
		waitFor(() -> me.mult == 4 && me.mult_hits_left == 5);
	}

	@Test
	public void soundOffSilencesTheGameAndStaysOffAfterARestart() throws Exception
	{
		Settings settings = open(R.id.settingsIV);
		assertTrue(settings.soundCB.isChecked());

		settings.soundCB.performClick();
		// Clears the record, so only plays after the checkbox change count.
		shadowOf(SoundManager.soundPool).clearPlayed();
		SoundManager.playSound(4);
		// Starting again rebuilds Splash and the game screen, which would play sound_20 if sound
		// were on.
		start();

		assertFalse(shadowOf(SoundManager.soundPool).wasResourcePlayed(R.raw.sound_4));
		assertFalse(shadowOf(SoundManager.soundPool).wasResourcePlayed(R.raw.sound_20));
		assertFalse(AppResources.is_play_sound);
	}

	@Test
	public void pushMessagesOffIsStoredAndSent() throws Exception
	{
		Settings settings = open(R.id.settingsIV);
		assertTrue(settings.notificationsCB.isChecked());

		settings.notificationsCB.performClick();

		// Both notification flags reach the server as the string "false".
		waitFor(() -> "false".equals(me.is_send_contest_notification) && "false".equals(me.is_send_counter_notification));
		assertFalse(AppResources.sharedPreferences.getBoolean("is_send_notifications", true));
	}

	@Test
	public void aNewNameIsStoredAndSent() throws Exception
	{
		Settings settings = open(R.id.settingsIV);
		settings.nameET.setText("Zed");

		settings.findViewById(R.id.saveNameBT).performClick();

		waitFor(() -> "Zed".equals(me.name));
		waitFor(() -> ShadowToast.showedCustomToast("Name update successfully", R.id.textToShow));
		assertEquals("Zed", AppResources.sharedPreferences.getString("user_name", ""));
	}

	@Test
	public void emptyAndTooLongNamesAreRefused() throws Exception
	{
		Settings settings = open(R.id.settingsIV);

		settings.nameET.setText("");
		settings.findViewById(R.id.saveNameBT).performClick();
		settings.nameET.setText("abcdefghijklmnopqrstu");
		settings.findViewById(R.id.saveNameBT).performClick();
		idleFor(500);

		assertTrue(ShadowToast.showedCustomToast("Please enter a name", R.id.textToShow));
		assertTrue(ShadowToast.showedCustomToast("Please enter name up to 20 digits", R.id.textToShow));
		// Neither refused name is sent, so a new player's empty server name stays.
		assertEquals("", me.name);
		assertEquals("", AppResources.user_name);
	}

	@Test
	public void settingsShowTheReferralCodeAndContactStartsAnEmail() throws Exception
	{
		Settings settings = open(R.id.settingsIV);
		assertTrue(text(settings.getWindow().getDecorView(), R.id.refferalTV).endsWith(me.referral_code));

		settings.findViewById(R.id.contactBT).performClick();

		// The contact button starts a chooser whose EXTRA_INTENT is the SENDTO email intent.
		Intent email = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertEquals("mailto:" + AppResources.EMAIL_ADRESS, email.getDataString());
		settings.findViewById(R.id.backBT).performClick();
		assertTrue(settings.isFinishing());
	}

	@Test
	public void rankingsListThePlayersInScoreOrderOnceEachVisit() throws Exception
	{
		start();
		for (String player : new String[] {"user=Ann&score=500", "user=Bob&score=50"})
		{
			new URL("http://127.0.0.1:" + server.port() + "/RestSimulator?Operation=RegisterUser&coins_Left=5&" + player).openStream().close();
		}
		server.player(AppResources.id).score = 100;
		server.player(AppResources.id).name = "Me";

		// Two visits check that opening the screen again shows the three rows once, not added
		// twice.
		for (int visit = 0; visit < 2; visit++)
		{
			Rankings rankings = open(R.id.rankingIV);
			waitFor(() -> rankings.scoresLV.getChildCount() > 0);
			// The extra idle lets any late rows appear before the count is checked.
			idleFor(500);

			assertEquals(3, rankings.scoresLV.getChildCount());
			// Sorted by score: Ann 500, Me 100, Bob 50.
			String[] rows = {"1 Ann 500", "2 Me 100", "3 Bob 50"};
			for (int i = 0; i < 3; i++)
			{
				View row = rankings.scoresLV.getChildAt(i);
				assertEquals(rows[i], text(row, R.id.rankTV) + " " + text(row, R.id.nameTV) + " " + text(row, R.id.scoreTV));
			}
			assertEquals("Your rank: 2", rankings.myRankTV.getText().toString());
			rankings.findViewById(R.id.backBT).performClick();
		}
	}

	static Dialog prizesDialog()
	{
		// Searches every dialog shown in the test and returns the one still showing with the title
		// Prizes, or null.
		for (Dialog dialog : ShadowDialog.getShownDialogs())
		{
			TextView title = (TextView) dialog.findViewById(R.id.titleTV);
			if (dialog.isShowing() && title != null && title.getText().toString().equals("Prizes"))
			{
				return dialog;
			}
		}
		return null;
	}

	@Test
	public void prizesListThePrizesWithTheEndDate() throws Exception
	{
		Prizes prizes = open(R.id.prizesIV);
		// Two rows, one for each prize in the data file.
		waitFor(() -> prizes.scoresLV.getChildCount() == 2);

		assertEquals("2016/01/31 20:00", prizes.contestFinishTV.getText().toString());
		View row = prizes.scoresLV.getChildAt(1);
		assertEquals("Coins Second place 90 COINS", text(row, R.id.prize_nameTV) + " " + text(row, R.id.prize_descTV)
				+ " " + text(row, R.id.prize_valueTV) + " " + text(row, R.id.prize_rewardTV));
		prizes.onBackPressed();
		assertTrue(prizes.isFinishing());
	}

	@Test
	public void thePrizesDialogShowsOnlyUntilItsOkIsPressed() throws Exception
	{
		Prizes prizes = open(R.id.prizesIV);
		// The prizes dialog opens with the screen; its OK closes it.
		prizesDialog().findViewById(R.id.okBT).performClick();
		prizes.back(null);
		assertNull(prizesDialog());

		// Reopening the screen must not bring the dialog back.
		open(R.id.prizesIV);

		assertNull(prizesDialog());
	}

	@Test
	public void challengesMarkTheCompletedOnes() throws Exception
	{
		start();
		// 30 stored hits passes the 10 and 25 marks of NEWBIE and NOVICE HITTER, and is_hit_10
		// marks 10'S HITTER, so exactly these three show the complete mark.
		AppResources.setValueToShredPrefrences("number_of_hits", 30);
		AppResources.setValueToShredPrefrences("is_hit_10", "yes");
		Challenges challenges = open(R.id.challengesIV);
		ListView list = (ListView) challenges.findViewById(R.id.challengesLV);

		// All 18 challenges are laid out because of the tall screen qualifier.
		assertEquals(18, list.getChildCount());
		for (int i = 0; i < 18; i++)
		{
			View row = list.getChildAt(i);
			String title = text(row, R.id.challenge_titleTV);
			boolean done = title.equals("NEWBIE HITTER") || title.equals("NOVICE HITTER") || title.equals("10'S HITTER!");
			ImageView mark = (ImageView) row.findViewById(R.id.is_completeTV);
			assertEquals(title, done ? R.drawable.complete : R.drawable.not_complete, shadowOf(mark.getDrawable()).getCreatedFromResId());
		}
		assertEquals("+2", text(list.getChildAt(12), R.id.reward_TV));
		assertEquals("+20", text(list.getChildAt(1), R.id.reward_TV));
	}
}
