/*
 * Adds to the base activity a required factory for its one fragment.
 */
package midetix.com.androidfactory;

import android.support.v4.app.Fragment;

public abstract class SingleFragmentActivity extends AndroidActivity {

	protected abstract Fragment createFragment();
}
