/*
 * Covers the launcher path through GameTest.start(). A first start registers the player and opens
 * the Guide, and a later start opens the game screen with the server's data. The Guide steps
 * between its pages and hands over to the game, and sounds stop once the stored sound flag is off.
 */
package michael.crazy_money_button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.TextView;

import gameserver.GameServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends GameTest
{
	@Test
	public void firstStartRegistersThePlayerAndOpensTheGuide() throws Exception
	{
		Activity screen = start();

		assertTrue(screen instanceof Guide);
		GameServer.Player player = server.player(AppResources.id);
		Context con = RuntimeEnvironment.getApplication();
		ObscuredSharedPreferences prefs = ObscuredSharedPreferences.getPrefs(con, con.getPackageName(), Context.MODE_PRIVATE);
		assertEquals(player.id, prefs.getInt("id", -99));
		// The id and referral code read through ObscuredSharedPreferences match the server, while
		// a plain read of the same preferences file gives something else for the code, so it isn't
		// stored as that plain text.
		assertEquals(player.referral_code, prefs.getString("refferal_code", ""));
		String stored = con.getSharedPreferences(con.getPackageName(), Context.MODE_PRIVATE).getString("refferal_code", "");
		assertNotEquals(player.referral_code, stored);
	}

	@Test
	public void secondStartOpensTheGameWithThePlayersData() throws Exception
	{
		start();
		int id = AppResources.id;
		// The score is changed only on the server, so the 1234 shown after the second start must
		// come from the server.
		server.player(id).score = 1234;

		Activity screen = start();

		assertTrue(screen instanceof HitTheJackpotActivity);
		assertEquals(id, AppResources.id);
		assertEquals("1234", ((TextView) screen.findViewById(R.id.scoreTV)).getText().toString());
	}

	@Test
	public void guidePagesStepAndPlayOpensTheGame() throws Exception
	{
		Guide guide = start();
		TextView titleTV = (TextView) guide.findViewById(R.id.titleTV);

		// Forward then back returns to the first page; three more forwards reach the prizes page.
		guide.findViewById(R.id.proceed_arrowIV).performClick();
		assertEquals(guide.getString(R.string.how_to_play_tutorial_title_1), titleTV.getText().toString());
		guide.findViewById(R.id.back_arrowIV).performClick();
		assertEquals(guide.getString(R.string.what_is_hit_the_jackpot_tutorial_title), titleTV.getText().toString());
		guide.findViewById(R.id.proceed_arrowIV).performClick();
		guide.findViewById(R.id.proceed_arrowIV).performClick();
		guide.findViewById(R.id.proceed_arrowIV).performClick();
		assertEquals(guide.getString(R.string.prizes_tutorial_title), titleTV.getText().toString());

		// The play button answers a touch-down event, so a touch is dispatched instead of a click.
		guide.findViewById(R.id.playBT).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));

		assertEquals(HitTheJackpotActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

	@Test
	public void soundsPlayUntilSoundIsTurnedOff() throws Exception
	{
		start();
		SoundManager.playSound(4);
		assertTrue(shadowOf(SoundManager.soundPool).wasResourcePlayed(R.raw.sound_4));

		// With the stored flag off, the background music is not played.
		AppResources.setValueToShredPrefrences("is_play_sound", false);
		SoundManager.playSound(RuntimeEnvironment.getApplication(), SoundManager.BACK_MUSIC);

		assertFalse(shadowOf(SoundManager.soundPool).wasResourcePlayed(R.raw.sound_20));
	}
}
