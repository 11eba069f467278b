/*
 * Abstract data-binding holder for an offers screen. It keeps final references to a categories
 * list, an offers list, a content-state container, an empty-state text and a toolbar, and leaves a
 * CashbackAllOffersViewModel slot for the subclass's setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cashback.offers.CashbackAllOffersViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public abstract class OffersBinding extends ViewDataBinding {

    public final RecyclerView categoriesRv;

    public final ContentStateLayout contentState;

    public final TextView emptyStateTv;

    public final RecyclerView offersRv;

    public final Toolbar toolbar;

    public CashbackAllOffersViewModel viewModel;

    /**
     * The constructor's parameter order (categoriesRv, contentState, offersRv, emptyStateTv,
     * toolbar) differs from field order, so callers must follow it exactly.
     */
    public OffersBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView categoriesRv, ContentStateLayout contentState, RecyclerView offersRv, TextView emptyStateTv, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoriesRv = categoriesRv;
        this.contentState = contentState;
        this.offersRv = offersRv;
        this.emptyStateTv = emptyStateTv;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(CashbackAllOffersViewModel viewModel);
}
