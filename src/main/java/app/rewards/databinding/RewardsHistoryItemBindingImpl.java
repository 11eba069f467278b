/*
 * Concrete binding of a rewards history row: setModel stores the HistoryRowModel and raises a
 * dirty bit, and the next binding pass copies the model's icon, title and amount into the three
 * views.
 */
package app.rewards.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import rewards.history.ui.HistoryRowModel;
import tech.prirelix.global.R;

/**
 * The binding of rewards_history_item: the views are looked up by id.
 */
public class RewardsHistoryItemBindingImpl extends RewardsHistoryItemBinding {

  // one bit per observed LiveData, then one for the model, then one for a full rebind
  private long mDirtyFlags = -1L;

  /**
   * No observed local fields are declared, so bit 0x1 is the model and 0x2 a full rebind;
   * invalidateAll sets both.
   */
  public RewardsHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0
        , (ImageView) root.findViewById(R.id.iconIv)
        , (TextView) root.findViewById(R.id.titleTv)
        , (TextView) root.findViewById(R.id.amountTv));
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x3L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id is taken; null clears the row, and any other type returns false.
    if (variable == null || variable instanceof HistoryRowModel) {
      setModel((HistoryRowModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setModel(@Nullable HistoryRowModel model) {
    this.mModel = model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId < 0 || localFieldId >= 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Flags are taken and cleared in one locked step, so a setModel during binding schedules
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HistoryRowModel model = mModel;
    // Either bit rewrites all three views: after setModel the flags are 0x1, and 0x1 & 0x3 is
    // nonzero. A null model clears them.
    if ((dirtyFlags & 0x3L) != 0) {
      this.iconIv.setImageDrawable(model != null ? model.getIcon() : null);
      this.titleTv.setText(model != null ? model.getTitle() : null);
      this.amountTv.setText(model != null ? model.getAmount() : null);
    }
  }
}
