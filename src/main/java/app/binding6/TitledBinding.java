/*
 * Abstract base for a row binding that holds a container with a title view and a description view.
 * Its static inflate method goes through DataBindingUtil, which returns the binding generated for
 * the row layout.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitledBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final LinearLayout container;

  public final TextView titleView;

  public final TextView descriptionView;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameters arrive in the order description, container, title; TitleDescriptionBinding passes
   * views[2], views[0] and views[1] in that order.
   */
  public TitledBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionTv, LinearLayout container, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionTv;
    this.container = container;
    this.titleView = titleTv;
  }

  /** Inflates the row layout through the data binding mapper, which builds the concrete binding. */
  public static TitledBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.payment_beneficiary_edit_item, root, attachToRoot);
  }
}
