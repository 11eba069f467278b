package callback;

import android.view.View;

/**
 * Data binding callback: forwards retries to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class StateListener implements app.ui.binding6.ContentBindings.RetryAction {
    public interface StateHandler {
        void onRetry(int sourceId);
    }

    final StateHandler listener;
    final int sourceId;

    public StateListener(StateHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRetry() {
        listener.onRetry(sourceId);
    }
}
