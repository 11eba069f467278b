/*
 * Binds a card layout that has no bound expressions. The constructor maps five view slots, passes
 * slots 1 to 4 to CardLayoutBinding, tags the root with this binding and invalidates.
 * executeBindings only clears mDirtyFlags, so a pass changes no view and only makes
 * hasPendingBindings return false afterwards.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;

public class CardItemBinding extends CardLayoutBinding {
  public static final SparseIntArray idMap;

  static {
    idMap = new SparseIntArray();
    // Keys are view ids and values are slot indices. Slot 0 is the root ConstraintLayout, so the
    // map fills slots 1 to 4.
    idMap.put(R.id.userCardView, 1);
    idMap.put(R.id.cardVirtualIv, 2);
    idMap.put(R.id.wittyLogoIv, 3);
    idMap.put(R.id.cardEmptyIconIv, 4);
  }

  public long mDirtyFlags = -1L;

  public CardItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, idMap));
  }

  private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, since no LiveData is observed; onFieldChange accordingly returns false.
    super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[2], (ConstraintLayout) bindings[1], (ImageView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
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
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        return false;
    }
}
