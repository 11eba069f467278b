package listeners;

import android.view.View;

/**
 * Data binding callback: forwards retries to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class RetryClickHandler implements app.ui.binding6.ContentBindings.RetryAction {
    public interface ActionHandler {
        void onRetryClick(int sourceId);
    }

    final ActionHandler listener;
    final int sourceId;

    public RetryClickHandler(ActionHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRetry() {
        listener.onRetryClick(sourceId);
    }
}
