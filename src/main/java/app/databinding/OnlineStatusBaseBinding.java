/*
 * Abstract holder for an online-status layout that keeps its title view and FrameLayout container,
 * both set once by the constructor from a subclass's mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OnlineStatusBaseBinding extends ViewDataBinding {

    public final TextView titleTv;
    public final FrameLayout frameContainer;

    public OnlineStatusBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleTv, FrameLayout frameContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.frameContainer = frameContainer;
    }
}
