package callbacks;

import android.view.View;

/**
 * Data binding callback: forwards clicks to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class ClickCallback implements View.OnClickListener {
    public interface Handler {
        void handleClick(int sourceId, View view);
    }

    final Handler listener;
    final int sourceId;

    public ClickCallback(Handler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.handleClick(sourceId, view);
    }
}
