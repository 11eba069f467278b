/*
 * Binds the splash layout, which has no variables and no observed fields, so its only state is one
 * dirty flag. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package splashbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import tech.prirelix.global.R;

public class SplashFragmentBinding extends SplashBinding {

    public long dirtyFlags;

    public SplashFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Stays -1 only until invalidateAll sets it to 1.
        this.dirtyFlags = -1L;
        // Any plain tag on the root is cleared before the binding is stored under its own key.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * There are no expressions to evaluate; clearing the flags lets hasPendingBindings report
     * false after the first pass.
     */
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }
}
