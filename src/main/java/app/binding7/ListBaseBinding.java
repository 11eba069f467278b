/*
 * Abstract base for the outgoing-requests list binding. It keeps the recycler view and the
 * OutgoingRequestsViewModel, and leaves setViewModel to a subclass that stores the model and
 * drives rebinding.
 */
package app.binding7;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.splitbill.outgoing.OutgoingRequestsViewModel;

public abstract class ListBaseBinding extends ViewDataBinding {
    public OutgoingRequestsViewModel viewModel;
    public final RecyclerView recyclerView;

    public ListBaseBinding(Object view, View root0, int localFieldCount, final TextView textView, final RecyclerView recyclerView) {
        super(view, root0, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(OutgoingRequestsViewModel outgoingRequestsViewModel);
}
