/*
 * Binds an icon resource and a title to an item row. Each setter stores its value, sets its own
 * dirty bit and requests a rebind. executeBindings then applies only the values whose bits are
 * set, and the full-invalidation bit 4 applies both.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import tech.prirelix.global.R;

public class RemoveItemBinding extends RemovableItemBinding {

    /**
     * Only the remove image is found by id, into slot 3; the other views are found by tag.
     */
    public static final SparseIntArray sViewsWithIds2;
    static {
        sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds2.put(R.id.removeImv, 3);
    }

    /**
     * Bits: 1 icon, 2 title, 4 full invalidation. The field starts at -1 until the constructor's
     * invalidateAll sets it to 4.
     */
    public long mDirtyFlags = -1L;

    public RemoveItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the ConstraintLayout root, 1 the icon, 2 the title, 3 the remove image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds2));
    }

    private RemoveItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[3]);
        tvTitle.setTag(null);
        imvIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setIconRes(int iconRes) {
        mIconRes = iconRes;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // 7 is the id setVariable maps to the icon; 12 below is the title.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are read outside the lock. A setter racing this pass sets its bit again, and
        // the next pass applies it.
        int iconRes = mIconRes;
        String title = mTitle;
        // Example: only setTitle was called, so flags are 2. 2 & 0x6 is set and 2 & 0x5 is not, so
        // only the text updates. After invalidateAll, 4 matches both masks.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.imvIcon.setImageResource(iconRes);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setIconRes((int) variable);
        }
        else if (12 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
