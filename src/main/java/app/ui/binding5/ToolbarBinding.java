/*
 * Base binding that exposes one Toolbar view and leaves setViewModel, which takes a
 * CardBaseViewModel, to its subclass; it keeps no view model field of its own.
 */
package app.ui.binding5;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.di3.CardBaseViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {
  public final Toolbar toolbar;

  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(CardBaseViewModel viewModel);
}
