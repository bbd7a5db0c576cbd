package michael.crazy_money_button;

import WebClient.RestHttpClientUsage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Window;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * The launcher: loads the player's data, plays the splash animation, then opens the guide on the
 * first run or the game after it.
 */
public class Splash extends Activity
{
	private static final long SPLASH_TIME = 4500;
	private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		new AppResources(this);

		// A new player has an id only when registerUser answers.
		if (AppResources.is_registered)
		{
			registerPushIfNeeded();
		}
		else
		{
			LocalBroadcastManager.getInstance(this).registerReceiver(onRegistered, new IntentFilter("updateAfterReg"));
		}

		AnimationUtills.startSplashAnimation(findViewById(R.id.splash_oneIV), findViewById(R.id.splash_twoTV),
				findViewById(R.id.splash_threeTV), this);

		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				Class<?> next = AppResources.is_first_time ? Guide.class : HitTheJackpotActivity.class;
				startActivity(new Intent(Splash.this, next));
				finish();
			}
		}, SPLASH_TIME);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(onRegistered);
	}

	private BroadcastReceiver onRegistered = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			registerPushIfNeeded();
		}
	};

	/**
	 * Once per install: the device's push id is stored and sent to the game server.
	 */
	private void registerPushIfNeeded()
	{
		if (!AppResources.sharedPreferences.getString(AppResources.PROPERTY_REG_ID, "").isEmpty())
		{
			return;
		}
		final GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(getApplicationContext());
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					final String reg_id = gcm.register(SENDER_ID);
					AppResources.setValueToShredPrefrences(AppResources.PROPERTY_REG_ID, reg_id);
					// The server is asked from the main thread, whose looper gets the answer.
					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							RestHttpClientUsage.setRegistrationID(reg_id);
						}
					});
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}).start();
	}
}
