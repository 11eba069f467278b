/*
 * Loads a drawable resource through AppCompat's internal resource manager singleton, with the lint
 * restricted-API warning suppressed for that call.
 */
package app.ui.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;

@SuppressLint("RestrictedAPI") public final class ResourceDrawables {
    public static Drawable getDrawable(Context context, int resid) {
        Drawable drawable = ResourceManagerInternal.get().getDrawable(context, resid);
        return drawable;
    }
}
