/*
 * Fills two text views from an AccountLabels value on the shared dirty-flag cycle. setItem sets
 * bit 0x1, invalidateAll sets 0x2, and executeBindings clears both under the lock. Any pending bit
 * then re-reads the item and rewrites both texts. No click handling or listeners are involved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import home.account.AccountLabels;
import tech.prirelix.global.R;

public class HomeAccountVpItemBinding extends ItemTextBinding {

  public long mDirtyFlags = -1L;

  public HomeAccountVpItemBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private HomeAccountVpItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 becomes titleView and slot 1 becomes subtitleView, and slot 0 is the LinearLayout
    // root. mapBindings was sized for these three slots.
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setItem(@Nullable AccountLabels item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemSubtitle = null;
    String itemLabel = null;
    AccountLabels item = this.mItem;

    // Both bits share the 0x3 mask. For example, invalidateAll alone gives 0x2 & 0x3 = 0x2, so
    // even the first pass reads the item; with no item, both texts are set to null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // read item.subtitle
        itemSubtitle = item.getSubtitle();
        // read item.label
        itemLabel = item.getLabel();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, itemSubtitle);
      TextViewBindingAdapter.setText(this.subtitleView, itemLabel);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof AccountLabels) {
            setItem((AccountLabels) variable);
            return true;
        }
        return false;
    }
}
