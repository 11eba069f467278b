/*
 * Binds a layout that has two buttons and no variables or observed fields. The constructor maps
 * the views into a three-slot array, hands both buttons to the base, tags the root with this
 * binding and calls invalidateAll. Each rebind only clears dirtyFlags, so hasPendingBindings
 * reports false once the first pass has run. setVariable accepts no id.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import tech.prirelix.global.R;

public class GpsPermissionBinding extends GpsPermissionBaseBinding {
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.turnOnGpsBtn, 1);
    viewIds.put(R.id.goBackBtn, 2);
  }

  /**
   * Starts at -1 so the binding counts as dirty until invalidateAll narrows it to the single bit
   * 0x1.
   */
  public long dirtyFlags = -1L;

  public GpsPermissionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
  }

  private GpsPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    , (android.widget.Button) bindings[2]
    , (android.widget.Button) bindings[1]
    );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1;
    }
    requestRebind();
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
