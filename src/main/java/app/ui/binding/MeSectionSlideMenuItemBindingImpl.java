/*
 * Concrete binding for the menu row. It maps the four views that have ids into slots of a bindings
 * array and passes them to the base class. It also keeps a dirty mask whose only bit is set by
 * invalidateAll and cleared by executeBindings. It accepts no variable and observes no field, so
 * there is never a value to push.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

import tech.prirelix.global.R;

/**
 * Binding of me_section_slide_menu_item. The code fills its views itself, so a rebind has nothing to set.
 */
public class MeSectionSlideMenuItemBindingImpl extends MeSectionSlideMenuItemBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root, which is
     * why mapBindings is asked for 5 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.itemArrowImg, 1);
        sViewsWithIds.put(R.id.itemDescriptionTv, 2);
        sViewsWithIds.put(R.id.itemIconIv, 3);
        sViewsWithIds.put(R.id.itemTitleTv, 4);
    }

    public long dirtyFlags = -1L;

    public MeSectionSlideMenuItemBindingImpl(DataBindingComponent bindingComponent, View[] root) {
        // mapBindings walks the root views and fills the five slots from the id table; no include
        // layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MeSectionSlideMenuItemBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        this(bindingComponent, root[0], bindings);
        // Every root view is tagged with this binding, so a lookup that starts from any of them
        // finds the same binding.
        for (View view : root) {
            view.setTag(R.id.dataBinding, this);
        }
    }

    private MeSectionSlideMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since a single bit is the whole state here.
            this.dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable, so any variable set on this binding is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the mask and binds nothing, because no expressions exist.
            this.dirtyFlags = 0L;
        }
    }
}
