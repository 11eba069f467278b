/*
 * Binds the title string to a layout whose root view is the TextView itself. In dirtyFlags, bit 1
 * marks a new title and bit 2 marks the first pass; executeBindings clears the flags and applies
 * the title when either bit is set. For example, construction leaves the flags at 2, so even
 * without a setTitle call the first pass sets the text to null. A setTitle call then makes them 3
 * before that pass, or 1 after it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tech.prirelix.global.R;

public class TitleTextBinding extends TitleBinding   {

    public final TextView titleView;

    public long dirtyFlags = -1L;

    public TitleTextBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 1, null, null));
    }

    private TitleTextBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0);
        // mapBindings was asked for one slot, and slot 0 is the root, so titleView and the root
        // are the same view.
        this.titleView = (TextView) bindings[0];
        this.titleView.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        // Uses id 17, the same id that setVariable routes to setTitle.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String title;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        title = this.title;

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
