package app.binding6;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.bankTransfer.payConfirm.BeneficiaryDetailItem;

/**
 * Base for rows bound to a BeneficiaryDetailItem that expose no views as fields.
 */
public abstract class ItemBinding7 extends ViewDataBinding {

    public static final int sViewsWithIds = 0;

    public BeneficiaryDetailItem viewModel;

    public ItemBinding7(Object component0, View view0, int visibility0) {
        super(component0, view0, visibility0);
    }
    public abstract void setViewModel(BeneficiaryDetailItem Viewmodel);

}
