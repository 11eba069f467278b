/*
 * Abstract data-binding base for an info layout with a close button; it keeps closeButton as a
 * public field and declares no view model or setViewModel.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseInfoBinding extends ViewDataBinding {
    public static final int FIRST_VIEW_INDEX = 0;

    public final Button closeButton;

    public BaseInfoBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount
        , final Button closeButton
        , final TextView infoText
        , final ImageView statusIconView
        , final TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
    }
}
