/*
 * Keeps the personalized-ads consent choice as a singleton that holds the flag in memory and also
 * writes it to the private "prefs" shared preferences. Call initialize with a context before the
 * other methods, because saving and the answered check reach preferences through that stored
 * context.
 */
package midetix.com.androidfactory;

import android.content.Context;

public class SettingsService {

	private static final String PREF_FILE_NAME = "prefs";

	private static final String PREF_PERSONALIZED_ADS_KEY = "pa";

	private static SettingsService instance;

	private Context context;
	private boolean isPersonalizedAdsEnabled;

	private SettingsService() { }

	public static SettingsService get() {
		if(instance == null) {
			instance = new SettingsService();
		}
		return instance;
	}

	public void initialize(Context context) {
		this.context = context;
		// A missing key reads as false, so personalized ads stay off until a choice has been
		// saved.
		isPersonalizedAdsEnabled = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getBoolean(PREF_PERSONALIZED_ADS_KEY, false);
	}

	private void saveBoolean(String key, boolean value) {
		context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
	}

	public void setPersonalizedAdsEnabled(boolean value) {
		this.isPersonalizedAdsEnabled = value;
		saveBoolean(PREF_PERSONALIZED_ADS_KEY, value);
	}

	/**
	 * Checks whether the key exists rather than its value, so a saved false still counts as an
	 * answer.
	 */
	public boolean isConsentAnswered() {
		return context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).contains(PREF_PERSONALIZED_ADS_KEY);
	}

	public boolean isPersonalizedAdsEnabled() {
		return isPersonalizedAdsEnabled;
	}
}
