package app.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Data binding callback: forwards a pull-to-refresh to the binding with the source id it was
 * created for.
 */
public final class RefreshListenerHolder implements SwipeRefreshLayout.OnRefreshListener {
    public interface RefreshHandler {
        void onRefresh(int sourceId);
    }

    final RefreshHandler listener;
    final int sourceId;

    public RefreshListenerHolder(RefreshHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        listener.onRefresh(sourceId);
    }
}
