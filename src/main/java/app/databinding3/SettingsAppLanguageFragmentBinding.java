/*
 * Holds view references for a layout with a back image, a switch, a search EditText with a text
 * view for empty results, a radio group and a toolbar. It also holds the AppLanguageViewModel
 * bound to that layout. Of the views the constructor receives, it keeps only these six as fields,
 * and a concrete subclass implements setViewModel.
 */
package app.databinding3;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import applanguage.AppLanguageViewModel;

public abstract class SettingsAppLanguageFragmentBinding extends ViewDataBinding {
  public final ImageView back;

  public final SwitchCompat followSmsSwitch;

  public final TextView searchEmpty;

  public final RadioGroup radioGroup;

  public final EditText searchEdit;

  public final Toolbar toolbar;

  public AppLanguageViewModel mViewModel;

  public SettingsAppLanguageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView languageTip, SwitchCompat followSmsSwitch, LinearLayout root,
      TextView searchEmpty, RadioGroup radioGroup, EditText searchEdit, Toolbar toolbar) {
    // _localFieldCount is passed on to ViewDataBinding, which sizes its observer slots from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.followSmsSwitch = followSmsSwitch;
    this.searchEmpty = searchEmpty;
    this.radioGroup = radioGroup;
    this.searchEdit = searchEdit;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(AppLanguageViewModel viewModel);
}
