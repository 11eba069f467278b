/*
 * Shows a currency's code as the title, its display name as the subtitle and the int from
 * getPopular as the icon resource. A row tap is passed to the model's onSelect with its currency.
 * setViewModel marks a bit and requests a rebind; executeBindings copies the three values on
 * either bit and attaches the click listener only on the full rebind. No LiveData is observed, so
 * onFieldChange has nothing to handle.
 */
package app.binding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import app.payment.currency.CurrencyItemState;
import tech.prirelix.global.R;

/**
 * Binds a CurrencyItemState row. Bit 0x1 is the view model and 0x2 a full rebind. Fields are plain
 * values read once per bind, so later edits need another setViewModel.
 */
public class PaymentPayBeneficiaryCurrencyItemBindingImpl extends PaymentPayBeneficiaryCurrencyItemBinding
    implements ClickListener.ClickHandler
{
    public long dirtyFlags = -1L;

    // views
    public final ConstraintLayout rootLayout;

    // handlers
    public final View.OnClickListener clickListener;

    public PaymentPayBeneficiaryCurrencyItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // Four slots from tagged views and no id table: 0 root, 1 icon, 2 title, 3 subtitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private PaymentPayBeneficiaryCurrencyItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // 0 observed fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[1]);

        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Source id 1; onClick does not check it, since this is the only listener.
        this.clickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes both masks below, 0x3 and 0x2.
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
        // 9 is the variable id setVariable accepts.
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
        java.lang.String viewModelTitle = null;
        int viewModelIconRes = 0;

        CurrencyItemState viewModel = this.viewModel;
        java.lang.String viewModelSubtitle = null;

        // With a null model, the texts are set to null and the icon resource to 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.displayName
                    viewModelSubtitle = viewModel.getDisplayName();
                    // read viewModel.currencyCode
                    viewModelTitle = viewModel.getCurrencyCode();
                    // read viewModel.popular
                    viewModelIconRes = viewModel.getPopular();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
            // The popular value is passed directly as a drawable resource id.
            this.iconView.setImageResource(viewModelIconRes);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener reads the model at tap time, so it is set only once, on the full
            // rebind.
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
        // Any model that gets tapped must supply a non-null onSelect, because it is invoked
        // directly.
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
