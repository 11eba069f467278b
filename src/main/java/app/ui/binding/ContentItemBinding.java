/*
 * Base for an item binding that holds title, icon and subtitle views plus a Dashboard view model.
 * The subclass must implement setViewModel to record the change and rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dashboard.Dashboard;

public abstract class ContentItemBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE = 0x0;

  public final TextView titleTv;

  public final ImageView iconIv;

  public final TextView subtitleTv;

  /**
   * Assigning this directly sets no dirty bit, so the views keep their old text until some other
   * change triggers a pass.
   */
  public Dashboard viewModel;

  public ContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
          TextView titleTv, ImageView iconIv, TextView subtitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.iconIv = iconIv;
    this.subtitleTv = subtitleTv;
  }

  public abstract void setViewModel(Dashboard viewModel);
}
