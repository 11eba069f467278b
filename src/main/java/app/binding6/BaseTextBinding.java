/*
 * An abstract data-binding base for a row that shows an ItemData. It holds the bound item and the
 * title TextView, and leaves to subclasses how setItem stores the item and triggers a rebind.
 */
package app.binding6;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import garteNor.ItemData;

public abstract class BaseTextBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  public ItemData item;

  public final TextView titleView;

  static {
    DEFAULT_ID = 0;
  }

  public BaseTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setItem(ItemData item);
}
