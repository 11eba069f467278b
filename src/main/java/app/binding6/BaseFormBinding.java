/*
 * Holds the views an edit-beneficiary form binding exposes (a submit button, a fee row, two text
 * input layouts and a toolbar) together with the EditBeneficiaryViewModel, which is set through
 * the abstract setViewModel.
 */
package app.binding6;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import app.transfer.edit.EditBeneficiaryViewModel;

public abstract class BaseFormBinding extends ViewDataBinding {
    public final Button submitButton;
    public final LinearLayout feeLayout;
    public final TextInputLayout firstInputLayout;
    public final TextInputLayout secondInputLayout;
    public final Toolbar toolbar;
    /**
     * Not final, so the model can be replaced after construction; setViewModel is the way it is
     * set.
     */
    public EditBeneficiaryViewModel viewModel;

    public abstract void setViewModel(EditBeneficiaryViewModel editBeneficiaryViewModel);

    public BaseFormBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, Button submitButton, LinearLayout contentLayout, LinearLayout firstLayout, LinearLayout feeLayout, TextInputLayout firstInputLayout, NestedScrollView scrollView, TextInputLayout secondInputLayout, LinearLayout secondLayout, Toolbar toolbar) {
        // The binding component, root view and number of observable local fields go straight to
        // ViewDataBinding before any view field is set.
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.feeLayout = feeLayout;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.toolbar = toolbar;
    }
}
