/*
 * Shows a TableItem's title and value in the two text views of the TableItemBinding base. The
 * setter and setVariable store the item, flag it and request a rebind. Each executeBindings clears
 * the flags and writes both texts from whatever item it holds at that moment.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import listitem.TableItem;
import tech.prirelix.global.R;

/**
 * Binding of item_table: the title and the value of the bound TableItem. The item is a plain
 * holder, so a new item is applied on the next executeBindings.
 */
public class ItemTableBinding extends TableItemBinding {

    public long dirtyFlags = -1L;

    public ItemTableBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.titleTv), (TextView) root.findViewById(R.id.valueTv));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable TableItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 here and the setter's bit 1 lead to the same full pass, because
            // executeBindings does not test them.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Null passes this check, so passing null clears the item.
        if (variable == null || variable instanceof TableItem) {
            setViewModel((TableItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        TableItem item = mViewModel;
        // With no item, both views get null text, which a TextView shows as empty. Neither view is
        // hidden.
        titleTv.setText(item != null ? item.getTitle() : null);
        valueTv.setText(item != null ? item.getValue() : null);
    }
}
