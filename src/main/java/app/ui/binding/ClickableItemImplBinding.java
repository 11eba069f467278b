/*
 * Shows the item's title in titleTv and calls the item's navigate() when the row is clicked. Bit
 * 0x1 means the item changed through setItem, and 0x2 means a full invalidation. The title is
 * rewritten on either bit, but the click listener is attached only on 0x2. setItem stores the
 * item, sets its bit, reports property id 9 and requests a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import dashboard.NotificationItemPresenter;
import tech.prirelix.global.R;

public class ClickableItemImplBinding extends ClickableItemBinding implements ClickCallback.Listener {
  public long mDirtyFlags = -1L;

  public final View.OnClickListener clickListener;

  public ClickableItemImplBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots and no id map: the root at 0 and titleTv at 1 are both found through layout tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private ClickableItemImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
    this.rootLayout.setTag(null);
    this.titleTv.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.clickListener = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String spSelectedValueTitle = null;
    NotificationItemPresenter item = this.item;
    // A null item leaves the title null, and that null is still passed to titleTv. After the first
    // pass, setItem sets only 0x1, which matches 0x3 but not 0x2, so the title is rewritten and
    // the listener is not reattached.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        spSelectedValueTitle = item.getTitle();
      }
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.rootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleTv, spSelectedValueTitle);
    }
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
  public void setItem(NotificationItemPresenter item) {
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // The item is read at click time, so the latest setItem value is used; with no item the click
    // does nothing.
    final NotificationItemPresenter item = this.item;
    boolean itemJavaLangObjectNull = false;
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {
      item.navigate();
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof NotificationItemPresenter) {
            setItem((NotificationItemPresenter) variable);
            return true;
        }
        return false;
    }
}
