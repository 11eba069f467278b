/*
 * An abstract binding base that keeps the layout's button as a field and offers an inflate
 * shortcut for a dialog layout.
 */
package app.databinding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

    /**
     * DataBindingUtil.inflate creates the binding class registered for that layout and returns it
     * through a generic type, so a concrete subclass stands behind the result.
     */
    public static ButtonBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.card_pin_status_succeed_dialog, root, attachToRoot);
    }
}
