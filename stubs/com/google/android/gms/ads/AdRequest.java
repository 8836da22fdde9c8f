// Stand-in for the Google Mobile Ads SDK (not served here): a request with the extras for AdMob.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {

	private Bundle extras;

	public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
		return extras;
	}

	public static class Builder {

		private final AdRequest request = new AdRequest();

		/**
		 * This ignores adapterClass and keeps only the last bundle, unlike the SDK, which keeps
		 * extras per adapter.
		 */
		public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
			request.extras = networkExtras;
			return this;
		}

		public AdRequest build() {
			return request;
		}
	}
}
