package app.binding6;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts that have no view model and no named views.
 */
public abstract class EmptyBindingBase extends ViewDataBinding {
  public static final int NO_ID = 0;

  public EmptyBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
