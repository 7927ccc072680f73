// Stand-in for the ad SDK, which no registry serves: the stand-in itself never calls these.
package com.google.ads;

public interface AdListener {

	void onReceiveAd(Ad ad);

	void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

	void onPresentScreen(Ad ad);

	void onDismissScreen(Ad ad);

	void onLeaveApplication(Ad ad);
}
