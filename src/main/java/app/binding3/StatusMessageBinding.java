/*
 * Binds a static status layout with a logo, a message and a check view, and no variables.
 * mapBindings fills four slots, the ConstraintTextBinding base keeps the container and the
 * message, and a rebind only clears the pending flag.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;

public class StatusMessageBinding extends ConstraintTextBinding {

    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slots 1 to 3 are found by id. Slot 0, the container, comes from its tag, which the
        // constructor clears.
        sparseIntArray.put(R.id.logoIv, 1);
        viewIdMap.put(R.id.messageTv, 2);
        viewIdMap.put(R.id.checkIv, 3);
    }

    /**
     * -1 marks everything pending until invalidateAll sets the single bit 1.
     */
    public long dirtyFlags = -1;

    public StatusMessageBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIdMap));
    }

    // Receives the layout's views, mapped once.
    private StatusMessageBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 0 means no LiveData fields are observed; the slot indices must match viewIdMap.
        super(component, root, 0, (ImageView) bindings[3],
                (ConstraintLayout) bindings[0], (ImageView) bindings[1],
                (TextView) bindings[2]
        );
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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
    public boolean onFieldChange(int localFieldId, Object observable, int b) {
        // There are no observed fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind. Clearing the flags makes hasPendingBindings report false
            // afterwards.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is refused.
        return false;
    }
}
