package michael.crazy_money_button;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import WebClient.RestHttpClient;
import com.loopj.android.http.AsyncHttpClient;
import gameserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the game under Robolectric against the game-server stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest
{
	static final String DATA_FILE = "stubs/gameserver/data.json";
	GameServer server;

	String dataFile()
	{
		return null;
	}

	@Before
	public void startServer()
	{
		server = GameServer.start(0, dataFile());
		RestHttpClient.server_ip = "127.0.0.1";
		RestHttpClient.server_port = String.valueOf(server.port());
	}

	/** As in a new process, the first game screen runs a single counter timer. */
	@Before
	public void newProcess()
	{
		AppResources.is_first_time_init = true;
	}

	@After
	public void stopServer() throws Exception
	{
		// The test's requests end against its own server, and their answers reach this test: left
		// running, they would fail against the stopped server, retry (each retry's sleep moves
		// Robolectric's clock on) and answer into the next test. cancelAllRequests can't stop
		// them: it cancels only requests sent with a Context. Answers are parsed on threads of
		// their own before they reach the main looper, so all has to stay quiet for a while.
		Field client = RestHttpClient.class.getDeclaredField("client");
		client.setAccessible(true);
		ThreadPoolExecutor requests = (ThreadPoolExecutor) ((AsyncHttpClient) client.get(null)).getThreadPool();
		long[] busy = { System.currentTimeMillis() };
		waitFor(() ->
		{
			if (requests.getActiveCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle())
			{
				busy[0] = System.currentTimeMillis();
			}
			return System.currentTimeMillis() - busy[0] > 50;
		});
		server.stop();
		// LocalBroadcastManager is a JVM-wide singleton: drop the screens this test registered.
		Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/** Runs the main looper until the condition holds, for ten seconds at most. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean())
		{
			assertTrue("timed out: users " + AppResources.logged_users + " rank change " + AppResources.change_in_rank + " id " + AppResources.id, System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** How many dialogs with this title or text have been shown. */
	static int dialogsShown(String text)
	{
		int shown = 0;
		for (Dialog dialog : ShadowDialog.getShownDialogs())
		{
			for (int id : new int[] { R.id.titleTV, R.id.textTV })
			{
				TextView view = (TextView) dialog.findViewById(id);
				if (view != null && view.getText().toString().startsWith(text))
				{
					shown++;
				}
			}
		}
		return shown;
	}

	static String lastToast()
	{
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textToShow)).getText().toString();
	}

	static void idleFor(long millis)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Starts the screen that the activity asked for, as Android would. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) throws ClassNotFoundException
	{
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the launcher, lets the server answer and the splash run, and returns the next screen. */
	static <T extends Activity> T start() throws Exception
	{
		// registerUser and getUserData set the players online; getUserRank sets a known player's
		// change in rank.
		Context con = RuntimeEnvironment.getApplication();
		boolean known = ObscuredSharedPreferences.getPrefs(con, con.getPackageName(), 0).getBoolean("is_registered", false);
		AppResources.logged_users = 0;
		AppResources.change_in_rank = known ? Integer.MIN_VALUE : 0;
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		waitFor(() -> AppResources.logged_users > 0 && AppResources.change_in_rank != Integer.MIN_VALUE);
		idleFor(4500);
		return next(splash);
	}
}
