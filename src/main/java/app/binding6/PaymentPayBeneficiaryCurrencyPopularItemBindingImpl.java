/*
 * Binds a currency row to a CurrencyItemState: title from currencyCode, subtitle from displayName,
 * icon resource from getPopular, and a tap passed to onSelect with the currency. Bit 0x1 marks a
 * new model and 0x2 a full rebind; either one refreshes the three values, and only 0x2 attaches
 * the listener. No LiveData is observed.
 */
package app.binding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payment.currency.CurrencyItemState;
import callback.ClickListener;
import tech.prirelix.global.R;

public class PaymentPayBeneficiaryCurrencyPopularItemBindingImpl extends PaymentPayBeneficiaryCurrencyPopularItemBinding
    implements ClickListener.ClickHandler
{
    public long dirtyFlags = -1L;

    // views
    public final ConstraintLayout rootLayout;

    // handlers
    public final View.OnClickListener clickListener;

    public PaymentPayBeneficiaryCurrencyPopularItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // Four slots from tagged views and no id table: 0 root, 1 icon, 2 title, 3 subtitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private PaymentPayBeneficiaryCurrencyPopularItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // 0 observed fields, so onFieldChange returns false.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[1]);

        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        this.clickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes both masks below.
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
    public void setViewModel(CurrencyItemState Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 9 matches the id that setVariable accepts.
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelCurrencyCode = null;
        int viewModelPopular = 0;

        CurrencyItemState viewModel = this.viewModel;
        java.lang.String viewModelDisplayName = null;

        // Example: setViewModel gives 0x1, and 0x1 & 0x3 is 1, so all three values are re-read. A
        // null model leaves null texts and resource 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.displayName
                    viewModelDisplayName = viewModel.getDisplayName();
                    // read viewModel.currencyCode
                    viewModelCurrencyCode = viewModel.getCurrencyCode();
                    // read viewModel.popular
                    viewModelPopular = viewModel.getPopular();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelCurrencyCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelDisplayName);
            // getPopular is used directly as a drawable resource id.
            this.iconView.setImageResource(viewModelPopular);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Set only on a full rebind; onClick reads the model when the row is tapped.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    // callbacks
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        CurrencyItemState viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Any model that gets tapped needs a non-null onSelect, since it is invoked directly.
        if (viewModelJavaLangObjectNull) {
            // viewModel.onSelect.invoke([viewModel.currency])
            viewModel.getOnSelect().invoke(viewModel.getCurrency());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the model unchanged.
        if (9 == variableId) {
            setViewModel((CurrencyItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
