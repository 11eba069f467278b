/*
 * Passes a title text view and an action button, both found by id, to the ActionItemBinding base.
 * The layout has no variables, so a rebind does nothing except clear the pending flag.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import tech.prirelix.global.R;

/**
 * Binding of listitem_text_with_action. The layout declares no variables: TextWithActionItemBinder
 * sets the title and the action text on each bind.
 */
public class ItemActionBinding extends ActionItemBinding {

    /**
     * The field starts at -1, so every bit reads as pending until the constructor runs.
     * invalidateAll then narrows it to the single bit 1.
     */
    public long dirtyFlags = -1L;

    public ItemActionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.titleText), (Button) root.findViewById(R.id.actionButton));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Returns false for every id and value, because the layout has nothing to bind.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears only the flag, so hasPendingBindings reports false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
