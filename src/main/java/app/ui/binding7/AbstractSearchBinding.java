/*
 * Base binding for a search screen that exposes the result list, the search input and its layout,
 * and the toolbar, and holds an AccountAddNewViewModel that a subclass's setViewModel stores and
 * rebinds from.
 */
package app.ui.binding7;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import account.approve.AccountAddNewViewModel;

public abstract class AbstractSearchBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final TextInputLayout inputLayout;

    public final TextInputEditText searchEdit;

    public final Toolbar toolbar;

    public AccountAddNewViewModel viewModel;

    /**
     * n is passed to ViewDataBinding as the count of observed fields; the subclass looks the views
     * up, so this constructor only stores them.
     */
    public AbstractSearchBinding(Object dataBindingComponent, View root, int n, AppBarLayout appBarLayout, RecyclerView recyclerView, TextInputLayout til, TextInputEditText textInputEditText, Toolbar toolbar) {
        super(dataBindingComponent, root, n);
        this.recyclerView = recyclerView;
        this.inputLayout = til;
        this.searchEdit = textInputEditText;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(AccountAddNewViewModel object);

}
