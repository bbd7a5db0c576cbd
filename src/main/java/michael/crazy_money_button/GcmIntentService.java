package michael.crazy_money_button;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

/**
 * This {@code IntentService} does the actual handling of the GCM message.
 * {@code GcmBroadcastReceiver} (a {@code WakefulBroadcastReceiver}) holds a
 * partial wake lock for this service while the service does its work. When the
 * service is finished, it calls {@code completeWakefulIntent()} to release the
 * wake lock.
 */
public class GcmIntentService extends IntentService
{
	/**
	 * Every message is posted under this one fixed ID, so a new message replaces the previous
	 * notification instead of adding another.
	 */
	public static final int NOTIFICATION_ID = 1;

	private NotificationManager mNotificationManager;

	NotificationCompat.Builder builder;
	private static final String TAG = "GcmIntentService";

	public GcmIntentService()
	{
		super("GcmIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		// The getMessageType() intent parameter must be the intent you received
		// in your BroadcastReceiver.
		String messageType = gcm.getMessageType(intent);
	    // An empty bundle skips all handling, but the wake lock is still released below.
	    if (!extras.isEmpty())
	    {  // has effect of unparcelling Bundle
	       /*
	        * Filter messages based on message type. Since it is likely that
	        * GCM will be extended in the future with new message types, just
	        * ignore any message types you're not interested in, or that you
	        * don't recognize.
	        */
	      if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) 
	      {
	         Log.i(TAG, "Send error: " + extras.toString());
	         
	      } 
	      else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) 
	      {
	         Log.i(TAG, "Deleted messages on server: " + extras.toString());
	         
	      // If it's a regular GCM message, post a notification.
	      } 
	      else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) 
	      {
	         Log.i(TAG, "Received: " + extras.toString());
	         // If the payload lacks "title" or "text", getString returns null and the notification
	         // is posted without that field.
	         sendNotification(extras.getString("title"),extras.getString("text"));
	      }
	    }
	    
	    // Release the wake lock provided by the WakefulBroadcastReceiver.
	    GcmBroadcastReceiver.completeWakefulIntent(intent);
	}
	
	// Put the message into a notification and post it.
	private void sendNotification(String title ,String text)
	{
		mNotificationManager = (NotificationManager) this
			.getSystemService(Context.NOTIFICATION_SERVICE);

		// Tapping the notification opens Splash. Request code 0 and flags 0 mean every
		// notification shares this same PendingIntent.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				new Intent(this, Splash.class), 0);
	    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

	    // The device vibrates for 1000 ms as soon as the message is handled. This is separate from
	    // the notification's own pattern: wait 1500 ms, vibrate 1500 ms, pause 1500 ms.
	    v.vibrate(1000);
		NotificationCompat.Builder mBuilder =
				new NotificationCompat.Builder(this)
		        .setSmallIcon(R.drawable.cmb_rounded)
		        .setContentTitle(title)
		        .setVibrate(new long[]{1500, 1500, 1500})
		        .setContentText(text).setAutoCancel(true);

		mBuilder.setContentIntent(contentIntent);
	try {
		// A failure to post is only logged. Because it is caught here, onHandleIntent still goes
		// on to release the wake lock.
		mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
	} catch (Exception e) {
		e.printStackTrace();
		Log.w("GCM", "Exception from push message");
	}
	}
}
