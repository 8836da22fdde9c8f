// Stand-in for the Google Mobile Ads SDK (not served here): a plain box marked as an ad that
// serves no ads and logs each request it is given.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;

public class AdView extends TextView {

	private String adUnitId;

	public AdView(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.LTGRAY);
	}

	/**
	 * The size is ignored here, while the real AdView sizes its banner by it.
	 */
	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		Bundle extras = request.getNetworkExtrasBundle(AdMobAdapter.class);
		boolean nonPersonalized = extras != null && "1".equals(extras.getString("npa"));
		Log.i("Ads", "Banner ad request for " + adUnitId + (nonPersonalized ? ": non-personalized" : ": personalized"));
	}
}
