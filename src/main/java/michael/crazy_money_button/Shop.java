/*
 * The shop screen lists AppResources.premium_products_list through ShopAdapter and rebuilds the
 * adapter when an "updateShopList" local broadcast arrives while the screen is resumed.
 * startPurchaseFlow marks a purchase as in progress, records its type and hands the in-app id to
 * Billing. When Billing reports back, the flag is cleared and, if the purchase was paid,
 * givePurchase grants the item according to its type.
 */
package michael.crazy_money_button;

import WebClient.RestHttpClientUsage;

import adapters.ShopAdapter;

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

import billing.Billing;

import org.json.JSONException;

public class Shop extends Activity
{
	ListView shopLV;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop);

		shopLV = (ListView) findViewById(R.id.shopLV);
		setShopList();
	}

	private void setShopList()
	{
		shopLV.setAdapter(new ShopAdapter(this, AppResources.premium_products_list));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The receiver lives only between resume and pause, so list updates reach the screen only
		// while it is showing.
		LocalBroadcastManager.getInstance(this).registerReceiver(onNotice, new IntentFilter("updateShopList"));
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

	public void startPurchaseFlow(String inAppId, final int type)
	{
		// Both values are set before Billing starts, so they hold for the whole purchase; the flag
		// is cleared in the listener whether or not the purchase was paid.
		AppResources.is_in_purchase_process = true;
		AppResources.purchase_type = type;
		Billing.purchase(inAppId, new Billing.PurchaseListener()
		{
			@Override
			public void onPurchaseFinished(String inAppId, boolean is_paid)
			{
				AppResources.is_in_purchase_process = false;
				if (is_paid)
				{
					givePurchase(type);
				}
				else
				{
					AppResources.showText(Shop.this, "The purchase did not go through");
				}
			}
		});
	}

	private void givePurchase(int type)
	{
		try
		{
			// The type is chosen by range: 0 to 3 add the coin amount for that pack, 4 or 5 raise
			// a cool-down timer level, and anything above 5 sends a multiplier update. Type 2 adds
			// getCoinsByProductType(2) coins, and type 7 goes to the server.
			if (type <= 3)
			{
				AppResources.addToUser(this, AppResources.getCoinsByProductType(type));
			}
			else if (type <= 5)
			{
				AppResources.updateCoolDownTimerLevel(this, type);
			}
			else
			{
				RestHttpClientUsage.updateUserMultipication(type);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	private BroadcastReceiver onNotice = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			setShopList();
		}
	};
}
