// Stand-in for the video ad publisher: no ad is ever playable; playAd() reports it unavailable.
package com.vungle.publisher;

import android.content.Context;

public class VunglePub {
	private static final VunglePub INSTANCE = new VunglePub();
	private final AdConfig globalAdConfig = new AdConfig();
	private EventListener[] listeners = new EventListener[0];

	private VunglePub() {
	}

	public static VunglePub getInstance() {
		return INSTANCE;
	}

	public void init(Context context, String appId) {
	}

	public void setEventListeners(EventListener... listeners) {
		this.listeners = listeners == null ? new EventListener[0] : listeners.clone();
	}

	public AdConfig getGlobalAdConfig() {
		return globalAdConfig;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public boolean isAdPlayable() {
		return false;
	}

	/**
	 * Unlike the real SDK, which plays a cached ad, this only reports unavailable to each
	 * listener.
	 */
	public void playAd() {
		for (EventListener l : listeners) {
			if (l != null) l.onAdUnavailable("No ad available (stand-in)");
		}
	}
}
