/*
 * Runs the game for viewing rather than checking. It starts GameServer with port 0, reads its real
 * port back, and loads the data file named by the data system property or the default. It then
 * opens Splash and follows each activity the current screen starts, saving a PNG of each into
 * target/screens. Native graphics mode makes drawing produce real pixels.
 */
package michael.crazy_money_button;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import WebClient.RestHttpClient;
import gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the game-server stand-in and the launcher Splash under
 * Robolectric, lets the game go on as on a device, and writes a PNG of each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame
{
	@Test
	public void start() throws Exception
	{
		GameServer server = GameServer.start(0, System.getProperty("data", GameTest.DATA_FILE));
		RestHttpClient.server_ip = "127.0.0.1";
		RestHttpClient.server_port = String.valueOf(server.port());

		Activity screen = Robolectric.buildActivity(Splash.class).setup().get();
		// Three rounds of 1.5 simulated seconds, each with a real pause, let the splash's requests
		// be answered on their background threads.
		for (int i = 0; i < 3; i++)
		{
			GameTest.idleFor(1500);
			Thread.sleep(200);
		}
		shot(screen, "splash");
		GameTest.idleFor(1000);
		// Ends when the shown screen has started no further activity; peek leaves the intent for
		// next() to take.
		while (shadowOf(screen).peekNextStartedActivity() != null)
		{
			screen = GameTest.next(screen);
			GameTest.idleFor(1000);
			shot(screen, screen.getClass().getSimpleName());
		}
		server.stop();
	}

	static void shot(Activity activity, String name) throws Exception
	{
		View view = activity.getWindow().getDecorView();
		// The bitmap takes the size of the laid-out decor view.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file))
		{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: " + file.getAbsolutePath());
	}
}
