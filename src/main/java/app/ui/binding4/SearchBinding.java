/*
 * Abstract binding for a search screen with a text input, a RecyclerView and a Toolbar. It holds a
 * BankProvidersViewModel that subclasses set through setViewModel. The constructor accepts a
 * TextInputLayout but stores only the other three views.
 */
package app.ui.binding4;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import bankaccount.provider.ui.BankProvidersViewModel;

public abstract class SearchBinding extends ViewDataBinding {
    public BankProvidersViewModel viewModel;
    public final RecyclerView recyclerView;
    public final TextInputEditText searchInput;
    public final Toolbar toolbar;

    public SearchBinding(
            Object dataBindingComponent, View root,
            int i, RecyclerView recyclerView, TextInputEditText searchInput, TextInputLayout textInputLayout, Toolbar toolbar) {
        super(dataBindingComponent, root, i);
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(BankProvidersViewModel viewModel);
}
