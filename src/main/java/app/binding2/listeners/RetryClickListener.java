package app.binding2.listeners;

import app.ui.binding6.ContentBindings;

/**
 * Data binding callback: forwards a retry from a content state layout to the listener with the
 * source id it was created for, so one listener method serves every bound view.
 */
public final class RetryClickListener implements ContentBindings.RetryAction {
    public interface RetryClickHandler {
        void onRetry(int sourceId);
    }

    final RetryClickHandler listener;
    final int sourceId;

    public RetryClickListener(RetryClickHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRetry() {
        listener.onRetry(sourceId);
    }
}
