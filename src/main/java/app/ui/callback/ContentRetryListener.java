package app.ui.callback;

import android.view.View;

/**
 * Data binding callback: forwards retries to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class ContentRetryListener implements app.ui.binding6.ContentBindings.RetryAction {
    public interface RetryHandler {
        void onRetry(int sourceId);
    }

    final RetryHandler listener;
    final int sourceId;

    public ContentRetryListener(RetryHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRetry() {
        listener.onRetry(sourceId);
    }
}
