/*
 * Abstract binding for a code-entry form bound to a BaseTaxNumberViewModel. The form has a root
 * ConstraintLayout, a text input with its layout, two buttons and a status text. The subclass
 * implements setViewModel and supplies the views in this constructor's parameter order.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.taxnumber.BaseTaxNumberViewModel;

public abstract class TextInputFormBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextInputEditText codeInput;
    public final TextInputLayout codeLayout;
    public final Button confirmButton;
    public final Button resendButton;
    public final TextView statusText;
    public BaseTaxNumberViewModel viewModel;

    /**
     * The fourth argument, a TextView, gets no field; keep the parameter order in step with the
     * subclass's casts.
     */
    public TextInputFormBinding(Object obj, View view, int i, ConstraintLayout rootLayout, TextInputEditText codeInput, TextInputLayout codeLayout, TextView textView, Button confirmButton, Button resendButton, TextView statusText) {
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.codeInput = codeInput;
        this.codeLayout = codeLayout;
        this.confirmButton = confirmButton;
        this.resendButton = resendButton;
        this.statusText = statusText;
    }

    public abstract void setViewModel(BaseTaxNumberViewModel baseTaxNumberViewModel);
}
