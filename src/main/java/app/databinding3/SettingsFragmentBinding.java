/*
 * Abstract base for the settings screen binding. It passes the component, root and observed-field
 * count to ViewDataBinding and keeps five of the views given to its constructor as public fields.
 * The view model is held in mViewModel, which subclasses set through setViewModel.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import feature.settings.SettingsViewModel;

public abstract class SettingsFragmentBinding extends ViewDataBinding {

  // variables
  public SettingsViewModel mViewModel;
  public final TextView titleTv;
  public final MotionLayout rootMotionLayout;
  public final SwitchCompat switchView;
  public final TextView subtitleTv;
  public final Toolbar toolbar;

  public SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TextView titleTv
    , ImageView colorModeArrow
    , ImageView colorModeIv
    , TextView colorModeTitleTv
    , MotionLayout rootMotionLayout
    , SwitchCompat switchView
    , ImageView icArrow
    , ImageView imageView
    , TextView subtitleTv
    , NestedScrollView settingsSv
    , TextView supportLanguageTv
    , TextView supportTitleTv
    , TextView titleTextView
    , Toolbar toolbar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.rootMotionLayout = rootMotionLayout;
    this.switchView = switchView;
    this.subtitleTv = subtitleTv;
    this.toolbar = toolbar;
  }

  /**
   * SettingsFragmentBindingImpl implements this by storing the model, setting bit 0x4 and
   * requesting a rebind.
   */
  public abstract void setViewModel(SettingsViewModel viewModel);
}
