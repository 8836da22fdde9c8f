/*
 * One playable entry: a file path, a display name, and a sound id that stays null until setSoundId
 * gives one.
 */
package midetix.com.soundboard;

public class Sound {

	// null for the Random item
	private String path;
	private String name;
	private Integer soundId;

	public Sound(String path, String name) {
		this.path = path;
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public String getName() {
		return name;
	}

	public Integer getSoundId() {
		return soundId;
	}

	public void setSoundId(int soundId) {
		this.soundId = soundId;
	}

	@Override
	public String toString() {
		return path;
	}
}
