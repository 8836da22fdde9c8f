package midetix.com.androidfactory;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class AndroidUtils {

	private static final String TAG = "MyAndroidLog";

	// shows a toast with the given text for a long time
	public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	/**
	 * Global switch read on every call; turning it off silences both debug and error output from
	 * this class.
	 */
	public static boolean ENABLE_LOGS = true;

	public static void log(String message) {
		if(ENABLE_LOGS) {
			Log.d(TAG, message);
		}
	}

	// prints error message in the log
	public static void error(String message, Exception e) {
		if(ENABLE_LOGS) {
			Log.e(TAG, message, e);
		}
	}

	// prints an error message in the log
	public static void error(String message) {
		// Passes a null exception, so only the message is logged with no stack trace.
		error(message, null);
	}
}
