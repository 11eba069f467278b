/*
 * Holds the title, text, false and true text views that ControlsBinding finds in its layout. The
 * controlsLayout argument is accepted but not stored, and none of the kept views is written by
 * ControlsBinding.
 */
package app.binding5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ControlsBindingBase extends ViewDataBinding {
    public final TextView falseView;
    public final TextView textView;
    public final TextView titleView;
    public final TextView trueView;
    public static final int DEFAULT_VALUE = 0;

    public ControlsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout controlsLayout
        , TextView falseView
        , TextView textView
        , TextView titleView
        , TextView trueView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.falseView = falseView;
        this.textView = textView;
        this.titleView = titleView;
        this.trueView = trueView;
    }
}
