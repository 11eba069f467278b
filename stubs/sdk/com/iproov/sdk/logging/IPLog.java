// Stand-in for IPLog, the logger of the iProov face-capture SDK (com.iproov.sdk), which the
// registry does not serve. Writes to the Android log.
package com.iproov.sdk.logging;

import android.util.Log;

public final class IPLog {

    private IPLog() {
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
