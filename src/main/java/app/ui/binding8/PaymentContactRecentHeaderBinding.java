/*
 * Concrete binding for the recent-contacts header, whose only view is a RecyclerView at slot 0
 * with no binding expressions. It keeps the usual dirty-flag cycle: the constructor calls
 * invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings only clears the flags,
 * since no view needs updating.
 */
package app.ui.binding8;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tech.prirelix.global.R;

public class PaymentContactRecentHeaderBinding extends ViewBindingBase {
  public long mDirtyFlags = -1;

  public PaymentContactRecentHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot for the root RecyclerView; no extra ids need mapping.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private PaymentContactRecentHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((RecyclerView) bindings[0]).setTag(null);
    // Registers this binding on the root view under the dataBinding tag id.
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
      this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No LiveData is registered, so every field change reports false.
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
     * Returns false for any variable, so nothing can be set through this path.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        return false;
    }

  public static PaymentContactRecentHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.payment_contact_recent_header, root, attachToRoot);
  }
}
