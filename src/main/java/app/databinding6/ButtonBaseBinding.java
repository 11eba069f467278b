package app.databinding6;

import android.view.View;

/**
 * Base binding for a single-button layout with no view model setter.
 */
public abstract class ButtonBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int UNSET;
    static {
        UNSET = 0;
    }
    public final android.widget.Button button;

    public ButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
        , android.widget.ImageView actionImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
}
