package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_transaction_header: the date label of a group of transactions.
 */
public abstract class VerifyInfoBindingBase extends ViewDataBinding {

    public final TextView headerTv;

    protected VerifyInfoBindingBase(Object bindingComponent, View root, int localFieldCount, TextView headerTv) {
        super(bindingComponent, root, localFieldCount);
        this.headerTv = headerTv;
    }
}
