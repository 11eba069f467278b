/*
 * Base binding for a layout whose only binding state is a CardOrderInterruptViewModel; it keeps no
 * view references of its own.
 */
package app.databinding6;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.cardorder.topup.CardOrderInterruptViewModel;

public abstract class SimpleViewBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public CardOrderInterruptViewModel mViewModel;

    public SimpleViewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Returns mViewModel as stored, null until assigned.
     */
    public CardOrderInterruptViewModel getViewModel() {

        return mViewModel;

    }


    public abstract void setViewModel(CardOrderInterruptViewModel cardOrderInterruptViewModel);
}
