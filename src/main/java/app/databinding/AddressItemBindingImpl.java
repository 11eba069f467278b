/*
 * Binds a MerchantMapper item to a row made of two text views and a clickable root. setItem stores
 * the item, sets dirty bit 1 and asks for a rebind, while invalidateAll sets bit 2.
 * executeBindings takes both bits under the lock and copies the item's title and subtitle into
 * titleTv and subtitleTv. It attaches the root's click listener only on a bit-2 pass. That
 * listener is a ClickForwarder holding this binding as its ClickCallback, and onItemClick passes
 * the item's target Address to the item's onSelect function.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callbacks3.ClickForwarder;
import tech.prirelix.global.domain.entity.user.Address;
import items.MerchantMapper;

import tech.prirelix.global.R;

@SuppressWarnings("unchecked")
public class AddressItemBindingImpl extends BaseSelectableBinding implements ClickForwarder.ClickCallback {

    /**
     * Pending-change bits, guarded by this object's lock: 1 means the item changed, 2 means a full
     * rebind was requested, and zero means nothing is pending.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickListener;

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.addressProceedIv, 3);
    }

    public AddressItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 is subtitleTv, 2 is titleTv and 3 is the
        // proceed image, which is found by id through VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private AddressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        // invalidateAll at the end of the constructor replaces this with 2 before any binding
        // pass.
        this.dirtyFlags = -1L;
        this.titleTv.setTag(null);
        this.subtitleTv.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void setItem(MerchantMapper item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // A null item, a null target or a null onSelect makes the click a no-op, and position and
        // view are not read.
        MerchantMapper currentVm = this.item;
        boolean hasReference = (currentVm != null);
        if (hasReference) {
            Address mappedItem = currentVm.target;
            if (mappedItem != null) {
                kotlin.jvm.functions.Function1 callback = currentVm.onSelect;
                if (callback != null) callback.invoke(mappedItem);
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        String headline = null;
        String description = null;
        synchronized (this) {
            // Reading and clearing the bits in one locked step means a setItem that arrives during
            // the pass leaves bit 1 set for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MerchantMapper address = this.item;
        // Mask 3 matches either bit. After construction plus one setItem the flags are 3, so both
        // the text and the listener are set; a later setItem alone gives 1 and only rewrites the
        // text. A null item leaves headline and description null, so both views get null text.
        boolean needsText = ((flags & 3L) != 0);
        if (needsText && address != null) {
            description = address.subtitle;
            headline = address.title;
        }
        if ((flags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleTv, headline);
            TextViewBindingAdapter.setText(this.subtitleTv, description);
        }
        // Only bit 2 reattaches the listener, since the listener is final and item changes need
        // not touch it.
        if ((2L & flags) != 0) this.rootLayout.setOnClickListener(clickListener);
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
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int sourceId, Object source, int flags) {
        return false;
    }

    /** Variable id 9 is item, the id setItem announces; any other id is not taken. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 9) {
            setItem((MerchantMapper) variable);
            return true;
        }
        return false;
    }
}
