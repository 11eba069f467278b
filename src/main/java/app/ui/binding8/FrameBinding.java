package app.ui.binding8;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings that have no variables. rootId is always 0.
 */
public abstract class FrameBinding extends ViewDataBinding {
  public static final int rootId;

  static {
    rootId = 0;
  }

  public FrameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
