/*
 * Abstract binding for a layout with a RecyclerView and a Toolbar. It holds a
 * PaymentMethodViewModel that subclasses fill and observe through setViewModel. The constructor
 * only forwards the local field count to ViewDataBinding and stores both views.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import paymentmethod.PaymentMethodViewModel;

public abstract class ListToolbarBinding extends ViewDataBinding {
    public PaymentMethodViewModel viewModel;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public ListToolbarBinding(
            Object dataBindingComponent,
            View root,
            int localFieldCount,
            RecyclerView recyclerView,
            Toolbar toolbar
    ) {
        super(dataBindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(
            PaymentMethodViewModel viewModel
    );
}
