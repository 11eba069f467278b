/*
 * Turns the no-argument retry of either binding interface into a call that carries the stored
 * source id, for one of three listener types. Each constructor fills exactly one listener field
 * and leaves the other two null. onRetry() then tests all three in turn, so the one listener
 * supplied is called once.
 */
package callback;

import android.view.View;

/**
 * Data binding callback: forwards retries to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class RetryClickListener implements app.ui.binding6.ContentBindings.RetryAction, app.ui.binding6.ContentBindings.RetryListener {
    public interface Listener {
        void onRetryClick(int sourceId);
    }

    public interface RetryClickHandler {
        void onRetry(int sourceId);
    }

    public interface RetryCallback {
        void onRetry(int sourceId);
    }

    final Listener listener;
    final RetryClickHandler retryClickHandler;
    final RetryCallback retryCallback;
    final int sourceId;

    /**
     * All three listener interfaces take one int and return nothing, so a bare Java lambda matches
     * every constructor and is ambiguous; pass a typed instance or cast it.
     */
    public RetryClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.retryClickHandler = null;
        this.retryCallback = null;
        this.sourceId = sourceId;
    }

    public RetryClickListener(RetryClickHandler listener, int sourceId) {
        this.listener = null;
        this.retryClickHandler = listener;
        this.retryCallback = null;
        this.sourceId = sourceId;
    }

    public RetryClickListener(RetryCallback listener, int sourceId) {
        this.listener = null;
        this.retryClickHandler = null;
        this.retryCallback = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRetry() {
        if (listener != null) {
            listener.onRetryClick(sourceId);
        }
        if (retryClickHandler != null) {
            retryClickHandler.onRetry(sourceId);
        }
        if (retryCallback != null) {
            retryCallback.onRetry(sourceId);
        }
    }
}
