package callback;

import android.view.View;

/**
 * Data binding callback: forwards retries to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class StateChangeListener implements app.ui.binding6.ContentBindings.RetryAction {
    public interface StateChangeCallback {
        void onRetry(int sourceId);
    }

    final StateChangeCallback listener;
    final int sourceId;

    public StateChangeListener(StateChangeCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRetry() {
        listener.onRetry(sourceId);
    }
}
