/*
 * Abstract data-binding holder for a search screen. It keeps final references to its content-state
 * container, title text, results list and text input, plus a mutable viewModel slot that a
 * concrete subclass fills through setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.cashback.search.CashbackSearchViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public abstract class CashbackAllOffersSearchFragmentBinding extends ViewDataBinding {

    public final ContentStateLayout contentState;

    public final TextView titleTv;

    public final RecyclerView resultsRv;

    public final TextInputEditText searchInput;

    public CashbackSearchViewModel viewModel;

    /**
     * Hands the binding component, root view and observed-field count to ViewDataBinding, then
     * keeps the views; the recyclerView argument becomes resultsRv.
     */
    public CashbackAllOffersSearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ContentStateLayout contentState, TextView titleTv, RecyclerView recyclerView, TextInputEditText searchInput, TextInputLayout textInputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentState = contentState;
        this.titleTv = titleTv;
        this.resultsRv = recyclerView;
        this.searchInput = searchInput;
    }

    public abstract void setViewModel(CashbackSearchViewModel viewModel);
}
