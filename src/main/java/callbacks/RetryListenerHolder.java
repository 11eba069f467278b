package callbacks;

import android.view.View;

/**
 * Data binding callback: forwards retries to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class RetryListenerHolder implements app.ui.binding6.ContentBindings.OnRetryListener {
    public interface RetryCallback {
        void _internalCallbackOnRetry(int sourceId);
    }

    final RetryCallback listener;
    final int sourceId;

    public RetryListenerHolder(RetryCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRetry() {
        listener._internalCallbackOnRetry(sourceId);
    }
}
