/*
 * Abstract data-binding base for a payment status layout: it keeps the action button and message
 * text as public final fields, holds a PaymentSentViewModel slot, and leaves setViewModel for a
 * subclass such as StatusBinding.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import topUpStatus.PaymentSentViewModel;

public abstract class BaseStatusBinding extends ViewDataBinding {
    public static final int FIRST_VIEW_INDEX = 0;

    /**
     * Null until setViewModel assigns it; StatusBinding reads it on each click.
     */
    public PaymentSentViewModel viewModel;

    public final Button actionButton;

    public final TextView messageView;

    public BaseStatusBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount
        , final Button actionButton
        , final TextView messageView
        , final ImageView statusIconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.messageView = messageView;
    }

    public abstract void setViewModel(PaymentSentViewModel ViewModel);
}
