/*
 * Abstract base that keeps the recycler reference for the delivery-address picker layout and
 * declares setViewModel for subclasses. inflate builds that layout through DataBindingUtil, which
 * returns the binding for the layout, typed here as this base class.
 */
package app.databinding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.delivery.address.CardDeliveryAddressBottomSheetViewModel;

/**
 * Base for a list layout bound to CardDeliveryAddressBottomSheetViewModel. The view references are fixed at
 * construction.
 */
public abstract class RecyclerListBaseBinding extends ViewDataBinding {

    /**
     * Because it is assigned in a static block rather than at its declaration, it is not a
     * compile-time constant and is read at run time.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final RecyclerView recyclerView;

    public CardDeliveryAddressBottomSheetViewModel viewModel;

    public RecyclerListBaseBinding(Object component, View root, int localFieldCount, RecyclerView recyclerView, View topCornerView) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(CardDeliveryAddressBottomSheetViewModel viewModel);

    /**
     * attachToRoot follows LayoutInflater: when true, the inflated view is added to root; when
     * false, root may be null.
     */
    public static RecyclerListBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.card_delivery_address_picker_fragment, root, attachToRoot);
    }
}
