package callback;

import android.view.View;

/**
 * Data binding callback: forwards refreshes to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class RefreshListenerHolder implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    public interface RefreshHandler {
        void _internalCallbackOnRefresh(int sourceId);
    }

    final RefreshHandler listener;
    final int sourceId;

    public RefreshListenerHolder(RefreshHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        listener._internalCallbackOnRefresh(sourceId);
    }
}
