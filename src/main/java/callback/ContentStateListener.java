package callback;

import android.view.View;

/**
 * Data binding callback: forwards retries to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class ContentStateListener implements app.ui.binding6.ContentBindings.OnRetryListener {
    public interface Listener {
        void _internalCallbackOnClick1(int sourceId);
    }

    final Listener listener;
    final int sourceId;

    public ContentStateListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRetry() {
        listener._internalCallbackOnClick1(sourceId);
    }
}
