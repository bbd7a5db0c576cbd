/*
 * Shows the challenges screen with no title bar: AppResources builds its challenge list, which
 * ChallengeItemAdapter then binds to the ListView; back just closes the screen.
 */
package michael.crazy_money_button;

import adapters.ChallengeItemAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

public class Challenges extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Must come before setContentView, which would otherwise make the feature request throw.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.challenges);

		AppResources.setUpChallenges();
		ListView challengesLV = (ListView) findViewById(R.id.challengesLV);
		challengesLV.setAdapter(new ChallengeItemAdapter(this, AppResources.challenges_list));
	}

	public void back(View view)
	{
		finish();
	}
}
