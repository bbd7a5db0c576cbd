// Stand-in for the mobile ads listener: callbacks an interstitial would make (never made here).
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
