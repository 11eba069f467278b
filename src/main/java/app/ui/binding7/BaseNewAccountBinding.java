/*
 * Base for the new-account row binding: it holds the nullable AccountsViewModel that
 * NewAccountBinding reads when a click arrives, and declares setViewModel for that subclass.
 */
package app.ui.binding7;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import account.list.AccountsViewModel;

public abstract class BaseNewAccountBinding extends ViewDataBinding {

    
    @Nullable
    public AccountsViewModel viewModel;

    public BaseNewAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView newAccountTv) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable account.list.AccountsViewModel viewModel);
}
