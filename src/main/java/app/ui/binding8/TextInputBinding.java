/*
 * Declares the view holder for a text entry screen backed by a PayContactSubmitViewModel. The
 * constructor takes views in a fixed positional order and stores twelve of them, several under
 * field names unlike their parameter names. Subclasses supply setViewModel.
 */
package app.ui.binding8;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import selravel.pay.PayContactSubmitViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public abstract class TextInputBinding extends ViewDataBinding {

    // views
    public final TextView labelView;

    public final View dividerView;

    public final ConstraintLayout rootLayout;

    public final ContentStateLayout contentState;
    public final Button actionButton;

    public final ImageView imageView;

    public final TextView messageView;


    public final TextInputEditText inputEdit;

    public final Button secondaryButton;

    public final Toolbar toolbar;

    public final ImageView closeIcon;

    public final TextView footerView;

    /**
     * Null until a subclass's setViewModel assigns it.
     */
    public PayContactSubmitViewModel viewModel;

    /**
     * Keep this mapping in mind when changing the order: customerIdText becomes labelView,
     * dataPointDescriptionLogout dividerView, nextButton actionButton, invalidPinInfo messageView,
     * pin inputEdit, walletIcon closeIcon and walletText footerView.
     */
    public TextInputBinding(Object component, View root, int localFieldCount,
                               android.widget.TextView customerId, android.widget.TextView customerIdText, android.widget.ImageView customerIdView, android.view.View dataPointDescriptionLogout, androidx.constraintlayout.widget.ConstraintLayout rootLayout, tech.prirelix.global.presentation.ui.widget.ContentStateLayout contentState, android.widget.Button nextButton, android.widget.ImageView imageView, android.widget.TextView invalidPinInfo, android.view.View outlineView, com.google.android.material.textfield.TextInputEditText pin, com.google.android.material.textfield.TextInputLayout pinTil, android.view.View pinView, android.widget.Button secondaryButton, androidx.appcompat.widget.Toolbar toolbar, android.widget.ImageView walletIcon, android.widget.TextView walletText

    ) {
        // localFieldCount sizes ViewDataBinding's table of observed fields and must cover every
        // registration id a subclass uses.
        super(component, root, localFieldCount);
        this.labelView = customerIdText;
        this.dividerView = dataPointDescriptionLogout;
        this.rootLayout = rootLayout;
        this.contentState = contentState;
        this.actionButton = nextButton;
        this.imageView = imageView;
        this.messageView = invalidPinInfo;
        this.inputEdit = pin;
        this.secondaryButton = secondaryButton;
        this.toolbar = toolbar;
        this.closeIcon = walletIcon;
        this.footerView = walletText;
    }

    /**
     * Abstract hook a subclass implements to attach the model to these views.
     */
    public abstract void setViewModel(PayContactSubmitViewModel vm);

}
