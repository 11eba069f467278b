// Stand-in for MobileSDK of the document-verification SDK, which the
// registry does not serve (its packages are named com.ixrerex here; the parts of it that the tree
// holds are the app's own).
// isRooted looks for an su binary in the usual places on the device.
package com.ixrerex;

import android.content.Context;
import java.io.File;

public class MobileSDK {

    private static final String[] SU_PATHS = {
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
        "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"
    };

    public static boolean isRooted(Context context) {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
