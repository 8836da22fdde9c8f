/*
 * Configures the app's soundboard screen with banner ads only, with no floating button or
 * interstitials, and a three-column grid with a picture and five colors. The base class loads the
 * sounds before it asks for the fragment, so the inherited sounds list is already filled when
 * createFragment runs.
 */
package midetix.com.eddiemurphysoundboard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import midetix.com.androidfactory.AndroidActivity;
import midetix.com.soundboard.SoundboardActivity;
import midetix.com.soundboard.SoundboardFragment;

public class MainActivity extends SoundboardActivity {

	@Override
    protected AndroidActivity.ActivityConfig getConfig() {
    	AndroidActivity.ActivityConfig config = new AndroidActivity.ActivityConfig();
    	config.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    	config.hasBannerAds = true;
        config.hasFab = false;
        config.hasInterstitialAds = false;
    	return config;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	}

	@Override
	protected Fragment createFragment() {
        SoundboardFragment.SoundboardFragmentConfig config = new SoundboardFragment.SoundboardFragmentConfig();
        config.columnCount = 3;
        config.pictureId = R.drawable.eddie;
        config.colors = new int[]{
                ContextCompat.getColor(this, R.color.lightBrilliantGamboge),
                ContextCompat.getColor(this, R.color.lightBrilliantRed),
                ContextCompat.getColor(this, R.color.lightRose),
                ContextCompat.getColor(this, R.color.vividOrange),
                ContextCompat.getColor(this, R.color.luminousVividPurple)
        };
        // Passes the same list the activity plays from, so a grid position matches the index that
        // onSoundClicked receives.
        SoundboardFragment fragment = SoundboardFragment.newInstance(sounds, config);
        // Registering the activity sends each tap to its onSoundClicked.
        fragment.setListener(this);
        return fragment;
	}
}
