package callback;

import android.view.View;

/**
 * Data binding callback: forwards clicks to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class ActionClickListener implements View.OnClickListener {
    public interface Listener {
        void onActionClick(int sourceId, View view);
    }

    public interface ActionClickHandler {
        void onClick(int sourceId, View view);
    }

    final Listener listener;
    final ActionClickHandler actionClickHandler;
    final int sourceId;

    public ActionClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.actionClickHandler = null;
        this.sourceId = sourceId;
    }

    public ActionClickListener(ActionClickHandler listener, int sourceId) {
        this.listener = null;
        this.actionClickHandler = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onActionClick(sourceId, view);
        }
        if (actionClickHandler != null) {
            actionClickHandler.onClick(sourceId, view);
        }
    }
}
