/*
 * Wraps a click listener for a Snackbar. Each click runs the wrapped listener first, then calls
 * the snackbar's b method with 1.
 */
package app.ui.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarClickListener implements View.OnClickListener {

    public final Snackbar snackbar;
    public final View.OnClickListener listener;

    public SnackbarClickListener(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        snackbar.b(1);
    }
}
