/*
 * Declares the abstract binding for an account row. It holds three views fixed at construction and
 * an AccountItem slot that a subclass fills through setItem. It also has a static inflate helper.
 * The concrete subclass reads mItem both when it binds the views and when it handles a click.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import home.account2.AccountListItem;

public abstract class CardActionBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public AccountListItem.AccountItem mItem;

  @NonNull public final AppCompatTextView title;
  @NonNull public final AppCompatImageView icon;
  @NonNull public final AppCompatTextView subtitle;

  public CardActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView title, AppCompatImageView icon, AppCompatTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
  }

  public abstract void setItem(@Nullable AccountListItem.AccountItem item);

    /**
     * DataBindingUtil picks the binding class registered for home_account_item, and the generic
     * result is taken as a CardActionBinding. root and attachToRoot are passed through unchanged.
     */
    public static CardActionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.home_account_item, root, attachToRoot);
    }
}
