package ui.binding;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import faqsearch.FaqSearchViewModel;
import tech.prirelix.global.R;

/**
 * Binding of the FAQ search screen (faq_search_fragment): toolbar, search field and result list.
 * The screen fills them from its own observers, so nothing is bound from the view model.
 */
public class FaqSearchFragmentBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final SearchView searchView;
    public final RecyclerView recyclerView;

    /** The screen's view model; kept for the screen, no view reads it. */
    public FaqSearchViewModel viewModel;

    public FaqSearchFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.searchView = root.findViewById(R.id.searchView);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof FaqSearchViewModel) {
            viewModel = (FaqSearchViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
