/*
 * Shows the top players and the player's own rank. On every resume it registers a local receiver
 * for "updateScores", clears the shared top-score list and asks the server for
 * NUMBER_OF_TOP_SCORES entries. When the broadcast arrives, the receiver builds a new adapter over
 * that list and shows my_score's rank. The receiver is removed on pause, so a broadcast that
 * arrives while the screen is paused does not touch its views.
 */
package michael.crazy_money_button;

import WebClient.RestHttpClientUsage;

import adapters.RankingsItemAdapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONException;

public class Rankings extends Activity
{
	ListView scoresLV;
	TextView myRankTV;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rankings);

		scoresLV = (ListView) findViewById(R.id.scoresLV);
		myRankTV = (TextView) findViewById(R.id.myRankTV);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Registered before the request is sent, so the answer's broadcast has a listener.
		LocalBroadcastManager.getInstance(this).registerReceiver(onNotice, new IntentFilter("updateScores"));
		try
		{
			// Emptied before each fetch, so a second visit does not list the players twice.
			AppResources.top_scores_list.clear();
			RestHttpClientUsage.getTopScores(this, AppResources.NUMBER_OF_TOP_SCORES);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(onNotice);
	}

	public void back(View view)
	{
		finish();
	}

	private BroadcastReceiver onNotice = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// A new adapter on each broadcast makes the list show the list's refilled contents.
			scoresLV.setAdapter(new RankingsItemAdapter(Rankings.this, AppResources.top_scores_list));
			myRankTV.setText("Your rank: " + AppResources.my_score.getRank());
		}
	};
}
