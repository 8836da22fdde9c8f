/*
 * Parses a sounds XML stream into categories in document order; loadSounds then flattens them into
 * one list.
 */
package midetix.com.soundboard;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

// Reads <sounds><category name=".."><sound name=".." file=".."/></category></sounds>
public class SoundLoaderService {

	public ArrayList<SoundCategory> loadCategories(InputStream stream) throws IOException {
		ArrayList<SoundCategory> categories = new ArrayList<>();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(stream, "UTF-8");
			// Only start tags matter, and a sound joins the most recently opened category, so a
			// sound before any category makes get(-1) throw.
			for(int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if(event != XmlPullParser.START_TAG) {
					continue;
				}
				String name = parser.getAttributeValue(null, "name");
				if(parser.getName().equals("category")) {
					categories.add(new SoundCategory(name));
				} else if(parser.getName().equals("sound")) {
					categories.get(categories.size() - 1).getSounds().add(new Sound(parser.getAttributeValue(null, "file"), name));
				}
			}
		} catch (XmlPullParserException e) {
			// Parse errors leave as IOException, so callers handle one exception type.
			throw new IOException(e);
		} finally {
			// The stream is closed here on success and failure alike, so callers must not reuse
			// it.
			stream.close();
		}
		return categories;
	}

	// every sound of every category, in file order
	public ArrayList<Sound> loadSounds(InputStream stream) throws IOException {
		ArrayList<Sound> sounds = new ArrayList<>();
		for(SoundCategory category : loadCategories(stream)) {
			sounds.addAll(category.getSounds());
		}
		return sounds;
	}
}
