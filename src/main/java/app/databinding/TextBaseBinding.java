package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a layout whose only view is bound by the concrete class (home_card_design_item).
 */
public abstract class TextBaseBinding extends ViewDataBinding {

  public TextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
