/*
 * Thin ViewDataBinding base that adds no views or variables and only forwards the component, root
 * and observed-field count.
 */
package app.binding7;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {
  public static final int noFlags = 0;
  public ViewBindingBase(Object bindingComponent, View root, int localFieldCount
) {
      super(bindingComponent, root, localFieldCount);
    }

}
