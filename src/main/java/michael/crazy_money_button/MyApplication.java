package michael.crazy_money_button;

import android.app.Application;

/**
 * Tracks whether one of the game's screens is in the foreground.
 */
public class MyApplication extends Application
{
	private static boolean activityVisible;

	public static void activityResumed()
	{
		activityVisible = true;
	}

	public static void activityPaused()
	{
		activityVisible = false;
	}
}
