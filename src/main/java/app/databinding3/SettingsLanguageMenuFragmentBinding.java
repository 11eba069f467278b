package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.settings.language.LanguageMenuViewModel;

/**
 * Base for the language menu screen binding. Of the views passed in, only titleTv and toolbar are
 * kept.
 */
public abstract class SettingsLanguageMenuFragmentBinding extends ViewDataBinding {

  // variables
  public LanguageMenuViewModel mViewModel;
  public final TextView titleTv;
  public final Toolbar toolbar;

  public SettingsLanguageMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView appLanguageArrow
    , ImageView appLanguageIv
    , TextView appLanguageTitleTv
    , TextView titleTv
    , Toolbar toolbar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(LanguageMenuViewModel viewModel);
}
