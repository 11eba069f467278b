/*
 * Abstract binding for a layout with three text views and a RecyclerView, holding a
 * FeeDetailsState as its bindable viewModel that a subclass stores in setViewModel.
 */
package app.binding6;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.fees.FeeDetailsState;

public abstract class ContentListBinding extends ViewDataBinding {
    @Bindable
    public FeeDetailsState viewModel;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final RecyclerView listView;

    public abstract void setViewModel(@Nullable FeeDetailsState state);

    /**
     * Passes the component, root and local field count on to ViewDataBinding and keeps the views
     * as final references.
     */
    public ContentListBinding(Object _bindingComponent, View _root, int _localFieldCount, View headerLayout, TextView titleView, TextView subtitleView, TextView footerView, RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.listView = listView;
    }
}
