/*
 * Abstract base for a binding that shows an ActionItem as an icon and a label. It holds the two
 * views and the current item, and subclasses fill them through setViewModel and executeBindings.
 */
package app.binding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import actions.ActionItem;

public abstract class ImageTextBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public ActionItem viewModel;

  public final ImageView icon;

  public final TextView label;

  static {
    DEFAULT_VALUE = 0;
  }

  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  public abstract void setViewModel(ActionItem viewModel);
}
