package app.binding2.listeners;

import android.view.View;

/**
 * Data binding callback: forwards clicks to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class ActionClickListener implements View.OnClickListener {
    public interface ActionClickHandler {
        void onClick(int sourceId, View view);
    }

    final ActionClickHandler listener;
    final int sourceId;

    public ActionClickListener(ActionClickHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }
}
