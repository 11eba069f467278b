package app.databinding6;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.delivery.address.CardDeliveryAddressViewModel;

/**
 * Base for a list layout bound to CardDeliveryAddressViewModel. The view references are fixed at
 * construction.
 */
public abstract class RecyclerListBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final RecyclerView recyclerView;

    public CardDeliveryAddressViewModel viewModel;

    public RecyclerListBaseBinding(Object component, View root, int localFieldCount, RecyclerView recyclerView, View topCornerView) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations store the view model and schedule a rebind.
     */
    public abstract void setViewModel(CardDeliveryAddressViewModel viewModel);
}
