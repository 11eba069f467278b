/*
 * Concrete binding that writes an OrderItemUiModel's strings into two TextViews. setItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind. Later, executeBindings takes and
 * clears those bits under the lock and, if either bit is set, reads the item and writes both texts
 * together. No LiveData is observed, so onFieldChange never reports a change.
 */
package app.databinding6;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.cardorder.topup.OrderItemUiModel;
import tech.prirelix.global.R;

public class BalanceItemBindingImpl extends BalanceItemBinding {

    public final TextView subtitleView;
    /**
     * Bit 0x1 marks a new item and 0x2 a full rebind. The setter and the binding pass share this
     * field, so it is only read or written inside synchronized(this).
     */
    public long mDirtyFlags;

    public BalanceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns 3 slots indexed by binding tag: 0 is the
        // root ConstraintLayout, and 1 and 2 are the two TextViews.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Maps the views once and hands them to the superclass constructor.
    private BalanceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleView = (TextView) bindings[1];
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view so the data-binding library can find it again from
        // that view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setItem(OrderItemUiModel item) {
        this.mItem = item;
        synchronized (this) {
            // OR keeps any pending full-rebind bit, so several setItem calls before the next frame
            // still end in one binding pass.
            this.mDirtyFlags |= 0x1L;
        }
        // 9 is the same variable id that setVariable routes to setItem.
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here, since the 0x2 bit already makes executeBindings
            // write everything that 0x1 would.
            this.mDirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String item$subtitle = null;
        String item$title = null;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a setItem arriving during the
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OrderItemUiModel item = this.mItem;
        // 0x3 is 0x1|0x2, so either bit triggers a write. For example, after invalidateAll the
        // flags are 0x2, and 0x2 & 0x3 = 2. With a null item, both texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                item$subtitle = item.title;
                item$title = item.price;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, item$subtitle);
            TextViewBindingAdapter.setText(this.titleView, item$title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable does not belong to this
        // binding.
        if (9 == variableId) {
            setItem((OrderItemUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
