/*
 * Binds a layout whose root is a MotionLayout holding an app bar, a toolbar, a title and a content
 * frame, and which has no variables to bind. The constructor maps these views into the fields
 * BaseAppBarBinding holds. executeBindings only clears the pending bit that invalidateAll sets, so
 * the views keep whatever the layout itself defines.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import tech.prirelix.global.R;

@SuppressWarnings("unchecked")
public class AppBarBindingImpl extends BaseAppBarBinding {

    public long dirtyFlags;

    /**
     * These views are found by id into slots 1 to 4, and slot 0 is the root MotionLayout. The
     * toolbar's id comes from a different R class than the other three.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.appBar, 1);
        VIEW_IDS.put(com.ixrerex.nfc.R.id.toolbar, 2);
        VIEW_IDS.put(R.id.titleTv, 3);
        VIEW_IDS.put(R.id.contentFl, 4);
    }

    public AppBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private AppBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (FrameLayout) bindings[4], (MotionLayout) bindings[0], (TextView) bindings[3], (Toolbar) bindings[2]);
        // invalidateAll replaces this with 1 before any pass.
        this.dirtyFlags = -1L;
        this.motionLayout.setTag(null);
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

    /**
     * The layout declares no variables, so no variable id is accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int id, Object ref, int refId) {
        return false;
    }
}
