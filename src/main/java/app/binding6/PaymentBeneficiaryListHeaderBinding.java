/*
 * Abstract base for a header binding that exposes no views. It holds a BeneficiaryListViewModel in
 * viewModel and leaves setViewModel to a subclass.
 */
package app.binding6;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import beneficiaryList.BeneficiaryListViewModel;

public abstract class PaymentBeneficiaryListHeaderBinding extends ViewDataBinding {

    public static final int sViewsWithIds = 0;

    public BeneficiaryListViewModel viewModel;

    public PaymentBeneficiaryListHeaderBinding(Object component0, View view0, int visibility0) {
        super(component0, view0, visibility0);
    }
    public abstract void setViewModel(BeneficiaryListViewModel Viewmodel);

}
