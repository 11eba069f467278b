package app.ui.callback;

import android.view.View;

/**
 * Data binding callback: forwards clicks to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class ClickListenerImpl implements View.OnClickListener {
    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }

    final ClickCallback listener;
    final int sourceId;

    public ClickListenerImpl(ClickCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }
}
