package listener;

import android.view.View;

/**
 * Data binding callback: forwards retries to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class ListenerHandler implements app.ui.binding6.ContentBindings.RetryAction {
    public interface ListenerCallback {
        void onRetryClick(int sourceId);
    }

    final ListenerCallback listener;
    final int sourceId;

    public ListenerHandler(ListenerCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRetry() {
        listener.onRetryClick(sourceId);
    }
}
