// Stand-in for the ad SDK, which no registry serves: a request that no server answers.
package com.google.ads;

public class AdRequest {

	public enum ErrorCode {
		INVALID_REQUEST,
		NO_FILL,
		NETWORK_ERROR,
		INTERNAL_ERROR
	}
}
