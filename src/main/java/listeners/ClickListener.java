package listeners;

import android.view.View;

/**
 * Data binding callback: forwards clicks to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class ClickListener implements View.OnClickListener {
    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }

    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }

    final ClickHandler clickHandler;
    final ClickCallback clickCallback;
    final int sourceId;

    public ClickListener(ClickHandler listener, int sourceId) {
        this.clickHandler = listener;
        this.clickCallback = null;
        this.sourceId = sourceId;
    }

    public ClickListener(ClickCallback listener, int sourceId) {
        this.clickHandler = null;
        this.clickCallback = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        if (clickHandler != null) {
            clickHandler.onClick(sourceId, view);
        }
        if (clickCallback != null) {
            clickCallback.onClick(sourceId, view);
        }
    }
}
