/*
 * Checks push messages in two ways. A broadcast in the RECEIVE action carrying title and text
 * extras is handed on to a service, whose onHandleIntent the test runs directly, and the posted
 * notification is then read from NotificationManager. A first start must also leave the push
 * registration id on the server and in preferences.
 */
package michael.crazy_money_button;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends GameTest
{
	@Test
	public void pushMessageIsPostedAsANotificationThatOpensSplash() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "News").putExtra("text", "A new contest");

		app.sendBroadcast(message);
		idleFor(10);
		// The receiver's work is to start a service; Robolectric only records that intent, so the
		// test builds the service and handles it itself.
		Intent handed = shadowOf(app).getNextStartedService();
		Robolectric.buildService(GcmIntentService.class, handed).create().get().onHandleIntent(handed);

		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(GcmIntentService.NOTIFICATION_ID);
		assertEquals("News", shadowOf(notification).getContentTitle().toString());
		assertEquals("A new contest", shadowOf(notification).getContentText().toString());
		// Tapping the notification opens Splash.
		assertEquals(Splash.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void firstStartRegistersThePushIdWithTheServer() throws Exception
	{
		start();

		// The registration id is sent some time after start() returns, so it is waited for.
		waitFor(() -> server.player(AppResources.id).registration_id != null);
		assertEquals(server.player(AppResources.id).registration_id,
				AppResources.sharedPreferences.getString(AppResources.PROPERTY_REG_ID, ""));
	}
}
