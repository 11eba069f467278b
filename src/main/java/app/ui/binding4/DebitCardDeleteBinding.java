/*
 * Abstract data-binding base for the debit-card delete dialog. It holds the dialog's delete and
 * cancel buttons and a TalteLioViewModel, and inflate builds the binding from the dialog layout.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.taltelio.TalteLioViewModel;

public abstract class DebitCardDeleteBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final Button cancelButton;
    public final Button deleteButton;
    public TalteLioViewModel viewModel;

    public DebitCardDeleteBinding(Object bindingComponent, View root, int localFieldCount, Button deleteButton, ImageView deleteDebitCardView, TextView deleteTextView, TextView infoTextView, Button cancelButton) {
        super(bindingComponent, root, localFieldCount);
        this.deleteButton = deleteButton;
        this.cancelButton = cancelButton;
    }

    public abstract void setViewModel(TalteLioViewModel viewModel);

    /**
     * DataBindingUtil.inflate inflates top_up_debit_card_delete_dialog and returns the binding
     * created for it. The view is attached to root only when attachToRoot is true.
     */
    public static DebitCardDeleteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.top_up_debit_card_delete_dialog, root, attachToRoot);
    }
}
