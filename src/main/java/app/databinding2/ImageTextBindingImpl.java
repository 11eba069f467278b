/*
 * Concrete binding for a layout with several root views that maps three views from those roots and
 * assigns them to the base fields. It then tags every root and requests an initial rebind. With no
 * variables and no observed fields, the dirty word only signals a pending full rebind, which
 * executeBindings clears.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ImageTextBindingImpl extends ImageTextBinding {
    public long mDirtyFlags;

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public ImageTextBindingImpl(DataBindingComponent dataBindingComponent, View[] viewArr) {
        // Three slots with no id table: all three views are located by mapBindings without a
        // view-id lookup.
        this(dataBindingComponent, viewArr, mapBindings(dataBindingComponent, viewArr, 3, null, null));
    }

    private ImageTextBindingImpl(DataBindingComponent dataBindingComponent, View[] viewArr, Object[] objArr) {
        // The first root view serves as the binding root; slot 2 becomes firstImage, slot 0
        // becomes secondImage and slot 1 becomes titleText.
        super(dataBindingComponent, viewArr[0], 0, (ImageView) objArr[2], (ImageView) objArr[0], (TextView) objArr[1]);
        this.mDirtyFlags = -1;
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.titleText.setTag(null);
        // Every root view, not just the first, gets this binding as its tag.
        setRootTag(viewArr);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This binding defines no variable ids, so every setVariable call reports false.
        return false;
    }
}
