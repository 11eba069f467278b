/*
 * Abstract binding for a row of five rating icons: it holds the root layout, five ImageView fields
 * in display order and the RatingStars model that subclasses bind through setViewModel. The static
 * inflate builds the binding by inflating the rate view layout through DataBindingUtil, optionally
 * attaching it to the given parent.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import tormero.rate.RatingStars;

public abstract class IconListBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE = 0;

  public final LinearLayout rootLayout;

  public final ImageView skipConfirmationCheckBox6;

  public final ImageView skipConfirmationCheckBox7;

  public final ImageView skipConfirmationCheckBox8;

  public final ImageView skipConfirmationCheckBox9;

  public final ImageView skipConfirmationCheckBox10;

  public RatingStars viewModel;

  /**
   * Views arrive in layout order: the root first, then icons 6 to 10, which the implementation
   * links to stars 1 to 5.
   */
  public IconListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageView skipConfirmationCheckBox6,
      ImageView skipConfirmationCheckBox7, ImageView skipConfirmationCheckBox8,
      ImageView skipConfirmationCheckBox9, ImageView skipConfirmationCheckBox10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.skipConfirmationCheckBox6 = skipConfirmationCheckBox6;
    this.skipConfirmationCheckBox7 = skipConfirmationCheckBox7;
    this.skipConfirmationCheckBox8 = skipConfirmationCheckBox8;
    this.skipConfirmationCheckBox9 = skipConfirmationCheckBox9;
    this.skipConfirmationCheckBox10 = skipConfirmationCheckBox10;
  }

  public abstract void setViewModel(RatingStars viewModel);

  /**
   * Returns the binding DataBindingUtil creates for that layout; attachToRoot decides whether the
   * inflated view is added to root.
   */
  public static IconListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.witty_car_rate_view, root, attachToRoot);
  }
}
