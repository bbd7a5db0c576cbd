/*
 * Shows the prize list and the contest end date, refreshed on every resume. onResume registers a
 * local receiver for the "updatePrizes" broadcast, empties the shared AppResources.prizes_list and
 * calls RestHttpClientUsage.getPrizes. The receiver then binds that list to the ListView and shows
 * AppResources.end_date. onPause unregisters the receiver, so updates arrive only while the screen
 * is in front.
 */
package michael.crazy_money_button;

import WebClient.RestHttpClientUsage;

import adapters.PrizesItemAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONException;

public class Prizes extends Activity
{
	Context m_context = null;
	
	ImageView backBT;
	ListView scoresLV;
	TextView contestFinishTV;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{

		// The no-title feature must be requested before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prizes);
		
		m_context = this;

		backBT = (ImageView) findViewById(R.id.backBT);
		scoresLV = (ListView) findViewById(R.id.scoresLV);
		contestFinishTV = (TextView) findViewById(R.id.contestFinishTV);

		// The intro dialog shows while the in-memory flag AppResources.is_prizes_dialog_showed is
		// false. Its OK button writes the same key to shared preferences.
		if (!AppResources.is_prizes_dialog_showed)
		showFirstTimeDialog();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		if (id == R.id.action_settings)
		{
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed()
	{
		backToMain();
	}

	public void back(View view)
	{
		backToMain();
	}

	private void backToMain()
	{
		finish();
	}
	
	private void setPrizesList()
	{

		// A new adapter is built on each broadcast around the shared prizes_list, so the list
		// shows whatever that list holds when the broadcast arrives.
		PrizesItemAdapter adapter = new PrizesItemAdapter(m_context, AppResources.prizes_list);
		scoresLV.setAdapter(adapter);
		
	}

	@Override
	protected void onResume() 
	{
		super.onResume();

		// Registered before the request starts, so a reply broadcast cannot arrive while no
		// receiver is in place.
		LocalBroadcastManager.getInstance(m_context).registerReceiver(onNotice, new IntentFilter("updatePrizes"));
		
		try
		{
			AppResources.prizes_list.clear();
			RestHttpClientUsage.getPrizes(Prizes.this);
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
		LocalBroadcastManager.getInstance(m_context).unregisterReceiver(onNotice);
	}
	
	/**
	 * Runs on each "updatePrizes" broadcast. It rebinds the list, then sets the end-date text
	 * through runOnUiThread.
	 */
	private BroadcastReceiver onNotice = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			setPrizesList();
			
			Prizes.this.runOnUiThread(new Runnable()
			{

				@Override
				public void run()
				{
					contestFinishTV.setText(AppResources.end_date);
				}
			});
		}
	};
	
	public void showFirstTimeDialog()
	{
		SoundManager.playSound(5);

		final Dialog dialog = new Dialog(m_context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_confirm);

		TextView titleTV = (TextView) dialog.findViewById(R.id.titleTV);
		titleTV.setText("Prizes");
		
		TextView textTV = (TextView) dialog.findViewById(R.id.textTV);
		textTV.setText("Check out this screen to see outgoing contests and prizes!\n\nAt the top of the screen you can see the contest finish date");

		Button okBT = (Button) dialog.findViewById(R.id.okBT);
		okBT.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				AppResources.setValueToShredPrefrences("is_prizes_dialog_showed", true);
				SoundManager.playSound(4);
				dialog.dismiss();
			}
		});

		dialog.show();
	}
}
