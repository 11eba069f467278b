/*
 * Abstract data-binding base for the card-details form. It holds the card number, date and CVV
 * input pairs, the submit button, the toolbar and a DebitCardViewModel. A subclass finds the views
 * and passes them to the constructor, which stores them once as final fields. Binding the view
 * model is left to the subclass's setViewModel.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.topup.debit.DebitCardViewModel;

public abstract class CardDetailsBaseBinding extends ViewDataBinding {
    public final TextInputEditText cardDateLayout;
    public final TextInputLayout cardDateInput;
    public final TextInputEditText cardNumberLayout;
    public final TextInputLayout cardNumberInput;
    /**
     * Null until a subclass assigns it; unlike the view fields it is not final.
     */
    public DebitCardViewModel viewModel;
    public final TextInputEditText cvvLayout;
    public final TextInputLayout cvvInput;
    public final Button submitButton;
    public final Toolbar toolbar;

    /**
     * The ...Layout arguments are the TextInputEditText fields, and the ...Input arguments are
     * their TextInputLayout wrappers, so the two kinds of pair must not be swapped when calling
     * this constructor.
     */
    public CardDetailsBaseBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText cardNumberLayout, TextInputLayout cardNumberInput, TextInputEditText cardDateLayout, TextInputLayout cardDateInput, TextInputEditText cvvLayout, TextInputLayout cvvInput, NestedScrollView scrollView, Button submitButton, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.cardNumberLayout = cardNumberLayout;
        this.cardNumberInput = cardNumberInput;
        this.cardDateLayout = cardDateLayout;
        this.cardDateInput = cardDateInput;
        this.cvvLayout = cvvLayout;
        this.cvvInput = cvvInput;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(DebitCardViewModel viewModel);
}
