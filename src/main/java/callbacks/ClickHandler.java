package callbacks;

import android.view.View;

/**
 * Data binding callback: forwards clicks to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class ClickHandler implements View.OnClickListener {
    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    final ClickCallback clickCallback;
    final Listener listener;
    final int sourceId;

    public ClickHandler(ClickCallback listener, int sourceId) {
        this.clickCallback = listener;
        this.listener = null;
        this.sourceId = sourceId;
    }

    public ClickHandler(Listener listener, int sourceId) {
        this.clickCallback = null;
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        if (clickCallback != null) {
            clickCallback.onClick(sourceId, view);
        }
        if (listener != null) {
            listener._internalCallbackOnClick(sourceId, view);
        }
    }
}
