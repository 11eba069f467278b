/*
 * Maps Material's ContentViewCallback animateContentIn and animateContentOut onto onAnimateIn and
 * onAnimateOut, passing the same delay and duration unchanged.
 */
package app.ui.snackbar;

import com.google.android.material.snackbar.ContentViewCallback;

public interface SnackbarAnimationUpdater extends ContentViewCallback {

    @Override
    default void animateContentIn(int delay, int duration) {
        onAnimateIn(delay, duration);
    }

    @Override
    default void animateContentOut(int delay, int duration) {
        onAnimateOut(delay, duration);
    }

    void onAnimateIn(int delay, int duration);

    void onAnimateOut(int delay, int duration);

}
