/*
 * Abstract binding for the account-currency search screen. It holds the close button, search icon,
 * MotionLayout root, content state layout, result list, search input and toolbar, plus an
 * AccountCurrencyPickerViewModel variable; SearchScreenImplBinding supplies the binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import accountcurrency.picker.AccountCurrencyPickerViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public abstract class SearchScreenBinding extends ViewDataBinding {

  public AccountCurrencyPickerViewModel viewModel;
  public final ImageView closeButton;
  public final ImageView searchIcon;
  public final MotionLayout motionLayout;
  public final ContentStateLayout contentStateLayout;
  public final RecyclerView resultsList;
  public final EditText searchInput;
  public final Toolbar toolbar;

  /**
   * Passes the root and the observed-field count, which SearchScreenImplBinding sets to two, on to
   * ViewDataBinding. It keeps seven of the eight views as final fields for direct access.
   */
  public SearchScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, ImageView searchIcon, MotionLayout motionLayout,
      ContentStateLayout contentStateLayout, TextView emptyView, RecyclerView resultsList, EditText searchInput,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.searchIcon = searchIcon;
    this.motionLayout = motionLayout;
    this.contentStateLayout = contentStateLayout;
    this.resultsList = resultsList;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(AccountCurrencyPickerViewModel viewModel);

}
