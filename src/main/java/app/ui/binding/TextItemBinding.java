/*
 * Declares the abstract binding for the home_account_create_new_item layout, whose
 * AccountListItem.CreateNewItem model is set through the abstract setViewModel; inflate builds it
 * through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import home.account2.AccountListItem;

public abstract class TextItemBinding extends ViewDataBinding {

    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    public TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView textView, View textViewContainer) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public AccountListItem.CreateNewItem mViewModel;

    public abstract void setViewModel(AccountListItem.CreateNewItem viewModel);

    /**
     * attachToRoot follows LayoutInflater: when true the view is added to root; the result is the
     * layout's generated binding.
     */
    public static TextItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.home_account_create_new_item, root, attachToRoot);
    }
}
