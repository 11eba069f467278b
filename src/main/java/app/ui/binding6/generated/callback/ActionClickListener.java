package app.ui.binding6.generated.callback;

import android.view.View;

/**
 * Data binding callback: forwards clicks to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class ActionClickListener implements View.OnClickListener {
    public interface ActionHandler {
        void onActionClick(int sourceId, View view);
    }

    final ActionHandler listener;
    final int sourceId;

    public ActionClickListener(ActionHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onActionClick(sourceId, view);
    }
}
