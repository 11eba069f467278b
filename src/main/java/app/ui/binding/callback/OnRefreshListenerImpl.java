package app.ui.binding.callback;

import android.view.View;

/**
 * Data binding callback: forwards refreshes to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class OnRefreshListenerImpl implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    public interface RefreshListener {
        void onRetryClick(int sourceId);
    }

    final RefreshListener listener;
    final int sourceId;

    public OnRefreshListenerImpl(RefreshListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        listener.onRetryClick(sourceId);
    }
}
