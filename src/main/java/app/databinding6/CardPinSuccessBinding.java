/*
 * Binding for a static card PIN success layout with no variables or observed data. The constructor
 * locates six views, five by id plus the root scroll view at slot 0. It passes five of them to the
 * first BaseCardPinSuccessBinding constructor shape, clears the root's tag and registers itself on
 * the root. executeBindings only clears the dirty flags, so after the first pass
 * hasPendingBindings stays false.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;

public class CardPinSuccessBinding extends BaseCardPinSuccessBinding {

  public static final SparseIntArray viewIdMap;

  public long mDirtyFlags;

  static {
    viewIdMap = new SparseIntArray();
  }

  static {
    // Slots 1–5 follow these ids; the constructor draws its arguments from them by position, not
    // in id order.
    viewIdMap.put(R.id.cardOrderSuccessIv, 1);
    viewIdMap.put(R.id.pinDots, 2);
    viewIdMap.put(R.id.cardPinTv, 3);
    viewIdMap.put(R.id.cardPinDescriptionTv, 4);
    viewIdMap.put(R.id.cardOrderDoneB, 5);
  }

  public CardPinSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  // Receives the views found by mapBindings, indexed as in the layout
  private CardPinSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[5], (ImageView) bindings[1],
        (TextView) bindings[4], (TextView) bindings[3], (ImageView) bindings[2]);
    // -1 marks everything pending until invalidateAll narrows it to 0x1 and requests the first
    // pass.
    this.mDirtyFlags = -1;
    NestedScrollView rootView = (NestedScrollView) bindings[0];
    rootView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Nothing to bind; clearing the flags is the whole effect of a pass.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field count is 0, so no observed data can report a change.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // The layout declares no variables, so every id is rejected.
    return false;
  }
}
