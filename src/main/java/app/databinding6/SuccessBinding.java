/*
 * Maps a layout that has no variables and no observed data onto the views ConfirmBinding expects,
 * and keeps the dirty-flag bookkeeping the library calls into. executeBindings() does nothing but
 * clear the flags, so every view keeps what the layout itself set.
 */
package app.databinding6;

import android.view.View;

public class SuccessBinding extends ConfirmBinding {

    /**
     * Slot 3 (closeBtn) becomes confirmButton, slot 2 (descriptionTv) becomes messageView and slot
     * 1 (statusSuccessImg) becomes the icon. Slot 0 is the tagged root.
     */
    public static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(tech.prirelix.global.R.id.statusSuccessImg, 1);
        VIEW_IDS.put(tech.prirelix.global.R.id.descriptionTv, 2);
        VIEW_IDS.put(tech.prirelix.global.R.id.closeBtn, 3);
    }
    public long mDirtyFlags = -1L;

    public SuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }
    private SuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0, because nothing is observed, which is why onFieldChange()
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since there is nothing to read or set.
            mDirtyFlags = 0;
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
            // Any single bit is enough for hasPendingBindings() to report pending work.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is ever registered, so no field change can require a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable is declared, so every id is rejected with false.
        return false;
    }
}
