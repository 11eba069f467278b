package app.ui.binding6.generated.callback;

/**
 * Data binding callback: forwards retries to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class RetryClickListener implements app.ui.binding6.ContentBindings.RetryAction {
    public interface OnRetryListener {
        void onRetryClick(int sourceId);
    }

    final OnRetryListener listener;
    final int sourceId;

    public RetryClickListener(OnRetryListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRetry() {
        listener.onRetryClick(sourceId);
    }
}
