package billing;

/**
 * Stand-in for the app store's billing service. It answers every purchase unpaid; only a test's
 * own call to setPaidForTests makes the next purchases paid. No store is asked and nothing is
 * charged.
 */
public class Billing
{
	public interface PurchaseListener
	{
		void onPurchaseFinished(String inAppId, boolean is_paid);
	}

	private static boolean is_paid = false;

	public static void setPaidForTests(boolean paid)
	{
		is_paid = paid;
	}

	public static void purchase(String inAppId, PurchaseListener listener)
	{
		listener.onPurchaseFinished(inAppId, is_paid);
	}
}
