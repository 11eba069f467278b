/*
 * When run, calls e with 3 on the a field of the held e_2 instance.
 */
package app.ui.snackbar;

import com.google.android.material.snackbar.e_2;

public class SnackbarRunnable implements Runnable {

    public final e_2 snackbarManager;

    public SnackbarRunnable(e_2 manager) {
        snackbarManager = manager;
    }

    @Override
    public void run() {
        snackbarManager.a.e(3);
    }
}
