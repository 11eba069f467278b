/*
 * Per-thread slot for a k3.b_2 over Rect; get() returns null until set.
 */
package app.insets;

import android.graphics.Rect;

public final class RectPools {
  public static final ThreadLocal<k3.b_2<Rect, Rect>> RECT_POOL = new ThreadLocal<>();
}
