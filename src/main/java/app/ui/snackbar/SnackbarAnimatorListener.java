/*
 * When its animator starts, calls onAnimateOut on the bar's d field with delay 0 and duration 180.
 * When the animator ends, passes the stored duration to the bar's e method.
 */
package app.ui.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarAnimatorListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;
    public final int duration;

    public SnackbarAnimatorListener(BaseTransientBottomBar bar, int duration) {
        this.bar = bar;
        this.duration = duration;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        bar.d.onAnimateOut(0, 180);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        bar.e(duration);
    }
}
