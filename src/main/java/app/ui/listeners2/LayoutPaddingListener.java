/*
 * After each layout change of the observed view, sets the layout's EditText left padding to that
 * view's new right edge plus j1 and keeps the other three paddings. For example, right 120 and j1
 * 8 give a left padding of 128. Nothing happens while the layout has no EditText.
 */
package app.ui.listeners2;

import android.view.View;
import android.widget.EditText;

import com.ixrevan.sns.core.widget.SNSFlaggedInputLayout;

public final class LayoutPaddingListener implements View.OnLayoutChangeListener {
    public final SNSFlaggedInputLayout layout;

    public LayoutPaddingListener(SNSFlaggedInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        EditText editText = layout.getEditText();
        if (editText != null) {
            editText.setPadding(right + layout.j1, editText.getPaddingTop(), editText.getPaddingRight(),
                    editText.getPaddingBottom());
        }
    }
}
