/*
 * Returns a random list element, each index equally likely; an empty list throws.
 */
package midetix.com.androidfactory;

import java.util.List;

public final class JavaUtils {

	public static <T> T randomItem(List<T> list) {
		return list.get((int) (Math.random() * list.size()));
	}
}
