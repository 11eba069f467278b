/*
 * Abstract binding for the payment beneficiary detail bottom sheet, holding a RecyclerView and
 * three LinearLayouts with a BeneficiaryDetailViewModel as its bindable variable; inflate builds
 * it from a LayoutInflater.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.factory3.BeneficiaryDetailViewModel;

public abstract class PaymentBeneficiaryDetailBottomSheetBinding extends ViewDataBinding {
    public static final int defaultId = 0;

    @Bindable
    public BeneficiaryDetailViewModel viewModel;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;

    public abstract void setViewModel(@Nullable BeneficiaryDetailViewModel beneficiaryDetailViewModel);

    /**
     * Stores the list and the three layouts once; they are final and never reassigned.
     */
    public PaymentBeneficiaryDetailBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listView, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }

    /** Inflates the layout through the data binding mapper, which builds the concrete binding. */
    @NonNull
    public static PaymentBeneficiaryDetailBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The generic return type of DataBindingUtil.inflate is inferred as this class; with a
        // null root the attachToRoot flag has no effect.
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.payment_beneficiary_detail_bottom_sheet, root, attachToRoot);
    }
}
