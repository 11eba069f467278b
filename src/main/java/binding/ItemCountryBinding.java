/*
 * Binds one CountryItemState to a list row, showing its flag icon and display name and turning a
 * row tap into a selection. setViewModel marks a dirty bit and asks for a rebind, then
 * executeBindings reads and clears the bits, updates the views and attaches the click listener. A
 * tap reaches onClick through ClickListener and posts a CountryResult to the state's parent
 * CountrySelectionViewModel.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.account.result.CountryResult;
import callback.ClickListener;
import country.search.CountrySelectionViewModel;
import country.search.CountryItemState;
import tech.prirelix.global.R;

public class ItemCountryBinding extends ItemBinding implements ClickListener.ClickHandler {
    public final View.OnClickListener clickListener;
    /**
     * Bit 1 marks a new viewModel and bit 2 a full rebind from invalidateAll(); -1 keeps the
     * binding pending until the constructor narrows the mask.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public ItemCountryBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills three slots: 0 is the root layout, 1 the icon and 2 the title.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private ItemCountryBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (TextView) objArr[2]);
        this.iconIv.setTag(null);
        this.titleTv.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(CountryItemState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        CountryItemState countryItemState = this.viewModel;
        // A tap that arrives before any state is bound is ignored.
        if (!(countryItemState == null)) {
            CountrySelectionViewModel countrySelectionViewModel = countryItemState.getViewModel();
            // The false flag matches the search screen's preselected-code tap; only its
            // geo-located path passes true.
            CountryResult countryResult = new CountryResult(countryItemState.getCountry(), false);
            countrySelectionViewModel.getSelectionResult().setValue(countryResult);
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CountryItemState state = this.viewModel;
        int flagRes = 0;
        Integer flagResId = null;
        String name = null;
        // flags & 3 is nonzero for either bit, so a full rebind also refreshes icon and text:
        // after invalidateAll() flags is 2, and 2 & 3 = 2.
        long stateFlags = flags & 3;
        if (stateFlags != 0) {
            if (state != null) {
                flagResId = state.getFlagResId();
                name = state.getDisplayName();
            } else {
                name = null;
            }
            // With no state both values stay null, and safeUnbox turns the null Integer into
            // resource 0.
            flagRes = ViewDataBinding.safeUnbox(flagResId);
        }

        if (stateFlags != 0) {
            this.iconIv.setImageResource(flagRes);
            TextViewBindingAdapter.setText(this.titleTv, name);
        }
        // Only bit 2 attaches the listener, so a new viewModel alone does not attach it again.
        if ((flags & 2) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 9 is the id setViewModel announces; any other id is reported as not handled.
        if (9 == variableId) {
            setViewModel((CountryItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
