/*
 * Binds the online-status layout, a FrameLayout root holding one title view, with no variables.
 * The constructor maps the two views into OnlineStatusBaseBinding's fields. executeBindings only
 * clears the bit that invalidateAll sets, so the views show what the layout defines.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;

@SuppressWarnings("unchecked")
public class OnlineStatusBinding extends OnlineStatusBaseBinding {

    public long dirtyFlags;

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // onlineTv is found by id into slot 1, while slot 0, the root FrameLayout, is found by its
        // binding tag.
        VIEW_IDS.put(R.id.onlineTv, 1);
    }

    public OnlineStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private OnlineStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (FrameLayout) bindings[0]);
        // invalidateAll replaces this with 1 before any pass.
        this.dirtyFlags = -1L;
        this.frameContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int id, Object ref, int refId) {
        return false;
    }

    /** activity_main declares no variables, so no id is taken. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
