/*
 * Concrete binding for the single-title layout; it records the CategoryTab item but writes nothing
 * to the view. It has no observed fields, so only invalidateAll sets dirty bits, and
 * executeBindings just clears them.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cashback.CategoryTab;

import tech.prirelix.global.R;

public class TextOnlyBindingImpl extends TextOnlyBinding  {


    public long mDirtyFlags = -1L;

    public TextOnlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The single view, index 0, is the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private TextOnlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // Zero local field slots, since nothing is observed.
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; hasPendingBindings stays true until
                // executeBindings runs.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setItem(CategoryTab item) {
        // Only stores the item; no dirty bit or rebind follows, so the title is not updated from
        // here.
        this.mItem = item;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setItem((CategoryTab) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
