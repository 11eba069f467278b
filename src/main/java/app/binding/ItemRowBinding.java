/*
 * Abstract binding for one account row in the account-currency picker, holding title, subtitle,
 * icon and date views plus an ItemUiState variable. ItemRowImplBinding supplies the rebind logic.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import accountcurrency.picker.ItemUiState;

public abstract class ItemRowBinding extends ViewDataBinding {

  public final TextView titleView;
  public final TextView subtitleView;
  public final ImageView iconView;
  public final TextView dateView;
  /**
   * Mutable so that setItem can replace it when the row is rebound to another state.
   */
  public ItemUiState item;
  public static final int NONE = 0;

  /**
   * Only stores the four views; ItemRowImplBinding clears their tags and makes the first
   * invalidateAll call.
   */
  public ItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView subtitleView, ImageView iconView
      , TextView dateView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.dateView = dateView;
  }

  public abstract void setItem(ItemUiState item);


  /** Inflates the layout through the data binding mapper, which builds the concrete binding. */
  public static ItemRowBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.exchange_account_picker_item, root, attachToRoot);
  }
}
