package callback;

import android.view.View;

/**
 * Data binding callback: forwards retries to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class RetryHandler implements app.ui.binding6.ContentBindings.OnRetryListener, app.ui.binding6.ContentBindings.RetryAction {
    public interface Listener {
        void onRetry(int sourceId);
    }

    public interface RetryListener {
        void onRetry(int sourceId);
    }

    final Listener listener;
    final RetryListener retryListener;
    final int sourceId;

    public RetryHandler(Listener listener, int sourceId) {
        this.listener = listener;
        this.retryListener = null;
        this.sourceId = sourceId;
    }

    public RetryHandler(RetryListener listener, int sourceId) {
        this.listener = null;
        this.retryListener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRetry() {
        if (listener != null) {
            listener.onRetry(sourceId);
        }
        if (retryListener != null) {
            retryListener.onRetry(sourceId);
        }
    }
}
