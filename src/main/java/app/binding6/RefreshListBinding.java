/*
 * Abstract base for a refreshable list screen binding. It holds the list, the swipe-refresh
 * layout, the empty-state text and the toolbar, together with the current
 * BeneficiaryListViewModel. Subclasses supply these views to the constructor and implement
 * setViewModel.
 */
package app.binding6;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import beneficiaryList.BeneficiaryListViewModel;

public abstract class RefreshListBinding extends ViewDataBinding {
  public BeneficiaryListViewModel viewModel;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView emptyText;

  public final Toolbar toolbar;

  public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView emptyStateView,
      View shadow, Space space, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    // emptyText keeps the view that was passed in as emptyStateView.
    this.emptyText = emptyStateView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(BeneficiaryListViewModel viewModel);
}
