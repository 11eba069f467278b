/*
 * Base binding for a list screen with a collapsing toolbar. It holds an AccountsViewModel variable
 * plus the RecyclerView and Toolbar, and leaves setViewModel to a subclass.
 */
package app.ui.binding7;

import android.view.View;

import account.list.AccountsViewModel;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ToolbarListBinding extends ViewDataBinding {

    /**
     * Written by the subclass through setViewModel; may be null until one is set.
     */
    public AccountsViewModel viewModel;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public ToolbarListBinding(
        final Object obj,
        final View root,
        final int localFieldCount,
        final RecyclerView recyclerView,
        final AppBarLayout appBar,
        final Toolbar toolbar,
        final CollapsingToolbarLayout collapsingToolbar) {
        super(obj, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(AccountsViewModel viewModel);
}
