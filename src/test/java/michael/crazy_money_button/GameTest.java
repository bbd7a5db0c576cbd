package michael.crazy_money_button;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import WebClient.RestHttpClient;
import gameserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

	@After
	public void stopServer()
	{
		server.stop();
	}

	/** Runs the main looper until the condition holds, for ten seconds at most. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean())
		{
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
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
		AppResources.logged_users = 0;
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// registerUser and getUserData both set the players online.
		waitFor(() -> AppResources.logged_users > 0);
		idleFor(4500);
		return next(splash);
	}
}
