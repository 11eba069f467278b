package app.binding.callback;

import android.view.View;

/**
 * Data binding callback: forwards retries to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class ActionHandler implements app.ui.binding6.ContentBindings.RetryAction {
    public interface ActionListener {
        void handleAction(int sourceId);
    }

    final ActionListener listener;
    final int sourceId;

    public ActionHandler(ActionListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRetry() {
        listener.handleAction(sourceId);
    }
}
