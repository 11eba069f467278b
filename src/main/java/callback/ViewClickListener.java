package callback;

import android.view.View;

/**
 * Data binding callback: forwards clicks to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class ViewClickListener implements View.OnClickListener {
    public interface Listener {
        void onViewClick(int sourceId, View view);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }

    final Listener listener;
    final ClickHandler clickHandler;
    final int sourceId;

    public ViewClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.clickHandler = null;
        this.sourceId = sourceId;
    }

    public ViewClickListener(ClickHandler listener, int sourceId) {
        this.listener = null;
        this.clickHandler = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onViewClick(sourceId, view);
        }
        if (clickHandler != null) {
            clickHandler.onClick(sourceId, view);
        }
    }
}
