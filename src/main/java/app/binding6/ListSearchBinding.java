/*
 * Abstract base for a search screen binding. It holds the app bar, list, search field and toolbar,
 * plus the current PayPriteToSearchViewModel. Subclasses pass the views found by mapBindings to
 * the constructor and implement setViewModel to store the model and schedule a rebind.
 */
package app.binding6;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import priteto.PayPriteToSearchViewModel;

public abstract class ListSearchBinding extends ViewDataBinding {
  public PayPriteToSearchViewModel viewModel;

  public final AppBarLayout appBar;

  public final RecyclerView recyclerView;

  public final EditText searchInput;

  public final Toolbar toolbar;

  public ListSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RecyclerView recyclerView, TextView emptyStateView, EditText searchInput,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(PayPriteToSearchViewModel viewModel);
}
