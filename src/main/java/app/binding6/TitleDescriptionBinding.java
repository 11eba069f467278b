/*
 * Binds a static row that shows a title and a description inside a LinearLayout. It has no
 * variables and observes no data, so executeBindings only clears the pending flag. invalidateAll
 * sets bit 0x1, so hasPendingBindings reports true from construction until the first pass runs.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;

public class TitleDescriptionBinding extends TitledBinding {
  /**
   * Maps titleTv to slot 1 and descriptionTv to slot 2 of the 3-slot view array; slot 0 is the
   * container.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    VIEW_IDS.put(R.id.titleTv, 1);
    VIEW_IDS.put(R.id.descriptionTv, 2);
  }

  public TitleDescriptionBinding(DataBindingComponent bindings, View root) {
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, null, VIEW_IDS));
  }

  private TitleDescriptionBinding(DataBindingComponent bindings, View root, Object[] views) {
    // The argument order follows TitledBinding's constructor: description, container, title.
    super(bindings, root, 0, (TextView) views[2], (LinearLayout) views[0], (TextView) views[1]);
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable)  {
    // No variable id is accepted.
    return false;
  }
}
