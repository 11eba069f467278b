/*
 * Binding for a static learn-more card layout with no variables or observed data. The constructor
 * locates the views, passes them to ContentBindingBase and clears the root layout's tag.
 * executeBindings only clears the dirty flags, so invalidateAll and the first pass serve just to
 * bring hasPendingBindings back to false.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;

public class CardLearnMoreBinding extends ContentBindingBase {

  public static final SparseIntArray viewIdMap;

  public long mDirtyFlags;

  static {
    viewIdMap = new SparseIntArray();
  }

  static {
    // Three views are found by id at slots 1–3; slot 0 is the root LinearLayout.
    viewIdMap.put(R.id.accountsMinimizeV, 1);
    viewIdMap.put(R.id.cardLearnMoreTitleTv, 2);
    viewIdMap.put(R.id.cardLearnMoreDescriptionTv, 3);
  }

  public CardLearnMoreBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  // Receives the views found by mapBindings, indexed as in the layout
  private CardLearnMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[3],
        (TextView) bindings[2], (LinearLayout) bindings[0]);
    // -1 marks everything pending until invalidateAll below narrows it to 0x1 and requests the
    // first pass.
    this.mDirtyFlags = -1;
    this.contentLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Nothing to bind; clearing the flags is what makes hasPendingBindings report false afterward.
    synchronized (this) {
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
    // Local field count is 0, so no observed data ever reports a change.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // This layout declares no variables, so every id is rejected.
    return false;
  }
}
