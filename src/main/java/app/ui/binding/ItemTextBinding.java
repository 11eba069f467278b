/*
 * Abstract binding with two text views and an AccountLabels slot. A subclass implements setItem to
 * store the value, mark it dirty and, on the next pass, copy its strings into the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import home.account.AccountLabels;

public abstract class ItemTextBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public AccountLabels mItem;

  @NonNull public final TextView titleView;
  @NonNull public final TextView subtitleView;

  public ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setItem(@Nullable AccountLabels item);
}
