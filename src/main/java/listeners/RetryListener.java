package listeners;

import android.view.View;

/**
 * Data binding callback: forwards retries to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class RetryListener implements app.ui.binding6.ContentBindings.RetryAction {
    public interface RetryHandler {
        void onRetry(int sourceId);
    }

    public interface RetryCallback {
        void onRetry(int sourceId);
    }

    final RetryHandler retryHandler;
    final RetryCallback retryCallback;
    final int sourceId;

    public RetryListener(RetryHandler listener, int sourceId) {
        this.retryHandler = listener;
        this.retryCallback = null;
        this.sourceId = sourceId;
    }

    public RetryListener(RetryCallback listener, int sourceId) {
        this.retryHandler = null;
        this.retryCallback = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRetry() {
        if (retryHandler != null) {
            retryHandler.onRetry(sourceId);
        }
        if (retryCallback != null) {
            retryCallback.onRetry(sourceId);
        }
    }
}
