// Stand-in for the ad SDK, which no registry serves: no ad arrives, so none of the listener's
// callbacks fires unless a test calls it.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	/**
	 * The listener is dropped here; the SDK calls it as ads load, open and close.
	 */
	public void setAdListener(AdListener listener) {
	}

	public void show() {
	}
}
