/*
 * Measures the milliseconds between start and end and logs them with a message.
 */
package midetix.com.androidfactory;

import android.content.Context;

public class TimeLogger {

    private Context context;
    private long startTime;

    public TimeLogger(Context context) {
        this.context = context;
    }

    public TimeLogger start() {
        startTime = System.currentTimeMillis();
        return this;
    }

    public void end(String message) {
        long endTime = System.currentTimeMillis();
        // Goes through AndroidUtils.log, so nothing is written when ENABLE_LOGS is false; for
        // example, a start at 1000 and an end at 1250 logs "msg (250ms)".
        AndroidUtils.log(message + " (" + (endTime - startTime) + "ms)");
    }
}
