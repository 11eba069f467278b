/*
 * Binds an ItemData to a row: the item's label fills labelView and also becomes titleView's hint,
 * and the item's value fills titleView. setItem stores the item, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later consumes the dirty bits, and bit 0x2, which only invalidateAll
 * sets, attaches the click callback. A tap on titleView reaches onClick through ClickListener,
 * which passes the item's property to the item's listener.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import beneficiary.BeneficiaryProperty;
import garteNor.GarteNorActions;
import garteNor.ItemData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listener.ClickListener;
import tech.prirelix.global.R;

public class HintTextBinding extends BaseTextBinding implements ClickListener.ClickHandler {

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces the value with 0x2,
     * so the first rebind sets the texts and wires the click listener.
     */
    public long mDirtyFlags = -1L;
    public final TextView labelView;
    public final View.OnClickListener mCallback2;

    public HintTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private HintTextBinding(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        super(bindingComponent, root0, 0
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.titleView.setTag(null);
        root0.setTag(R.id.dataBinding, this);
        // The source id 1 is handed back to onClick, which ignores it because this binding has
        // only one callback.
        this.mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setItem(ItemData Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ItemData item = this.item;
        if (item != null) {
            GarteNorActions.OnPropertySelected itemListener = item.listener;
            BeneficiaryProperty itemProperty = item.property;
            itemListener.onSelected(itemProperty);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemData item = this.item;
        String itemLabel = null;
        // Mask 0x3 covers both the item bit and the full-invalidate bit, so a full rebind also
        // refreshes the texts. For example, after invalidateAll dirtyFlags is 0x2, and 0x2 & 0x3
        // is nonzero.
        long itemDirtyFlags = dirtyFlags & 0x3L;
        String itemValue;

        if (itemDirtyFlags != 0 && item != null) {
            itemLabel = item.label;
            itemValue = item.value;
        } else {
            itemValue = null;
        }
        if (itemDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.labelView, itemLabel);
            // The label doubles as the hint, so it shows whenever the value is null or empty.
            this.titleView.setHint(itemLabel);
            TextViewBindingAdapter.setText(this.titleView, itemValue);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleView.setOnClickListener(mCallback2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so only bit 0x2 remains; that bit still drives the
            // texts through the 0x3 mask and the click wiring.
            mDirtyFlags = 2L;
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
        // 19 is the variable id for item; any other id is reported back as not handled.
        if (19 == variableId) {
            setItem((ItemData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
