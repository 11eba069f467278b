/*
 * Base for a row binding that holds the root layout, a title view and the
 * NotificationItemPresenter item, leaving setItem to the subclass to mark the item dirty and
 * rebind. inflate builds the row from dashboard_default_card_item through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dashboard.NotificationItemPresenter;

public abstract class ClickableItemBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE = 0x0;

  public final ConstraintLayout rootLayout;

  public final TextView titleTv;

  /**
   * Assigning this directly changes what a click navigates to but skips the dirty flags, so the
   * title is not refreshed; setItem does both.
   */
  public NotificationItemPresenter item;

  public ClickableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ConstraintLayout rootLayout, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }

  public abstract void setItem(NotificationItemPresenter item);

    public static ClickableItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.dashboard_default_card_item, root, attachToRoot);
    }
}
