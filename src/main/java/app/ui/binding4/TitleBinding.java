package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding a single title TextView.
 */
public abstract class TitleBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final TextView titleTv;

    public TitleBinding(
            Object dataBindingComponent,
            View root, int localFieldCount, TextView titleTv
    ) {
        super(dataBindingComponent, root, localFieldCount);
        this.titleTv = titleTv;
    }
}
