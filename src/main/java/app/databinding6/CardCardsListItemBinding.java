/*
 * Declares the two models of card_cards_list_item without holding any views.
 * CardCardsListItemBindingImpl takes the root CardFrontView, draws it from the sheet item's card
 * and reads the page model only when the card is clicked.
 */
package app.databinding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import tech.prirelix.global.R;

/**
 * Base binding that holds no views and takes two models, a sheet item and a page model, each set
 * separately.
 */
public abstract class CardCardsListItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int UNSET;
    static {
        UNSET = 0;
    }
    /**
     * Public fields: writing them directly skips the setters' dirty bits and rebind request, so
     * the view keeps showing its old card.
     */
    public cards.list.ItemHolder mSheetViewModel;
    public app.cardaccounts.PanelViewModel mPageViewModel;

    public CardCardsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setSheetViewModel(cards.list.ItemHolder SheetViewModel);
    public abstract void setPageViewModel(app.cardaccounts.PanelViewModel PageViewModel);

    public cards.list.ItemHolder getSheetViewModel() {
        return mSheetViewModel;
    }

    public app.cardaccounts.PanelViewModel getPageViewModel() {
        return mPageViewModel;
    }

    public static CardCardsListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.card_cards_list_item, root, attachToRoot);
    }
}
