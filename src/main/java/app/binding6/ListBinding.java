/*
 * Declares the abstract binding for a layout with a title text view above a RecyclerView. It holds
 * the view references and a TorsaRioViewModel that subclasses set through setViewModel.
 */
package app.binding6;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import torsario.TorsaRioViewModel;

public abstract class ListBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RecyclerView itemList;

    public TorsaRioViewModel viewModel;

    /**
     * The id argument is handed to ViewDataBinding as the number of locally observed fields.
     */
    public ListBinding(Object component, View root, int id,
                          TextView titleView,
                          RecyclerView itemList
                          ) {
        super(component, root, id);
        this.titleView = titleView;
        this.itemList = itemList;
    }

    public abstract void setViewModel(@Nullable TorsaRioViewModel viewModel);
}
