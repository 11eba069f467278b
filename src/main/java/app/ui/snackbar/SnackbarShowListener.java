/*
 * At animation start, passes delay 70 and duration 180 to onAnimateIn on the bar's d field. At
 * animation end, calls the bar's f method, as SnackbarDismissListener does.
 */
package app.ui.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarShowListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public SnackbarShowListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        bar.d.onAnimateIn(70, 180);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        bar.f();
    }
}
