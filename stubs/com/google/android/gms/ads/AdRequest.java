/*
 * Stand-in for the ad request of Google's mobile ads library, which no registry here serves: the
 * request that AdView.loadAd takes, built by its Builder.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
