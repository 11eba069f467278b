/*
 * Binds a title, an icon and a subtitle inside a ConstraintLayout to a BenefitViewState. The
 * public constructor maps a four-slot view array and passes slots 3, 1 and 2 to the parent as
 * title, icon and subtitle. setViewModel marks bit 0x1 and requests a rebind, and executeBindings
 * then copies all three values from the state into the views in one pass.
 */
package app.databinding6;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;

import app.benefit.BenefitViewState;

public class CardInfoBinding extends ProfileHeaderBinding {

    // Bits: 0x1 view model, 0x2 initial bind.
    public long dirtyFlags;

    public CardInfoBinding(DataBindingComponent component, View root) {
        // Delegating to the private constructor lets the mapped array be computed once and used
        // both in the super call and for the root layout afterwards.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    private CardInfoBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        // -1 marks every bit until invalidateAll replaces it with 0x2.
        this.dirtyFlags = -1L;

        this.titleView.setTag(null);

        this.iconView.setTag(null);

        this.subtitleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void setViewModel(BenefitViewState arg) {
        this.mViewModel = arg;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero observable fields, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }

        Drawable icon = null;
        String description = null;
        String name = null;
        BenefitViewState vm = this.mViewModel;

        // 0x3 covers both the view-model bit and the initial-bind bit, so either one re-reads all
        // three values. With a null state, null is passed to each of the three views.
        if ((dirty & 0x3L) != 0) {
            if (vm != null)
                name = vm.getTitle();

            if (vm != null)
                icon = vm.getIcon();

            if (vm != null)
                description = vm.getDescription();
        }

        if ((dirty & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, name);
            this.iconView.setImageDrawable(icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, description);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((BenefitViewState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
