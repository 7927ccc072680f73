// Stand-in for the ad SDK, which no registry serves: an empty view that the layouts inflate
// where a banner would be; it loads and shows no ad.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View implements Ad {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty here; the SDK's loadAd requests and shows a banner.
	 */
	public void loadAd(AdRequest request) {
	}
}
