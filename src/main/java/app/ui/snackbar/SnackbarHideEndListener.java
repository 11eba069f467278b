/*
 * Holds a bar and an integer duration. When the attached animator ends, it passes that duration to
 * the bar's e method; other animator events do nothing.
 */
package app.ui.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarHideEndListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;
    public final int duration;

    public SnackbarHideEndListener(BaseTransientBottomBar bar, int duration) {
        this.bar = bar;
        this.duration = duration;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        bar.e(duration);
    }
}
