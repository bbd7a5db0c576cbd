// Stand-in for the video ad settings; only remembers what it is told.
package com.vungle.publisher;

public class AdConfig {
	private boolean incentivized;
	private boolean soundEnabled = true;

	public void setIncentivized(boolean incentivized) {
		this.incentivized = incentivized;
	}

	public void setSoundEnabled(boolean soundEnabled) {
		this.soundEnabled = soundEnabled;
	}
}
