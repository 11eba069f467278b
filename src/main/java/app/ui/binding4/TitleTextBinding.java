/*
 * Concrete TitleBinding for a layout made of a root LinearLayout and a title TextView found by id.
 * It observes nothing and accepts no variables, so dirtyFlags only records whether the single
 * invalidation bit is still pending. The constructor maps two views, registers this binding on the
 * root and invalidates, and executeBindings simply clears the bit.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;

public class TitleTextBinding extends TitleBinding {
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    public long dirtyFlags;

    static {
        // titleTv sits in slot 1 of the two-slot array, and slot 0 is the root LinearLayout.
        viewIdIndices.put(R.id.titleTv, 1);
    }

    public TitleTextBinding(
            DataBindingComponent dataBindingComponent,
            View root
    ) {
        this(dataBindingComponent, root, views(dataBindingComponent, root));
    }

    private TitleTextBinding(
            DataBindingComponent dataBindingComponent,
            View root,
            Object[] views
    ) {
        super(dataBindingComponent, root, 0, (TextView) views[1]);
        // Overwritten with 1 by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * There are no view values to write, so clearing the flags is all that is needed to end the
     * pending state.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * With zero local fields, no slot is registered, so every call returns false.
     */
    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId
    ) {
        return false;
    }

    // Maps the layout's views by their binding index
    private static Object[] views(
            DataBindingComponent bindingComponent, View root
    ) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdIndices);
    }

    /**
     * Accepts no variable of any type.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        return false;
    }
}
