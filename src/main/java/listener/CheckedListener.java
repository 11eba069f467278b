package listener;

import android.view.View;

/**
 * Data binding callback: forwards retries to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class CheckedListener implements app.ui.binding6.ContentBindings.RetryAction {
    public interface CheckedHandler {
        void handleRetry(int sourceId);
    }

    final CheckedHandler listener;
    final int sourceId;

    public CheckedListener(CheckedHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRetry() {
        listener.handleRetry(sourceId);
    }
}
