/*
 * Static error logging through android.util.Log, gated by logLevel: a message is written only when
 * logLevel is at most 6, and the default of 5 meets that.
 */
package passcode2;

import android.util.Log;

public class Logger2 {
    public static final int LOG_LEVEL_NONE = 0;
    public static int logLevel = 5;

    public static boolean isLoggable(int level) {
        return logLevel <= level;
    }

    public static void errorWithCause(String str, String str2, Throwable th) {
        if (isLoggable(6)) {
            Log.e(str, str2, th);
        }
    }

    public static void error(String str, String str2) {
        if (isLoggable(6)) {
            Log.e(str, str2);
        }
    }
}
