/*
 * Runs a single-screen soundboard. onCreate points the volume keys at the media stream, starts the
 * banner ad, parses sounds.xml into the sounds list, puts a Random entry first, loads everything
 * into a SoundPlayer and then shows the subclass fragment. Taps arrive as list indexes, and 0
 * means a random real sound.
 */
package midetix.com.soundboard;

import android.content.res.AssetManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import midetix.com.androidfactory.AndroidUtils;
import midetix.com.androidfactory.JavaUtils;
import midetix.com.androidfactory.SingleFragmentActivity;
import midetix.com.androidfactory.TimeLogger;

public abstract class SoundboardActivity extends SingleFragmentActivity implements SoundboardFragment.SoundClickListener  {

    protected ArrayList<Sound> sounds;
    protected SoundPlayer player;

    protected static final String XML_FILE = "sounds.xml";

    @Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
        // Set the volume control to the media stream, because that's what we have
        // (otherwise pressing the volume buttons change ringer/notification)
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
	    initializeBannerAd();
        initializeSounds();
	    Fragment fragment = createFragment();
        replaceFragment(fragment, false);
	}

    private void initializeSounds() {
        // Times the XML parse and then, after restarting, the pool load, as two separate log
        // entries.
        TimeLogger logger = new TimeLogger(this).start();
        AssetManager assets = getAssets();
        try {
            InputStream stream = assets.open(XML_FILE);
            SoundLoaderService loader = new SoundLoaderService();
            sounds = loader.loadSounds(stream);
            logger.end("SoundLoaderService loadSounds");
        } catch (IOException e) {
            AndroidUtils.error("Missing sounds.xml file ", e);
        }

        // Add RANDOM sound at index 0
        sounds.add(0, new Sound(null, "Random"));

        player = new SoundPlayer(this);
        logger.start();
        // The Random entry has a null path, so the player skips it and it never gets a sound ID.
        player.loadSounds(sounds);
        logger.end("player loadSounds");
    }

    @Override
    public void onSoundClicked(int index) {
        // Random picks among the real sounds, past the Random item at index 0
        Sound sound = index == 0 ? JavaUtils.randomItem(sounds.subList(1, sounds.size())) : sounds.get(index);
        player.playSound(sound);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
