/*
 * Abstract binding base for a list layout, exposing its RecyclerView and an
 * IncomingRequestsViewModel variable that a concrete subclass stores through setViewModel.
 */
package app.binding7;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import splitbill.incoming.IncomingRequestsViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    /**
     * Assigned by the concrete setViewModel, which also schedules the rebind.
     */
    public IncomingRequestsViewModel viewModel;
    public RecyclerBinding(Object bindingComponent, View root, int localFieldCount
        , TextView noItemsTv
        , RecyclerView recyclerView
        ) {
            super(bindingComponent, root, localFieldCount);
            this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(IncomingRequestsViewModel viewModel);
}
