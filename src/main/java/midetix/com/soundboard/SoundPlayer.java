/*
 * Wraps a SoundPool that plays audio files from the assets sounds folder. loadSounds creates the
 * pool when there is none and loads each sound, storing its pool ID on the Sound. playSound plays
 * only sounds that received an ID. release frees the pool, so the next loadSounds starts a new
 * one.
 */
package midetix.com.soundboard;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import midetix.com.androidfactory.AndroidUtils;

public class SoundPlayer {

    private SoundPool soundpool;
    private AssetManager assets;
    private List<Sound> sounds;

    private static final String SOUNDS_FOLDER = "sounds/";
    /**
     * With a single stream, starting a sound stops the one already playing.
     */
    private static final int MAX_SOUNDS = 1;

    public SoundPlayer(Context context) {
        assets = context.getAssets();
        sounds = new ArrayList<>();
    }

    public void loadSounds(ArrayList<Sound> newSounds) {
        // Allow MAX_SOUNDS at the same time
        if(soundpool == null) {
            soundpool = new SoundPool(MAX_SOUNDS, AudioManager.STREAM_MUSIC, 0);
        }
        sounds = newSounds;

        for(Sound sound : newSounds) {
            loadSound(sound);
        }
    }

    private void loadSound(Sound sound) {
        if (sound.getPath() == null) {
            // Items without a path, such as the Random entry, get no ID, and playSound ignores
            // them.
            return;
        }
        try (AssetFileDescriptor afd = assets.openFd(SOUNDS_FOLDER + sound.getPath())) {
            int soundId = soundpool.load(afd, 1);
            sound.setSoundId(soundId);
        }
        catch (IOException e) {
            AndroidUtils.error("Could not load " + sound, e);
        }
    }

    public void playSound(Sound sound) {
        if(sound.getSoundId() != null) {
            // Plays at full volume on both channels, with no looping and at normal speed.
            soundpool.play(sound.getSoundId(), 1, 1, 1, 0, 1f);
        }
    }

    public void release() {
        if(soundpool != null) {
            soundpool.release();
            soundpool = null;
        }
    }

    /**
     * The sounds of the last loadSounds call, empty before it.
     */
    public List<Sound> getSounds() {
        return sounds;
    }

}
