/*
 * A named group of sounds; getSounds returns the live list, which callers fill by adding to it.
 */
package midetix.com.soundboard;

import java.util.ArrayList;

public class SoundCategory {

	private String name;
	private ArrayList<Sound> sounds = new ArrayList<>();

	public SoundCategory(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public ArrayList<Sound> getSounds() {
		return sounds;
	}
}
