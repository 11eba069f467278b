/*
 * Binds a header row whose only behaviour is a tap on its root LinearLayout, which sets
 * ToQuoteFragmentDirections(null) on the model's navigationEvents. setViewModel stores the model
 * and marks bit 0x1, but executeBindings writes nothing for that bit, because onClick reads
 * viewModel when the tap happens. Bit 0x2, set by invalidateAll, is the only one that attaches the
 * listener.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import beneficiaryList.BeneficiaryListViewModel;
import beneficiaryList.ToQuoteFragmentDirections;
import callback.ClickListener;
import tech.prirelix.global.R;

public class PaymentBeneficiaryListHeaderBindingImpl extends PaymentBeneficiaryListHeaderBinding
    implements ClickListener.ClickHandler
{
    public long dirtyFlags = -1L;

    // views
    public final LinearLayout container;

    // handlers
    public final View.OnClickListener clickListener;

    public PaymentBeneficiaryListHeaderBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // One slot, the root LinearLayout at index 0, with no includes and no id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private PaymentBeneficiaryListHeaderBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // 0 observed fields: no LiveData is registered, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Source id 1; clicks come back to onClick, which ignores the id.
        this.clickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and the only one executeBindings acts on.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(BeneficiaryListViewModel Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // A model change (0x1) alone changes no view here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.container.setOnClickListener(this.clickListener);
        }
    }

    // callbacks
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        BeneficiaryListViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Nothing is posted when no model is set.
            viewModel.navigationEvents.setValue(new ToQuoteFragmentDirections(null));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 matches the id sent by notifyPropertyChanged in setViewModel.
        if (19 == variableId) {
            setViewModel((BeneficiaryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
