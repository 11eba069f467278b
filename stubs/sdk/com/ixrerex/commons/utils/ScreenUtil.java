// Stand-in for ScreenUtil of the document-verification SDK, which the registry does not serve
// (its packages are named com.ixrerex here; the parts of it that the tree holds are the app's own).
// dpToPx turns density-independent pixels into pixels of the context's display.
package com.ixrerex.commons.utils;

import android.content.Context;

public final class ScreenUtil {

    private ScreenUtil() {
    }

    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }
}
