/*
 * Binds a two-button dialog layout to a PublicFunctionViewModel. The constructor maps the inflated
 * views, creates two click handlers and forces a first binding pass. executeBindings attaches the
 * handlers to the positive and negative buttons only on that first pass, because no observed data
 * drives these views. A click reaches onClick with its handler's id, which runs the model's yes or
 * no action through executeIn on its viewModelScope. When no view model is set, clicks do nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import tech.prirelix.global.R;
import app.ui.base.BaseViewModel;
import feature.tax.PublicFunctionViewModel;
import callback.ClickHandler;

public class CardPaymentLimitsBinding extends TwoButtonBinding implements ClickHandler.Listener {
    /**
     * Ids listed here land in slots 3 and 4 of the array built by mapBindings. The constructor
     * reads slots 0 to 2 as the tagged root and buttons.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ProminentFunctionTv, 4);
        VIEW_IDS.put(R.id.cardPaymentLimitsCl, 3);
    }

    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    // Bit 0x1: view model changed, bit 0x2: initial binding.
    public long dirtyFlags = -1L;

    public CardPaymentLimitsBinding(DataBindingComponent dataBindingComponent, View view) {
        // Five slots: the count passed to mapBindings must cover the highest index read in the
        // private constructor, which is 4.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, VIEW_IDS));
    }

    private CardPaymentLimitsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes zero observed fields because this layout watches no LiveData. Slots 1 and 2 go to
        // the base class as the two buttons.
        super(dataBindingComponent, view, 0, (TextView) bindings[4], (ConstraintLayout) bindings[3], (Button) bindings[1], (Button) bindings[2]);

        this.positiveButton.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.negativeButton.setTag(null);
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        view.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 given to the handlers are the values onClick branches on.
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        // Replaces the -1 start value with only the initial-binding bit and schedules the first
        // executeBindings.
        invalidateAll();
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
            // Overwrites rather than ORs, so a full rebind drops any pending view-model bit. This
            // is harmless because executeBindings only acts on bit 0x2.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setDialogModel(PublicFunctionViewModel publicFunctionViewModel) {
        this.viewModel = publicFunctionViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Uses the same variable id, 19, that setVariable accepts.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags under the lock, so changes that arrive during the pass
            // stay set for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only the initial pass sets listeners. A new view model needs no rewiring, because
        // onClick reads this.viewModel at click time.
        if ((2 & dirtyFlags) != 0) {
            this.positiveButton.setOnClickListener(this.firstClickListener);
            this.negativeButton.setOnClickListener(this.secondClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final void onClick(int i, View view) {
        if (i == 1) {
            PublicFunctionViewModel publicFunctionViewModel = this.viewModel;
            boolean z = publicFunctionViewModel != null;
            if (z) {
                // 30 marks the parameters left at their defaults.
                publicFunctionViewModel.executeIn(ViewModelKt.getViewModelScope(publicFunctionViewModel), publicFunctionViewModel.getDispatcher(), false, null, null, null, continuation -> publicFunctionViewModel.yesClicked(continuation));
            }
        } else if (i == 2) {
            // Mirrors the yes branch but calls noClicked on the model.
            PublicFunctionViewModel publicFunctionViewModel2 = this.viewModel;
            boolean z2 = publicFunctionViewModel2 != null;
            if (z2) {
                publicFunctionViewModel2.executeIn(ViewModelKt.getViewModelScope(publicFunctionViewModel2), publicFunctionViewModel2.getDispatcher(), false, null, null, null, continuation -> publicFunctionViewModel2.noClicked(continuation));
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id is rejected with false.
        if (19 == variableId) {
            setDialogModel((PublicFunctionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
