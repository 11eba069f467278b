package app.callback;

import android.view.View;

/**
 * Data binding callback: forwards clicks to the binding with the source id it was created for, so
 * one onClick of the binding serves every bound view.
 */
public final class ClickListenerHolder implements View.OnClickListener {
    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }

    final ClickCallback listener;
    final int sourceId;

    public ClickListenerHolder(ClickCallback listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }
}
