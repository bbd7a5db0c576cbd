/*
 * Walks the player through four tutorial pages before the game, with guide_index (0 to 3) as the
 * page shown. The arrow listeners change guide_index and call updateUI. updateUI sets the title,
 * body text and four bullet icons for that page, and on the last page it swaps in a pressed
 * background and enables playBT. Moving forward from the last page, or pressing playBT, opens
 * HitTheJackpotActivity and closes this activity.
 */
package michael.crazy_money_button;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Guide extends Activity
{
	RelativeLayout guide_mailRL;
	Drawable guide_bg;
	ImageView bulletin1IV, bulletin2IV, bulletin3IV, bulletin4IV;
	int guide_index = 0;
	TextView titleTV, textTV;
	Button playBT;
	ImageView back_arrowIV, proceed_arrowIV;
	Context m_context = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.guide);
		
		m_context = this;
		
		// Stored as soon as the guide opens, so the flag is written even if the player leaves
		// before the last page.
		AppResources.setValueToShredPrefrences("is_first_time", false);
		
		// get xml design resources
		guide_mailRL = (RelativeLayout) findViewById(R.id.guide_mailRL);
		// Kept so that pages 0 to 2 can put the original background back after page 3 has replaced
		// it.
		guide_bg = guide_mailRL.getBackground();
		bulletin1IV = (ImageView) findViewById(R.id.bulletin1IV);
		bulletin2IV = (ImageView) findViewById(R.id.bulletin2IV);
		bulletin3IV = (ImageView) findViewById(R.id.bulletin3IV);
		bulletin4IV = (ImageView) findViewById(R.id.bulletin4IV);
		titleTV = (TextView) findViewById(R.id.titleTV);
		textTV = (TextView) findViewById(R.id.textTV);
		playBT = (Button) findViewById(R.id.playBT);
		back_arrowIV = (ImageView) findViewById(R.id.back_arrowIV);
		proceed_arrowIV = (ImageView) findViewById(R.id.proceed_arrowIV);
		
		// The first page is set up here directly rather than through updateUI, so playBT keeps the
		// enabled state its layout gives it until the first arrow click.
		titleTV.setText(getResources().getString(R.string.what_is_hit_the_jackpot_tutorial_title));
		textTV.setText(getResources().getString(R.string.what_is_hit_the_jackpot_tutorial_value));
		
		bulletin1IV.setImageResource(R.drawable.curent_page_icon);
		bulletin2IV.setImageResource(R.drawable.hole_icon);
		bulletin3IV.setImageResource(R.drawable.hole_icon);
		bulletin4IV.setImageResource(R.drawable.hole_icon);

		proceed_arrowIV.setOnClickListener(new OnClickListener() 
		{	
			@Override
			public void onClick(View v) 
			{
				// Forward runs from 0 to 3, and a click on page 3 starts the game instead of
				// advancing. For example, index 2 goes to 3 and enables playBT, and the next click
				// leaves the guide.
				if (guide_index < 3)
				{
					SoundManager.playSound(4);
					guide_index++;
					updateUI();
				}
				else
				{
					SoundManager.playSound(4);
					startMainActivity();
				}
			}
		});
		
		back_arrowIV.setOnClickListener(new OnClickListener() 
		{	
			@Override
			public void onClick(View v) 
			{
				// Back is ignored on page 0, with no sound, so the index never drops below zero.
				if (guide_index > 0)
				{
					SoundManager.playSound(4);
					guide_index--;
					updateUI();
				}
			}
		});
		
		playBT.setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// True only for ACTION_DOWN, so the game starts on press rather than on release.
				// Returning true consumes every touch event on the button.
				if(event.getAction() != MotionEvent.ACTION_UP && event.getAction() == MotionEvent.ACTION_DOWN)
				{
					SoundManager.playSound(4);
					startMainActivity();
				}
				return true;
			}
		});
		
		playBT.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
			}
		});
	}
	
	private void startMainActivity()
	{
		// finish() removes the guide from the back stack, so going back from the game does not
		// return here.
		Intent inten = new Intent(m_context, HitTheJackpotActivity.class);
		startActivity(inten);

		finish();
	}

	/**
	 * Each page lights exactly one bullet with the current-page icon and sets the other three to
	 * the hole icon. The ifs are checked separately against guide_index.
	 */
	@SuppressWarnings("deprecation") private void updateUI () 
	{		
		if (guide_index == 0)
		{
			titleTV.setText(getResources().getString(R.string.what_is_hit_the_jackpot_tutorial_title));
			textTV.setText(getResources().getString(R.string.what_is_hit_the_jackpot_tutorial_value));
			
			bulletin1IV.setImageResource(R.drawable.curent_page_icon);
			bulletin2IV.setImageResource(R.drawable.hole_icon);
			bulletin3IV.setImageResource(R.drawable.hole_icon);
			bulletin4IV.setImageResource(R.drawable.hole_icon);
		}
		if (guide_index == 1)
		{
			titleTV.setText(getResources().getString(R.string.how_to_play_tutorial_title_1));
			textTV.setText(getResources().getString(R.string.How_to_play_tutorial_value_1));
			
			bulletin1IV.setImageResource(R.drawable.hole_icon);
			bulletin2IV.setImageResource(R.drawable.curent_page_icon);
			bulletin3IV.setImageResource(R.drawable.hole_icon);
			bulletin4IV.setImageResource(R.drawable.hole_icon);
		}
		if(guide_index == 2)
		{
			titleTV.setText(getResources().getString(R.string.how_to_play_tutorial_title_2));
			textTV.setText(getResources().getString(R.string.How_to_play_tutorial_value_2));
			
			bulletin1IV.setImageResource(R.drawable.hole_icon);
			bulletin2IV.setImageResource(R.drawable.hole_icon);
			bulletin3IV.setImageResource(R.drawable.curent_page_icon);
			bulletin4IV.setImageResource(R.drawable.hole_icon);
		}
		// Pages 0 to 2 restore the layout's background and disable playBT; page 3 sets both. A
		// touch listener only gets events while its view is enabled.
		if (guide_index < 3)
		{
			guide_mailRL.setBackground(guide_bg);
			playBT.setEnabled(false);
		}
		if (guide_index == 3)
		{
			Drawable drawable = getResources().getDrawable( R.drawable.guide_bg_pressed);
			
			guide_mailRL.setBackground(drawable);
			
			playBT.setEnabled(true);

			titleTV.setText(getResources().getString(R.string.prizes_tutorial_title));
			textTV.setText(getResources().getString(R.string.prizes_tutorial_value));
			
			bulletin1IV.setImageResource(R.drawable.hole_icon);
			bulletin2IV.setImageResource(R.drawable.hole_icon);
			bulletin3IV.setImageResource(R.drawable.hole_icon);
			bulletin4IV.setImageResource(R.drawable.curent_page_icon);
		}
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		
		// Sound 5 plays on every resume, including the first start and each return to this screen.
		SoundManager.playSound(5);
	}
	
	@Override
	protected void onStop() 
	{
		super.onStop();
	}
}
