/*
 * An abstract binding base that keeps a dialog's confirm button and message view as fields and
 * offers an inflate shortcut. SuccessBinding provides the concrete mapping.
 */
package app.databinding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ConfirmBinding extends androidx.databinding.ViewDataBinding {

    public static final int UNSET;
    static {
        UNSET = 0;
    }
    public final android.widget.Button confirmButton;
    public final android.widget.TextView messageView;

    public ConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button confirmButton
        , android.widget.TextView messageView
        , android.widget.ImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.messageView = messageView;
    }

    /**
     * The generic DataBindingUtil.inflate returns whichever concrete binding is registered for
     * this layout, typed as this base.
     */
    public static ConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.card_pin_status_failed_dialog, root, attachToRoot);
    }
}
