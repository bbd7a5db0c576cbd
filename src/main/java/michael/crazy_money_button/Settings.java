/*
 * The settings screen: it shows the referral code, fills the sound and notification checkboxes and
 * the name field from AppResources, and saves changes. Toggling a checkbox writes its preference
 * at once, and the notification box also tells the server. The name is saved only when the save
 * handler runs and the text passes a length check.
 */
package michael.crazy_money_button;

import WebClient.RestHttpClientUsage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONException;

public class Settings extends Activity
{
	CheckBox soundCB;
	CheckBox notificationsCB;
	EditText nameET;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);

		soundCB = (CheckBox) findViewById(R.id.soundCB);
		notificationsCB = (CheckBox) findViewById(R.id.notificationsCB);
		nameET = (EditText) findViewById(R.id.nameET);
		((TextView) findViewById(R.id.refferalTV)).setText("Your referral code: " + AppResources.refferal_code);

		soundCB.setChecked(AppResources.is_play_sound);
		notificationsCB.setChecked(AppResources.is_send_notifications);
		nameET.setText(AppResources.user_name);

		// Listeners are attached after setChecked, so filling in the saved state neither fires
		// them nor rewrites preferences.
		soundCB.setOnCheckedChangeListener(new OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				AppResources.setValueToShredPrefrences("is_play_sound", isChecked);
				// The music stream is stopped whichever way the box turns; stopBackMusic does
				// nothing when no music stream is kept.
				SoundManager.stopBackMusic();
			}
		});

		notificationsCB.setOnCheckedChangeListener(new OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				AppResources.setValueToShredPrefrences("is_send_notifications", isChecked);
				// The same text, "true" or "false", is sent as both arguments.
				RestHttpClientUsage.updateUserNotifications(String.valueOf(isChecked), String.valueOf(isChecked));
			}
		});
	}

	public void saveName(View view)
	{
		String new_name = nameET.getText().toString();
		// Empty text is refused, and so is anything longer than 20 characters: a 21-character name
		// fails, while exactly 20 passes.
		if (new_name.isEmpty())
		{
			AppResources.showText(this, "Please enter a name");
		}
		else if (new_name.length() > 20)
		{
			AppResources.showText(this, "Please enter name up to 20 digits");
		}
		else
		{
			// Stored locally before the server call, and a JSONException is only printed, so the
			// new name stays saved either way.
			AppResources.setValueToShredPrefrences("user_name", new_name);
			try
			{
				RestHttpClientUsage.updateUserName(this, true);
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}

	public void contact(View view)
	{
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + AppResources.EMAIL_ADRESS));
		startActivity(Intent.createChooser(intent, "Contact us"));
	}

	public void back(View view)
	{
		finish();
	}
}
