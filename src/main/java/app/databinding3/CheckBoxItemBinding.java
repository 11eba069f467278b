/*
 * Holds direct references to the views of one data-bound layout: two check boxes, two image views,
 * three text views, a switch and a toolbar. It also holds the ColorModeViewModel bound to that
 * layout. A concrete subclass supplies setViewModel and the binding logic, while this class only
 * fixes the view fields at construction.
 */
package app.databinding3;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import settings.colorMode.ColorModeViewModel;

public abstract class CheckBoxItemBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final ImageView iconView;

  public final TextView titleView;

  public final TextView caption;

  public final SwitchCompat switchView;

  public final CheckBox secondaryCheckBox;

  public final ImageView secondaryIcon;

  public final TextView subtitleView;

  public final Toolbar toolbar;

  /**
   * Starts null, and no code in this class assigns it.
   */
  public ColorModeViewModel mViewModel;

  public CheckBoxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView iconView, TextView titleView, TextView caption,
      SwitchCompat switchView, CheckBox secondaryCheckBox, ImageView secondaryIcon,
      TextView subtitleView, Toolbar toolbar) {
    // The super call must come first, and _localFieldCount tells ViewDataBinding how many
    // observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.iconView = iconView;
    this.titleView = titleView;
    this.caption = caption;
    this.switchView = switchView;
    this.secondaryCheckBox = secondaryCheckBox;
    this.secondaryIcon = secondaryIcon;
    this.subtitleView = subtitleView;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(ColorModeViewModel viewModel);
}
