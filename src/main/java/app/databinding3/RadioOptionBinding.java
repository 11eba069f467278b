/*
 * Abstract binding for the item_language layout, carrying one LanguageItem as its view model.
 * inflate() creates an instance through DataBindingUtil, which picks the concrete binding class
 * for that layout.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import applanguage.LanguageItem;

public abstract class RadioOptionBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public LanguageItem mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public RadioOptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(LanguageItem viewModel);

  public static RadioOptionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.item_language, root,
        attachToRoot);
  }
}
