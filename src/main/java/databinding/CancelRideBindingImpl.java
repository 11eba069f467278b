/*
 * Concrete binding for the two-button layout with no variables: the public constructor resolves a
 * three-slot view array through viewIdMap, and the private constructor casts those slots into the
 * base fields and marks the binding dirty. With nothing to compute, executeBindings only clears
 * that flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import tech.prirelix.global.R;

public class CancelRideBindingImpl extends CancelRideBinding {

  public static final SparseIntArray viewIdMap;

  public long dirtyFlags = -1L;

  static {
    viewIdMap = new SparseIntArray();
    // Ids here land in slots 1 and 2, matching the casts in the private constructor; slot 0 holds
    // the root LinearLayout.
    viewIdMap.put(R.id.cancelRideBtn, 1);
    viewIdMap.put(R.id.goBackBtn, 2);
  }

  public CancelRideBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
  }

  private CancelRideBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Tagging the root with this binding lets the binding be retrieved later from that view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because there are no variables or observed fields; executeBindings
        // resets it to 0.
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return false;
  }
}
