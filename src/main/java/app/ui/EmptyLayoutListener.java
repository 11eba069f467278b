/*
 * Global-layout listener that ignores its constructor argument and does nothing when layout
 * occurs.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class EmptyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public EmptyLayoutListener(HostActivity  target) {
  }

  @Override
  public final void onGlobalLayout() {
  }
}
