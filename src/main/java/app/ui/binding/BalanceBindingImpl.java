/*
 * Binds a clickable balance row to an AccountListItem.CreateNewItem. The constructor finds the
 * views, creates one ClickCallback and marks everything dirty. executeBindings then attaches that
 * callback to the root ConstraintLayout. A later tap reads whichever view model is current and
 * runs its onClick function. The setters and executeBindings communicate only through the
 * dirtyFlags bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import home.account2.AccountListItem;
import listener.ClickCallback;
import tech.prirelix.global.R;

public class BalanceBindingImpl extends TextItemBinding implements ClickCallback.Listener {
    /**
     * Maps view ids to slots of the bindings array: iconBg lands in slot 1 and balanceTv in slot
     * 2, and the private constructor casts those slots and hands them to the superclass.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static  {
        viewIndexes.put(R.id.iconBg, 1);
        viewIndexes.put(R.id.balanceTv, 2);
    }
    public final android.view.View.OnClickListener onClickListener;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation. The field starts with every
     * bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout balanceLayout;
    public BalanceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 holds the root layout and slots 1 and 2 hold the views listed in
        // viewIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }
    private BalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing observable is bound, which is why onFieldChange can
        // always return false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.balanceLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.balanceLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The source id 1 comes back as sourceId, and onClick ignores it because this is the only
        // callback.
        this.onClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setViewModel(AccountListItem.CreateNewItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings does not test it: no view depends on the
            // model, because onClick reads mViewModel at tap time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // This is true only after invalidateAll, so the listener is attached once per full rebind
        // rather than on every view model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.balanceLayout.setOnClickListener(this.onClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        AccountListItem.CreateNewItem viewModel_1 = this.mViewModel;


        // A tap before setViewModel, or after a null model was set, does nothing.
        viewModelJavaLangObjectNull = (viewModel_1) != (null);
        if (viewModelJavaLangObjectNull) {
            // viewModel.onClick
            kotlin.jvm.functions.Function0<kotlin.Unit> viewModel1Click = viewModel_1.getOnClick();


            if (viewModel1Click != null) {
                viewModel1Click.invoke();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof AccountListItem.CreateNewItem) {
            setViewModel((AccountListItem.CreateNewItem) variable);
            return true;
        }
        // A null variable also ends here because instanceof is false for null, so this path never
        // clears the model.
        return false;
    }
}
