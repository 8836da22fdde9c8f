/*
 * Runs a two-level soundboard: first a list of categories, then the sounds of the chosen category.
 * Categories are parsed from the sounds.xml asset on creation. Each category click rebuilds the
 * shared player with that category's sounds and shows a sound fragment, and sound clicks index
 * into the player's current list. Subclasses supply both fragments.
 */
package midetix.com.soundboard;

import android.content.res.AssetManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import midetix.com.androidfactory.AndroidActivity;
import midetix.com.androidfactory.AndroidUtils;

public abstract class CategoryActivity extends AndroidActivity implements SoundboardFragment.SoundClickListener, CategoryFragment.CategoryClickListener {

    protected SoundPlayer player;
    // Categories loaded from the XML file
    protected ArrayList<SoundCategory> categories;

    protected static final String XML_FILE = "sounds.xml";

    @Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
        // Set the volume control to the media stream, because that's what we have
        // (otherwise pressing the volume buttons change ringer/notification)
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
	    initializeBannerAd();
        initializeCategories();
        Fragment fragment = createCategoryFragment();
        replaceFragment(fragment, false);
	}

    private void initializeCategories() {
        AssetManager assets = getAssets();
        try {
            InputStream stream = assets.open(XML_FILE);
            SoundLoaderService loader = new SoundLoaderService();
            categories = loader.loadCategories(stream);
        } catch (IOException e) {
            AndroidUtils.error("Missing sounds.xml file ", e);
        }

        player = new SoundPlayer(this);
    }

    @Override
    public void onCategoryClicked(int position) {
        SoundCategory category = categories.get(position);

        // Reload the sounds of the selected category
        player.release();
        player.loadSounds(category.getSounds());

        Fragment fragment = createSoundboardFragment(category);
        replaceFragment(fragment, true);
    }

    @Override
    public void onSoundClicked(int position) {
        // The position indexes the list from the last loadSounds call, which is the category
        // clicked most recently.
        player.playSound(player.getSounds().get(position));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the pool; release does nothing if the pool is already gone.
        player.release();
    }

    public abstract CategoryFragment createCategoryFragment();
    public abstract SoundboardFragment createSoundboardFragment(SoundCategory category);
}
