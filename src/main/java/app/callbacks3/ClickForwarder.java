/*
 * Click listener that passes each click to a ClickCallback along with the index fixed at
 * construction, so one callback can tell which of several views was clicked.
 */
package app.callbacks3;

import android.view.View;

/**
 * Forwards clicks to the callback together with the stored index.
 */
public final class ClickForwarder implements View.OnClickListener {
    public final ClickCallback callback;
    public final int index;

    public ClickForwarder(ClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(index, view);
    }

    public interface ClickCallback {
        void onItemClick(int index, View view);
    }
}
