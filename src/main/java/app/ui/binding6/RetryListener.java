package app.ui.binding6;

import android.view.View;

/**
 * Data binding callback: forwards retries to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class RetryListener implements app.ui.binding6.ContentBindings.OnRetryListener {
    public interface RetryHandler {
        void _internalCallbackOnRetry(int sourceId);
    }

    final RetryHandler listener;
    final int sourceId;

    public RetryListener(RetryHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRetry() {
        listener._internalCallbackOnRetry(sourceId);
    }
}
