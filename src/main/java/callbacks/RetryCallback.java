package callbacks;

import android.view.View;

/**
 * Data binding callback: forwards retries to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class RetryCallback implements app.ui.binding6.ContentBindings.RetryAction {
    public interface Handler {
        void handleRetry(int sourceId);
    }

    final Handler listener;
    final int sourceId;

    public RetryCallback(Handler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRetry() {
        listener.handleRetry(sourceId);
    }
}
