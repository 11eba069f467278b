package listeners;

import android.view.View;

/**
 * Data binding callback: forwards retries to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class RetryClickListener implements app.ui.binding6.ContentBindings.RetryListener {
    public interface BindingListener {
        void onRetry(int sourceId);
    }

    final BindingListener listener;
    final int sourceId;

    public RetryClickListener(BindingListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRetry() {
        listener.onRetry(sourceId);
    }
}
