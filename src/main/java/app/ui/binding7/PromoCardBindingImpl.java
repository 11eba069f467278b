/*
 * Binds one account card with a promo area to an AccountItemState. The model fills the title,
 * value and detail texts, the icon, the container background and the visibility of the promo area.
 * Only the model itself is tracked: setModel sets bit 0 and invalidateAll sets bit 1, and
 * executeBindings takes and clears both bits under the lock before writing all six views together.
 * No LiveData is observed, so changes inside the model appear only after setModel or
 * invalidateAll.
 */
package app.ui.binding7;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import account.list.AccountItemState;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.binding6.ViewBindings;

import tech.prirelix.global.R;

public class PromoCardBindingImpl extends PromoCardLayoutBinding {

    /**
     * Maps one view id to slot 7. Every other slot is filled from bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 0 marks a new model and bit 1 a full invalidation. After construction it is read and
     * written only under synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.getWittyCardPromoIv, 7);
    }

    public PromoCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots, indices 0 to 7. Slot 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private PromoCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observed fields, matching onFieldChange returning false.
        super(bindingComponent, root, 0, (TextView) bindings[5], (ImageView) bindings[2], (ConstraintLayout) bindings[6],
                (ImageView) bindings[7], (ConstraintLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        mDirtyFlags = -1L;
        detailTv.setTag(null);
        iconIv.setTag(null);
        promoCl.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        containerCl.setTag(null);
        valueTv.setTag(null);
        titleTv.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone; mask 3 in executeBindings includes it, so the next pass rewrites every
            // view.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 19 is the only one accepted; any other id returns false without changing
        // state.
        if (19 == variableId) {
            setModel((AccountItemState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(AccountItemState model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AccountItemState model = this.model;
        String detail = null;
        // 3L combines the model bit and the invalidation bit, so either one triggers a full
        // refresh.
        long modelDirtyFlags = dirtyFlags & 3L;
        Drawable background;
        Boolean showPromo;
        String value;
        Drawable icon;
        String title;
        // When the model is null but dirty, every local stays null. The views then get null text,
        // a null drawable and a null background.
        if (modelDirtyFlags != 0L && model != null) {
            icon = model.getIcon();
            value = model.getAmount();
            background = model.getBackground();
            showPromo = model.getPrimary();
            title = model.getLabel();
            detail = model.getCurrencyName();
        } else {
            icon = null;
            background = null;
            showPromo = null;
            value = null;
            title = null;
        }
        // All six views are written together. There is no per-field mask, because the model is the
        // only tracked input.
        if (modelDirtyFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(detailTv, detail);
            iconIv.setImageDrawable(icon);
            ViewBindings.setVisibleOrGone(promoCl, showPromo);
            containerCl.setBackground(background);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(valueTv, value);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleTv, title);
        }
    }
}
