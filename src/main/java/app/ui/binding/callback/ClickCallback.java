package app.ui.binding.callback;

import android.view.View;

/**
 * Data binding callback: forwards clicks to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class ClickCallback implements View.OnClickListener {
    public interface Listener {
        void onListenerClick(int sourceId, View view);
    }

    final Listener listener;
    final int sourceId;

    public ClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onListenerClick(sourceId, view);
    }
}
