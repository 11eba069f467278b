/*
 * Shows an Account item's user name and IBAN in two TextViews. setItem stores the item in the base
 * class field and marks bit 0, invalidateAll marks bit 1, and executeBindings re-reads both values
 * when either bit is set.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import models.Account;
import tech.prirelix.global.R;

public class TwoTextBinding extends TextDataBaseBinding  {

    // bit 0: item, bit 1: full rebind
    public long mDirtyFlags = -1L;
    // views
    public final TextView firstText;
    public final TextView secondText;

    public TwoTextBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, all found by binding tag, so no id map is given: 0 is the root
        // LinearLayout, 1 and 2 the text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TwoTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the Account is not observed, so edits to it show only after setItem
        // or invalidateAll.
        super(bindingComponent, root, 0
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.firstText = (TextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[2];
        this.secondText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(Account Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0 falls inside the 0x3 mask that executeBindings checks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String itemIban = null;
        String itemUserName = null;
        Account item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item both strings stay null and both views are cleared.
                if (item != null) {
                    // read item.iban
                    itemIban = item.getIban();
                    // read item.userName
                    itemUserName = item.getUserName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // User name goes to the first view and IBAN to the second.
            TextViewBindingAdapter.setText(this.firstText, itemUserName);
            TextViewBindingAdapter.setText(this.secondText, itemIban);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone passes the 0x3 checks, so a full rebind refreshes both views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof Account) {
            // Any Account is accepted; variableId is not checked.
            setItem((Account) variable);
            return true;
        }
        return false;
    }
}
