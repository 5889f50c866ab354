/*
 * Passes error and warning output to android.util.Log only while the shared singleton is enabled
 * and the message priority reaches the minimum level. Each method returns Log's result, or 0 when
 * the message is suppressed.
 */
package app.analytics;

import android.util.Log;

public class AnalyticsLogger {
    private static final int ERROR = Log.ERROR;
    private static final int WARN = Log.WARN;

    public static AnalyticsLogger INSTANCE = new AnalyticsLogger();

    public volatile boolean enabled = true;
    public volatile int level = Log.INFO;

    public int error(final String tag, final String message) {
        // Log priorities rise with severity, so at the default INFO (4) level ERROR (6) passes,
        // while a level above 6 silences errors too.
        if (!enabled || ERROR < level) {
            return 0;
        }
        return Log.e(tag, message);
    }

    public int errorWithThrowable(final String tag, final String message, final Throwable t) {
        if (!enabled || ERROR < level) {
            return 0;
        }
        return Log.e(tag, message, t);
    }

    public int warn(final String tag, final String message) {
        if (!enabled || WARN < level) {
            return 0;
        }
        return Log.w(tag, message);
    }
}
