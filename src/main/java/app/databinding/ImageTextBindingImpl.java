/*
 * Binds a layout with two top-level views, a title and an icon, and no variables. Because the
 * layout has more than one root, the constructor takes a View array, uses the first view as the
 * binding root and tags every root with setRootTag. executeBindings only clears the bit that
 * invalidateAll sets.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageTextBindingImpl extends BaseImageTextBinding {

    public long dirtyFlags;

    public ImageTextBindingImpl(DataBindingComponent bindingComponent, View[] views) {
        // With no id map, both slots come from binding tags: slot 0 is the title and slot 1 is the
        // icon.
        this(bindingComponent, views, ViewDataBinding.mapBindings(bindingComponent, views, 2, null, null));
    }

    private ImageTextBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0], 0, (ImageView) bindings[1], (TextView) bindings[0]);
        this.dirtyFlags = -1L;
        this.iconIv.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(views);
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

    /** layout_transactions_empty declares no variables, so no id is taken. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
