/*
 * Forwards a view click, tagged with its fixed source id, to whichever of three callback kinds it
 * was built with. Each constructor stores its argument in one field and nulls the other two, so
 * onClick runs at most one callback. Because the three interfaces share a signature, the
 * constructor chosen at compile time decides which field holds the callback.
 */
package callback;

import android.view.View;

/**
 * Data binding callback: forwards clicks to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class ClickHandler implements View.OnClickListener {
    public interface Listener {
        void onClick(int sourceId, View view);
    }

    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }

    public interface ClickListener {
        void onClick(int sourceId, View view);
    }

    final Listener listener;
    final ClickCallback clickCallback;
    final ClickListener clickListener;
    final int sourceId;

    public ClickHandler(Listener listener, int sourceId) {
        this.listener = listener;
        this.clickCallback = null;
        this.clickListener = null;
        this.sourceId = sourceId;
    }

    public ClickHandler(ClickCallback listener, int sourceId) {
        this.listener = null;
        this.clickCallback = listener;
        this.clickListener = null;
        this.sourceId = sourceId;
    }

    public ClickHandler(ClickListener listener, int sourceId) {
        this.listener = null;
        this.clickCallback = null;
        this.clickListener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // A null constructor argument leaves all three fields null, and the click is then dropped.
        if (listener != null) {
            listener.onClick(sourceId, view);
        }
        if (clickCallback != null) {
            clickCallback.onClick(sourceId, view);
        }
        if (clickListener != null) {
            clickListener.onClick(sourceId, view);
        }
    }
}
