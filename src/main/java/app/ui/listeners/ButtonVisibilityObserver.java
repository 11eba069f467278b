/*
 * Shows or hides two image buttons together from a Boolean observed value: true makes both
 * visible, and false makes both invisible.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.Observer;

public final class ButtonVisibilityObserver implements Observer {
    public final ImageButton leftButton;
    public final ImageButton rightButton;

    @Override
    public final void onChanged(Object obj) {
        ImageButton leftButton = this.leftButton;
        ImageButton rightButton = this.rightButton;
        // INVISIBLE rather than GONE keeps each button's layout space. A null value fails when
        // unboxed, and a null button is skipped.
        Boolean bool = (Boolean) obj;
        if (leftButton != null) {
            leftButton.setVisibility(bool.booleanValue() ? View.VISIBLE : View.INVISIBLE);
        }
        if (rightButton != null) {
            rightButton.setVisibility(!bool.booleanValue() ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public ButtonVisibilityObserver(ImageButton leftButton, ImageButton rightButton) {
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
}
