/*
 * Concrete binding for the recent-pay header layout, whose single FrameLayout carries no
 * expressions. The constructor clears that view's tag, registers the binding on the root and calls
 * invalidateAll, which sets bit 0x2. executeBindings only resets the flags, so hasPendingBindings
 * turns false after the first pass.
 */
package app.ui.binding8;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;

public class PaymentContactRecentPayHeaderBinding extends FrameBinding {
  public long mDirtyFlags = -1;

  public PaymentContactRecentPayHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot for the root FrameLayout; no ids need mapping.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private PaymentContactRecentPayHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No LiveData is registered, so no field change is handled.
    switch (localFieldId) {
    default:
      return false;
    } 
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
  }

    /**
     * Returns false for any variable, since this binding holds none.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        return false;
    }
}
