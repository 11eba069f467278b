/*
 * Binding for a layout holding a single CardDesignView. It accepts no variables, so invalidateAll
 * is the only thing that sets a dirty bit. Each pass writes fixed values to the view rather than
 * data from a model.
 */
package app.databinding6;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TextBaseBinding;
import tech.prirelix.global.R;
import tech.prirelix.global.feature.cards.views.CardDesignView;

public class CardDesignBindingImpl extends TextBaseBinding {

    public final CardDesignView cardDesignView;
    public long mDirtyFlags;

    public CardDesignBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Non-zero means a pass is pending; invalidateAll at the end of the constructor narrows it
        // to 0x2.
        this.mDirtyFlags = -1L;
        // One binding slot, index 0, which holds the CardDesignView.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        CardDesignView cardDesignView = (CardDesignView) bindings[0];
        this.cardDesignView = cardDesignView;
        cardDesignView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this binding ever sets. executeBindings tests 0x3, so it does
            // work exactly when this bit is pending.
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
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // After construction the flags are 0x2 and the view is written. A later pass without
        // another invalidateAll sees 0 and writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            CardDesignView viewBinding = this.cardDesignView;
            Boolean selected = false;
            viewBinding.setCardDesign(null);
            if (selected != null) {
                viewBinding.setSelected(selected);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable id is handled, so every call reports false.
        return false;
    }
}
