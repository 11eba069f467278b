package app.binding6;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.bankTransfer.payConfirm.BeneficiaryDetailsModel;

/**
 * Base for rows bound to a BeneficiaryDetailsModel that expose no views as fields.
 */
public abstract class PaymentPayBeneficiaryFieldItemBinding extends ViewDataBinding {

    public static final int sViewsWithIds = 0;

    public BeneficiaryDetailsModel viewModel;

    public PaymentPayBeneficiaryFieldItemBinding(Object component0, View view0, int visibility0) {
        super(component0, view0, visibility0);
    }
    public abstract void setViewModel(BeneficiaryDetailsModel Viewmodel);


    /** Inflates the row layout through the data binding mapper, which builds the concrete binding. */
    public static PaymentPayBeneficiaryFieldItemBinding inflate(android.view.LayoutInflater inflater,
            android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.payment_pay_beneficiary_field_item, root, attachToRoot);
    }
}
