/*
 * Base activity for these apps: onCreate shows a layout holding a fragment container and
 * initializes SettingsService, and replaceFragment swaps what that container shows.
 * initializeBannerAd adds an optional banner in the same parent. The banner's ad is requested only
 * after the personalization question has an answer, either the stored one or the one given in the
 * dialog.
 */
package midetix.com.androidfactory;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public abstract class AndroidActivity extends FragmentActivity {

	/**
	 * Settings a subclass returns from getConfig; in this class only hasBannerAds and adUnitId are
	 * read.
	 */
	public static class ActivityConfig {
		public String adUnitId;
		public boolean hasBannerAds;
		public boolean hasFab;
		public boolean hasInterstitialAds;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_android);
		SettingsService.get().initialize(getApplicationContext());
	}

	/**
	 * The default has every flag false and no ad unit, so without an override no banner is shown.
	 */
	protected ActivityConfig getConfig() {
		return new ActivityConfig();
	}

	// asks once whether ads may be personalized
	protected void initializeBannerAd() {
		if(!getConfig().hasBannerAds) {
			return;
		}
		// Uses the container from onCreate's layout, so call this after super.onCreate.
		final AdView adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(getConfig().adUnitId);
		((ViewGroup) findViewById(R.id.container).getParent()).addView(adView);
		if(SettingsService.get().isConsentAnswered()) {
			loadBannerAd(adView);
			return;
		}
		DialogInterface.OnClickListener answer = (dialog, which) -> {
			SettingsService.get().setPersonalizedAdsEnabled(which == DialogInterface.BUTTON_POSITIVE);
			loadBannerAd(adView);
		};
		// The dialog can't be cancelled, so only a button closes it, and both buttons share the
		// listener above.
		new AlertDialog.Builder(this).setMessage(R.string.consent_question).setCancelable(false)
				.setPositiveButton(R.string.consent_yes, answer).setNegativeButton(R.string.consent_no, answer).show();
	}

	private void loadBannerAd(AdView adView) {
		AdRequest.Builder request = new AdRequest.Builder();
		if(!SettingsService.get().isPersonalizedAdsEnabled()) {
			Bundle extras = new Bundle();
			extras.putString("npa", "1");
			request.addNetworkExtrasBundle(AdMobAdapter.class, extras);
		}
		adView.loadAd(request.build());
	}

	protected void replaceFragment(Fragment fragment, boolean addToBackStack) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment);
		if(addToBackStack) {
			transaction.addToBackStack(null);
		}
		transaction.commit();
	}
}
