package callback;

import android.view.View;

/**
 * Data binding callback: forwards refreshes to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class RefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    public interface RefreshHandler {
        void onRetry(int sourceId);
    }

    public interface RefreshCallback {
        void onRetry(int sourceId);
    }

    final RefreshHandler refreshHandler;
    final RefreshCallback refreshCallback;
    final int sourceId;

    public RefreshListener(RefreshHandler listener, int sourceId) {
        this.refreshHandler = listener;
        this.refreshCallback = null;
        this.sourceId = sourceId;
    }

    public RefreshListener(RefreshCallback listener, int sourceId) {
        this.refreshHandler = null;
        this.refreshCallback = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        if (refreshHandler != null) {
            refreshHandler.onRetry(sourceId);
        }
        if (refreshCallback != null) {
            refreshCallback.onRetry(sourceId);
        }
    }
}
