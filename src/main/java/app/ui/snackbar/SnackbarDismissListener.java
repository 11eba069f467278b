/*
 * Calls the bar's f method when the attached animator ends. Start, cancel and repeat keep
 * AnimatorListenerAdapter's empty defaults.
 */
package app.ui.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarDismissListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;

    public SnackbarDismissListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        bar.f();
    }
}
