/*
 * Abstract binding for the picker's list section, a header text view above a RecyclerView, with an
 * AccountCurrencyPickerViewModel variable that ListItemBinding binds.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import accountcurrency.picker.AccountCurrencyPickerViewModel;

public abstract class ListBinding extends ViewDataBinding {

  public final TextView headerView;
  public final RecyclerView listView;
  /**
   * Assigned by setViewModel in ListItemBinding, which also marks the binding dirty.
   */
  public AccountCurrencyPickerViewModel viewModel;

  public ListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerView, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.listView = listView;
  }

  public abstract void setViewModel(AccountCurrencyPickerViewModel viewModel);

}
