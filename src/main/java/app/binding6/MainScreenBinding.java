/*
 * Abstract binding for a screen with an app bar and toolbar, a scroll view holding a list and an
 * action button, and a nested ContentListBinding, holding a BeneficiaryConfirmViewModel as its
 * bindable viewModel.
 */
package app.binding6;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.bankTransfer.payConfirm.BeneficiaryConfirmViewModel;

public abstract class MainScreenBinding extends ViewDataBinding {
    @Bindable
    public BeneficiaryConfirmViewModel viewModel;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RecyclerView listView;
    /**
     * A child binding with its own FeeDetailsState variable; this class only keeps the reference.
     */
    @NonNull
    public final ContentListBinding contentBinding;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final Toolbar toolbar;

    public abstract void setViewModel(@Nullable BeneficiaryConfirmViewModel beneficiaryConfirmViewModel);

    /**
     * Forwards the component, root and local field count to ViewDataBinding and stores the views
     * as final fields for subclasses and callers.
     */
    public MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, AppBarLayout appBar, RecyclerView listView, ContentListBinding contentBinding, Button actionButton, NestedScrollView scrollView, CoordinatorLayout coordinator, TextView toolbarTitle, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.appBar = appBar;
        this.listView = listView;
        this.contentBinding = contentBinding;
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.coordinator = coordinator;
        this.toolbar = toolbar;
    }
}
