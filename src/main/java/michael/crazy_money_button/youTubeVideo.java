package michael.crazy_money_button;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens the video guide by its address and notes that it was shown.
 */
public class youTubeVideo extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AppResources.setValueToShredPrefrences("is_youtube_shown", true);
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.youtube_guide_url))));
		finish();
	}
}
