package app.ui.listeners;

import android.widget.ImageButton;

import androidx.lifecycle.Observer;

/**
 * Both buttons show for true. For false they become INVISIBLE, so they keep their layout space. A
 * null button is skipped.
 */
public final class ButtonVisibilityObserver implements Observer {
    public final ImageButton leftButton;
    public final ImageButton rightButton;

    @Override
    public final void onChanged(Object obj) {
        ImageButton imageButton = this.leftButton;
        ImageButton imageButton2 = this.rightButton;
        // A null value would throw NullPointerException when unboxed below.
        Boolean bool = (Boolean) obj;
        int i = 0;
        // 0 = View.VISIBLE, 4 = View.INVISIBLE
        if (imageButton != null) {
            imageButton.setVisibility(bool.booleanValue() ? 0 : 4);
        }
        if (imageButton2 != null) {
            imageButton2.setVisibility(!bool.booleanValue() ? 4 : i);
        }
    }

    public ButtonVisibilityObserver(ImageButton imageButton, ImageButton imageButton2) {
        this.leftButton = imageButton;
        this.rightButton = imageButton2;
    }
}
