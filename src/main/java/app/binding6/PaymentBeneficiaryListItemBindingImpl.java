/*
 * Binds one beneficiary row to a BeneficiaryItemState: the title (a Spannable), the subtitle text,
 * a tap on the whole row and a tap on the icon. setViewModel marks bit 0x1 and requests a rebind,
 * while invalidateAll sets 0x2, the full rebind that also attaches both click listeners.
 * executeBindings copies the title and subtitle when either bit is set. The two click paths pass
 * the row's beneficiaryId to the model's onDetailsClick or onRemoveClick function. Nothing is
 * observed, so edits inside a bound state appear only after another setViewModel or invalidateAll.
 */
package app.binding6;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import beneficiaryList.BeneficiaryItemState;
import callback.ClickListener;
import tech.prirelix.global.R;

public class PaymentBeneficiaryListItemBindingImpl extends PaymentBeneficiaryListItemBinding
    implements ClickListener.ClickHandler
{
    /**
     * Slots 4 and 5 are found by view id; slots 0 to 3 are tagged views whose tags the constructor
     * clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarIv, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }
    public long dirtyFlags = -1L;

    // views
    public final ConstraintLayout rootLayout;

    // handlers
    public final View.OnClickListener clickListener;

    public final View.OnClickListener detailClickListener;

    public PaymentBeneficiaryListItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // Six slots, matching the highest index, 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private PaymentBeneficiaryListItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Order follows PaymentBeneficiaryListItemBinding: title, avatar, divider, icon, subtitle.
        super(bindingComponent, root, 0,
            (TextView) bindings[2], (ImageView) bindings[4], (View) bindings[5], (ImageView) bindings[3], (TextView) bindings[1]
            );

        this.titleView.setTag(null);
        // Slot 0 is the root ConstraintLayout, which takes the row tap.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Source id 1, set on rootLayout, reaches case 1 of onClick, which calls onDetailsClick.
        this.clickListener = new ClickListener(this, 1);

        // Source id 2, set on iconView, reaches case 2 of onClick, which calls onRemoveClick.
        this.detailClickListener = new ClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes both masks in executeBindings (0x2 & 0x3 and 0x2 & 0x2 are
            // nonzero).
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
    public void setViewModel(BeneficiaryItemState Viewmodel) {
        this.viewModel = Viewmodel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 9 is the variable id setVariable accepts here.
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
        Spannable viewModelTitle = null;

        BeneficiaryItemState viewModel = this.viewModel;
        java.lang.String viewModelSubtitle = null;

        // Either a new model (0x1) or a full rebind (0x2) re-reads the text. With a null model
        // both values stay null, so both views are given null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
        }
        // Only on a full rebind, since the listeners are final and read the model at tap time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
            this.iconView.setOnClickListener(this.detailClickListener);
        }
    }

    // callbacks
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the ClickListener that fired: 1 for the row and 2 for the
        // icon.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                BeneficiaryItemState viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onDetailsClick.invoke([viewModel.beneficiaryId])
                    java.lang.String beneficiaryId = viewModel.getBeneficiaryId();
                    kotlin.jvm.functions.Function1 onDetailsClick = viewModel.getOnDetailsClick();

                    // A state with no onDetailsClick ignores the row tap.
                    if ((onDetailsClick) != null) {
                        onDetailsClick.invoke(beneficiaryId);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                BeneficiaryItemState viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onRemoveClick.invoke([viewModel.beneficiaryId])
                    java.lang.String beneficiaryId = viewModel.getBeneficiaryId();
                    kotlin.jvm.functions.Function1 onRemoveClick = viewModel.getOnRemoveClick();

                    // A state with no onRemoveClick ignores the icon tap.
                    if ((onRemoveClick) != null) {
                        onRemoveClick.invoke(beneficiaryId);
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 9 returns false and leaves the model unchanged.
        if (9 == variableId) {
            setViewModel((BeneficiaryItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
