/*
 * Drives the game screen against the local GameServer and checks what it shows and what reaches
 * the server. Each test builds HitTheJackpotActivity, then presses the hit button or lets timers
 * fire by moving Robolectric's main-looper clock. It then reads the digit views, banners, dialogs
 * and the server's player record. GameTest starts a fresh server before each test and supplies
 * start(), waitFor, idleFor and dialogsShown. Static AppResources fields carry the player's id,
 * hit count and counter between the app and the checks.
 */
package michael.crazy_money_button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GameScreenTest extends GameTest
{
	/** A new player's first game screen, as the Guide's play button opens it. */
	HitTheJackpotActivity newPlayersGame() throws Exception
	{
		// start() registers a new player, whose first screen is the Guide; the game screen is then
		// built directly instead of through the Guide's play button.
		start();
		return Robolectric.buildActivity(HitTheJackpotActivity.class).setup().get();
	}

	void hit(HitTheJackpotActivity game, int hits_before) throws Exception
	{
		game.findViewById(R.id.hit_meBT).performClick();
		// The click alone does not change the count; waiting until number_of_hits is hits_before +
		// 1 lets the request and its answer finish, so hits_before must be the count before this
		// click or waitFor times out after ten seconds.
		waitFor(() -> AppResources.number_of_hits == hits_before + 1);
	}

	static String text(HitTheJackpotActivity game, int id)
	{
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	static String counter(HitTheJackpotActivity game)
	{
		// The counter is three single-digit views, so a counter of 42 reads "042" once hundreds,
		// tens and ones are joined.
		return text(game, R.id.hundredTV) + text(game, R.id.tensTV) + text(game, R.id.oneTV);
	}

	void registerOther(String name, int score) throws Exception
	{
		// Sends the RegisterUser request the server answers for the app, adding another player
		// with 5 coins; opening and closing the stream completes the request before the method
		// returns.
		new URL("http://127.0.0.1:" + server.port() + "/RestSimulator?Operation=RegisterUser&user=" + name
				+ "&score=" + score + "&coins_Left=5").openStream().close();
	}

	@Test
	public void nameDialogRefusesEmptyAndLongNamesThenStoresAndSendsTheName() throws Exception
	{
		newPlayersGame();
		Dialog nameDialog = ShadowDialog.getLatestDialog();
		EditText nameET = (EditText) nameDialog.findViewById(R.id.nameET);

		nameDialog.findViewById(R.id.okBT).performClick();
		// The first toast is posted through the looper, so it is waited for; later toasts need
		// only a short idle.
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Please enter a name", lastToast());
		// 21 letters, one more than the 20 the dialog accepts.
		nameET.setText("abcdefghijklmnopqrstu");
		nameDialog.findViewById(R.id.okBT).performClick();
		idleFor(10);
		assertEquals("Please enter name up to 20 digits", lastToast());
		assertTrue(nameDialog.isShowing());

		nameET.setText("Dana");
		nameDialog.findViewById(R.id.okBT).performClick();

		// Both the server record and the local flag are waited on, so the name has gone out and
		// its answer is handled before the stored preference is read.
		waitFor(() -> "Dana".equals(server.player(AppResources.id).name) && AppResources.is_name_set);
		assertEquals("Dana", AppResources.sharedPreferences.getString("user_name", ""));
		assertFalse(nameDialog.isShowing());
		assertEquals(1, dialogsShown("Hit the green button"));
	}

	@Test
	public void hitFollowsTheServersAnswerAndTheButtonCoolsDown() throws Exception
	{
		HitTheJackpotActivity game = newPlayersGame();
		ImageView hit_meBT = (ImageView) game.findViewById(R.id.hit_meBT);

		hit(game, 0);

		// A new player's first hit moves the counter from 0 to 1 and the score to 1, and spends
		// one of the 15 starting coins, leaving 14.
		assertEquals("001", counter(game));
		assertEquals("1", text(game, R.id.scoreTV));
		assertEquals("14", text(game, R.id.coinsTV));
		ImageView hit_textIV = (ImageView) game.findViewById(R.id.hit_textIV);
		assertEquals(R.drawable.hit, shadowOf(hit_textIV.getDrawable()).getCreatedFromResId());
		// The button stays disabled until one hit cool-down has passed on the looper clock.
		assertFalse(hit_meBT.isEnabled());
		idleFor(AppResources.actual_click_me_cool_down_timer);
		assertTrue(hit_meBT.isEnabled());

		hit(game, 1);
		assertEquals(2, AppResources.sharedPreferences.getLong("score", 0));
	}

	@Test
	public void lastCoinDisablesTheButtonAndShowsOutOfCoins() throws Exception
	{
		HitTheJackpotActivity game = newPlayersGame();
		// Leaves one coin on the server, so the answer to the next hit reports none left.
		server.player(AppResources.id).coins = 1;

		hit(game, 0);
		// After the cool-down the button would normally come back; with no coins it has to stay
		// disabled.
		idleFor(AppResources.actual_click_me_cool_down_timer);

		assertFalse(game.findViewById(R.id.hit_meBT).isEnabled());
		assertEquals(1, dialogsShown("You just ran out of coins"));
	}

	@Test
	public void counterRefreshRedrawsTheDigitsAndShowsTheRise() throws Exception
	{
		HitTheJackpotActivity game = newPlayersGame();
		server.setCounter(123);

		// Moving the clock by one counter cool-down lets the repeating refresh fetch the server's
		// new value.
		idleFor(AppResources.actual_counter_cool_down_timer_timer);
		waitFor(() -> AppResources.current_game_counter == 123);

		assertEquals("123", counter(game));
		// The rise is the difference from the previous value: 123 - 0.
		assertEquals("Counter +123", text(game, R.id.counterValueChangeTV));
	}

	@Test
	public void counterShowsAfterARegistrationAnsweredOnTheGameScreen() throws Exception
	{
		server.setCounter(42);
		// Splash and the game screen are built back to back without waiting, so the registration
		// answer arrives while the game screen is already open.
		Robolectric.buildActivity(Splash.class).setup();
		HitTheJackpotActivity game = Robolectric.buildActivity(HitTheJackpotActivity.class).setup().get();

		waitFor(() -> AppResources.id > 0);

		assertEquals("042", counter(game));
	}

	@Test
	public void clickChallengesShowOneAfterAnotherInARun() throws Exception
	{
		start();
		// Storing 9 hits makes the next hit the tenth, which completes NEWBIE HITTER; later 24
		// plus one hit makes 25 for NOVICE HITTER.
		AppResources.setValueToShredPrefrences("number_of_hits", 9);
		AppResources.setNextClickAmountChallenge(false);
		HitTheJackpotActivity game = Robolectric.buildActivity(HitTheJackpotActivity.class).setup().get();

		hit(game, 9);
		assertEquals(1, dialogsShown("NEWBIE HITTER COMPLETED!"));
		// The server score must reach the hit's 1 plus 10 before the stored count is changed
		// again, so the first challenge's requests have finished.
		waitFor(() -> server.player(AppResources.id).score == 1 + 10);

		AppResources.setValueToShredPrefrences("number_of_hits", 24);
		// The button has to be enabled again before the second click.
		idleFor(AppResources.actual_click_me_cool_down_timer);
		hit(game, 24);
		assertEquals(1, dialogsShown("NOVICE HITTER COMPLETED!"));
	}

	@Test
	public void hitChallengePaysItsCoinsOnce() throws Exception
	{
		HitTheJackpotActivity game = newPlayersGame();
		// A counter of 9 makes this hit bring it to 10, which completes 10'S HITTER.
		server.setCounter(9);

		hit(game, 0);
		assertEquals(1, dialogsShown("10'S HITTER! COMPLETED!"));
		waitFor(() -> AppResources.isCompletedHitChallenge(0));
		// 15 starting coins, minus 1 for the hit, plus 2 for the challenge: 16.
		assertEquals(15 - 1 + 2, server.player(AppResources.id).coins);

		// 19 → 20 is the next multiple of ten; a second payment would give 15 - 2 + 4 = 17 instead
		// of 15.
		server.setCounter(19);
		idleFor(AppResources.actual_click_me_cool_down_timer);
		hit(game, 1);
		idleFor(10);

		assertEquals(15 - 2 + 2, server.player(AppResources.id).coins);
		assertEquals(1, dialogsShown("10'S HITTER! COMPLETED!"));
	}

	@Test
	public void closingTheGameScreenStopsItsRepeatingTimers() throws Exception
	{
		start();
		ActivityController<HitTheJackpotActivity> screen = Robolectric.buildActivity(HitTheJackpotActivity.class).setup();
		screen.pause().stop().destroy();

		for (String name : new String[] { "specialHit_timer", "online_hitter_timer", "admobTimer" })
		{
			// The three timers are private fields read by reflection, so renaming any of them
			// makes getDeclaredField throw.
			Field field = HitTheJackpotActivity.class.getDeclaredField(name);
			field.setAccessible(true);
			assertFalse(name, shadowOf((CountDownTimer) field.get(screen.get())).hasStarted());
		}
	}

	@Test
	public void bannersShowTheSpecialHitTheOnlinePlayersAndTheRank() throws Exception
	{
		start();
		// The id is kept because start() is called again below and the player is looked up by it.
		int id = AppResources.id;
		server.player(id).name = "Dana";
		registerOther("Eli", 500);
		registerOther("Fay", 50);
		// This start opens the game screen with Dana at 0 behind Eli at 500 and Fay at 50, so rank
		// 3.
		HitTheJackpotActivity game = start();
		assertEquals("3", text(game, R.id.rankTV));
		assertEquals("-3", text(game, R.id.rankChangeTV));

		server.setCounter(99);
		// A counter of 99 plus this hit gives 100, which the special-hit banner reports with the
		// hitter's name.
		hit(game, 0);
		idleFor(40000);
		waitFor(() -> text(game, R.id.special_hit_valTV).equals("100 Hit!"));
		assertEquals("Hit by Dana", text(game, R.id.special_hit_userTV));

		List<String> lines = new ArrayList<>();
		((TextView) game.findViewById(R.id.num_of_hitters)).addTextChangedListener(new TextWatcher()
		{
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void afterTextChanged(Editable s)
			{
				lines.add(s.toString());
			}
		});
		registerOther("Gil", 5);
		// Dana, Eli, Fay and Gil make four players online.
		String online = "4 " + game.getString(R.string.online_hitters);
		// Up to 130 simulated seconds, with a real pause each step so HTTP answers handled on
		// background threads can arrive.
		for (int i = 0; i < 130 && !lines.contains(online); i++)
		{
			idleFor(1000);
			Thread.sleep(5);
		}
		assertTrue(lines.contains(online));

		// A score of 1000 puts Dana first; the next start reports the move from 3 to 1 as +2.
		server.player(id).score = 1000;
		HitTheJackpotActivity again = start();
		assertEquals("1", text(again, R.id.rankTV));
		assertEquals("+2", text(again, R.id.rankChangeTV));
	}
}
