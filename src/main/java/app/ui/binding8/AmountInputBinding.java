/*
 * Declares the view holder for an amount entry screen driven by a PayContactViewModel. The
 * constructor takes the views a subclass found in its inflated layout and keeps twelve of them in
 * public final fields for direct access. Subclasses decide how the view model reaches those views
 * by implementing setViewModel. They also pass ViewDataBinding the number of observed fields,
 * which sizes its listener slots.
 */
package app.ui.binding8;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import selravel.pay.PayContactViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import tech.prirelix.global.presentation.ui.widget.NumberFormatEditText;
import tech.prirelix.global.presentation.ui.widget.NumericKeyboardView;

public abstract class AmountInputBinding extends ViewDataBinding {

    // views
    public final NumberFormatEditText amountEt;

    public final RecyclerView amountPickerRv;

    public final TextView amountTv;

    public final ConstraintLayout rootLayout;

    public final ContentStateLayout contentState;
    public final Button confirmButton;

    public final ImageView avatarView;

    public final TextView titleView;

    public final NumericKeyboardView numericKeyboard;

    public final Toolbar toolbar;

    public final ImageView iconView;

    public final TextView subtitleView;

    /**
     * Read by subclasses while binding; stays null until setViewModel runs, and the subclass
     * bindings then treat every value as absent.
     */
    public PayContactViewModel viewModel;

    /**
     * Arguments arrive in a fixed positional order that subclasses must match, cast from the array
     * their layout mapping produced; localFieldCount must cover every index later passed to
     * updateLiveDataRegistration.
     */
    public AmountInputBinding(Object component, View root, int localFieldCount
            , tech.prirelix.global.presentation.ui.widget.NumberFormatEditText amountEt, android.widget.TextView amountLabelTv, androidx.recyclerview.widget.RecyclerView amountPickerRv, android.widget.TextView amountTv, android.view.View bottomBgView, androidx.constraintlayout.widget.ConstraintLayout rootLayout, tech.prirelix.global.presentation.ui.widget.ContentStateLayout contentState, android.widget.Button confirmButton, android.widget.ImageView avatarView, android.view.View dividerEnd, android.view.View dividerStart, android.widget.TextView titleView, android.view.View headerBgView, android.widget.ImageView imageView, tech.prirelix.global.presentation.ui.widget.NumericKeyboardView numericKeyboard, android.widget.TextView toTitleView, androidx.appcompat.widget.Toolbar toolbar, android.widget.ImageView iconView, android.widget.TextView subtitleView

            ) {
        super(component, root, localFieldCount);
        this.amountEt = amountEt;
        this.amountPickerRv = amountPickerRv;
        this.amountTv = amountTv;
        this.rootLayout = rootLayout;
        this.contentState = contentState;
        this.confirmButton = confirmButton;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.numericKeyboard = numericKeyboard;
        this.toolbar = toolbar;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    /**
     * Contract for attaching the model; AmountPickerBinding stores it, flags it dirty and requests
     * a rebind instead of touching views directly.
     */
    public abstract void setViewModel(PayContactViewModel vm);

}
