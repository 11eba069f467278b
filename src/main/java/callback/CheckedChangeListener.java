package callback;

import android.widget.CompoundButton;

/**
 * Data binding callback: forwards check changes to the listener with the source id
 * it was created for, so one listener method serves every bound view.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public interface CheckedChangeHandler {
        void onCheckedChanged(int sourceId, CompoundButton buttonView, boolean isChecked);
    }

    final CheckedChangeHandler listener;
    final int sourceId;

    public CheckedChangeListener(CheckedChangeHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        listener.onCheckedChanged(sourceId, buttonView, isChecked);
    }
}
