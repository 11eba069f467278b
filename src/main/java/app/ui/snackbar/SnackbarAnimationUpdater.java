package app.ui.snackbar;

/**
 * Called with two int values at animation start: 70 and 180 when showing, 0 and 180 when hiding.
 */
public interface SnackbarAnimationUpdater {

    void onAnimateIn(int value1, int value2);

    void onAnimateOut(int value1, int value2);

}
