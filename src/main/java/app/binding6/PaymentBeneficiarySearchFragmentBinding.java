/*
 * Abstract binding for a searchable, pull-to-refresh list screen. It holds final references to the
 * refresh layout, a LinearLayout, a title TextView, the result list, the search field and the
 * toolbar, plus the BeneficiaryListSearchViewModel in mViewModel.
 * PaymentBeneficiarySearchFragmentBindingImpl passes the views in through the constructor, stores
 * the model through setViewModel and, on each rebind, feeds the model's LiveData values into these
 * views.
 */
package app.binding6;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import bankTransfer.beneficiarySearch.support.BeneficiaryListSearchViewModel;

public abstract class PaymentBeneficiarySearchFragmentBinding extends ViewDataBinding {
  public final SwipeRefreshLayout swipeRefresh;

  public final LinearLayout container;

  public final TextView titleView;

  public final RecyclerView recyclerView;

  public final EditText searchInput;

  public final Toolbar toolbar;

  /**
   * May be null; the subclass null-checks it before every read and callback.
   */
  public BeneficiaryListSearchViewModel mViewModel;

  public PaymentBeneficiarySearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, SwipeRefreshLayout swipeRefresh, NestedScrollView emptyState,
      LinearLayout container, TextView titleView, RecyclerView recyclerView, EditText searchInput,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefresh = swipeRefresh;
    this.container = container;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(BeneficiaryListSearchViewModel viewModel);
}
