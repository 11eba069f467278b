/*
 * Binds a title and a count given by two plain setters rather than LiveData, so nothing is
 * observed and onFieldChange always returns false. Each setter stores its value, sets a bit in
 * dirtyFlags under the lock, announces the change and requests a rebind. executeBindings then
 * writes the title into countView as text and passes count to leftIcon as an image resource id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RenbeTorBinding extends TitleCountBinding {
    /**
     * Slots 3 and 4 of the five-slot mapBindings array; slots 0 to 2 come from layout tags.
     */
    public static final SparseIntArray idIndexes;
    // Bit 1: count changed, bit 2: title changed, bit 4: full rebind requested.
    public long dirtyFlags;

    static {
        idIndexes = new SparseIntArray();
        idIndexes.put(R.id.renbeTorTv, 3);
        idIndexes.put(R.id.removeImv, 4);
    }

    public RenbeTorBinding(DataBindingComponent cv, View view) {
        this(cv, view, ViewDataBinding.mapBindings(cv, view, 5, null, idIndexes));
    }

    private RenbeTorBinding(DataBindingComponent cv, View view, Object[] bindings) {
        super(cv, view, 0, (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[4], (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1;
        this.countView.setTag(null);
        this.leftIcon.setTag(null);
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Bit 2 is in mask 6 only, so a title change leaves the icon alone.
     */
    @Override
    public void setTitle(String newTitle) {
        this.title = newTitle;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    /**
     * Bit 1 is in mask 5 only. Example: setCount alone gives flags = 1, and 1 & 6 = 0, so the text
     * is not rewritten.
     */
    @Override
    public void setCount(int newCount) {
        this.count = newCount;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    /**
     * Mask 6 is bits 2 and 4 (title); mask 5 is bits 1 and 4 (count). invalidateAll's bit 4 passes
     * both masks.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int count = this.count;
        String mTitle = this.title;
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.countView, mTitle);
        }
        if ((dirtyFlags & 5) != 0) {
            this.leftIcon.setImageResource(count);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setTitle((String) variable);
        }
        else if (8 == variableId) {
            // Unboxes the value, so a null variable throws NullPointerException and a non-Integer
            // throws ClassCastException.
            setCount((int) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
