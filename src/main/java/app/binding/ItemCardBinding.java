/*
 * Abstract binding for a popular-currency card that shows a CurrencyItemModel in a title, subtitle
 * and icon. ItemCardImplBinding fills in the rebind logic, and inflate builds an instance from the
 * layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import currencyPicker.CurrencyItemModel;

public abstract class ItemCardBinding extends ViewDataBinding {

  public final TextView titleView;
  public final TextView subtitleView;
  public final ImageView iconView;
  public CurrencyItemModel item;
  public static final int NONE = 0;

  public ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView subtitleView, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
  }

  public abstract void setItem(CurrencyItemModel item);

  /**
   * DataBindingUtil.inflate returns whatever binding is registered for this layout. Its generic
   * return type lets it be returned as ItemCardBinding without a cast.
   */
  public static ItemCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.exchange_account_currency_popular_item, root, attachToRoot);
  }
}
