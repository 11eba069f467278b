/*
 * Declares the abstract binding for the transactions screen. It keeps the action button, the
 * title, the empty-state group and the list that a subclass passes in, plus a bindable
 * TransactionsViewModel, and leaves setViewModel to the subclass that wires the model's data into
 * these views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.transactions.TransactionsViewModel;

public abstract class TransactionsBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button actionBtn;
    @NonNull
    public final Group emptyGroup;
    @NonNull
    public final RecyclerView transactionsRv;
    @NonNull
    public final TextView titleTv;

    @Bindable
    public TransactionsViewModel viewModel;

    public TransactionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull Button actionBtn, @NonNull TextView titleTv, @NonNull View headerBg, @NonNull Group emptyGroup, @NonNull RecyclerView transactionsRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBtn = actionBtn;
        this.titleTv = titleTv;
        this.emptyGroup = emptyGroup;
        this.transactionsRv = transactionsRv;
    }

    /**
     * TransactionsBinding implements this by storing the model, setting its own dirty bit and
     * requesting a rebind.
     */
    public abstract void setViewModel(@Nullable TransactionsViewModel viewModel);
}
