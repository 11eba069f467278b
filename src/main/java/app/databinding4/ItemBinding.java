/*
 * Binds one LimitViewState to a row made of title, subtitle and value text views inside a
 * ConstraintLayout. setViewModel and invalidateAll each set a bit in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits under the object's lock. If either bit
 * was set, it pushes the state's texts, text colour attribute, background drawable and title
 * visibility onto the views. No LiveData or observable field is watched, so the views change only
 * when a new state is set or everything is invalidated.
 */
package app.databinding4;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding6.TextViewBindings;
import app.ui.binding6.ViewBindings;
import membership.limits.LimitViewState;
import tech.prirelix.global.R;

public class ItemBinding extends ItemBindingBase {
    /**
     * Bit value 1 marks a new view model and bit value 2 a full pass requested by invalidateAll();
     * executeBindings() tests both at once with mask 3.
     */
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The super call passes 0 observed fields, so there is never a field change to record
        // here.
        return false;
    }

    public ItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a 4-slot array with the layout's bound views; the two nulls mean there
        // are no included layouts and no extra views looked up by id.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private ItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 2 is the title, 1 the subtitle, 3 the value and 0 the root layout, so the base
        // constructor's argument order differs from the slot order.
        super(dataBindingComponent, view, 0, (TextView) objArr[2], (TextView) objArr[1], (TextView) objArr[3], (ConstraintLayout) objArr[0]);
        // -1 is replaced by 2 when invalidateAll() runs at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // app.databinding4.ItemBindingBase
    public void setViewModel(LimitViewState limitViewState) {
        this.mViewModel = limitViewState;
        synchronized (this) {
            // OR keeps any pending bit, so a full pass already requested is not lost.
            this.mDirtyFlags |= 1;
        }
        // 19 is the same variable id that setVariable() accepts.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        boolean z;
        String str;
        String str2;
        String str3;
        Drawable drawable;
        Integer num;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a change made during
            // this pass sets fresh bits for the next pass instead of being wiped.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LimitViewState limitViewState = this.mViewModel;
        if ((j & 3) != 0) {
            if (limitViewState != null) {
                String str4 = limitViewState.getSubtitle();
                String str5 = limitViewState.getPrice();
                str2 = limitViewState.getTitle();
                drawable = limitViewState.getIcon();
                z = limitViewState.getSelected();
                num = limitViewState.getIconResId();
                str = str4;
                str3 = str5;
            } else {
                // With no view model everything stays null or false, so the views are cleared:
                // null texts, null background, null colour attribute and a false visibility flag
                // for the title.
                str = null;
                str3 = null;
                str2 = null;
                drawable = null;
                num = null;
                z = false;
            }
        } else {
            str = null;
            str2 = null;
            str3 = null;
            drawable = null;
            num = null;
            z = false;
        }
        if ((3 & j) != 0) {
            ViewBindings.setVisibleOrGone(this.titleView, z);
            // One colour attribute, taken from getIconResId(), is applied to all three text views.
            TextViewBindings.setTextColorAttr(this.titleView, num);
            TextViewBindingAdapter.setText(this.titleView, str2);
            TextViewBindings.setTextColorAttr(this.subtitleView, num);
            TextViewBindingAdapter.setText(this.subtitleView, str);
            TextViewBindings.setTextColorAttr(this.valueView, num);
            TextViewBindingAdapter.setText(this.valueView, str3);
            this.rootLayout.setBackground(drawable);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR'd: bit 2 alone already passes mask 3, so a pending bit 1
            // would add nothing.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false; a value of another type
        // makes the cast throw ClassCastException.
        if (19 == variableId) {
            setViewModel((LimitViewState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
