/*
 * Binds one card list row to two variables: an item holder whose card is drawn on the root
 * CardFrontView, and a page view model that receives the row's clicks. Each setter stores its
 * variable, sets a dirty bit and asks for a rebind. executeBindings then reads and clears the bits
 * under the object lock and updates only the parts those bits cover. A click goes through the
 * OnClickListener wrapper into _internalCallbackOnClick, which posts the row card's id to the page
 * model's messages.
 */
package app.databinding6;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.card.Card;
import app.cardaccounts.PanelViewModel;
import cards.list.ItemHolder;
import app.ui.binding6.CardFrontBindings;
import app.ui.listeners.OnClickListener;

import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.card.CardFrontView;

public class CardCardsListItemBindingImpl extends app.databinding6.CardCardsListItemBinding implements OnClickListener.Listener {
    public final CardFrontView mboundView0;
    /**
     * Dirty bits: 1 is the page model, 2 is the item holder, and 4 is the full rebind set by
     * invalidateAll. Every read and write of these bits happens under synchronized(this).
     */
    public long mDirtyFlags;
    public final View.OnClickListener mandroidViewViewOnClickListener;

    public CardCardsListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout has one binding slot. Slot 0 is the root view itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private CardCardsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // All bits are set here, but invalidateAll at the end of the constructor replaces them
        // with 4.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (CardFrontView) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mandroidViewViewOnClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the bits rather than OR-ing them. Bit 4 alone is enough, because
            // executeBindings tests it both for the click listener and, through mask 6, for the
            // card appearance.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSheetViewModel(ItemHolder Card) {
        this.mSheetViewModel = Card;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setPageViewModel(PanelViewModel viewModel) {
        this.mPageViewModel = viewModel;
        synchronized (this) {
            // No branch in executeBindings tests bit 1, so a new page model changes no view. The
            // page model is only read when a click arrives.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared in one locked step. A setter that runs during
            // binding then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ItemHolder Card = this.mSheetViewModel;
        Card item = null;
        // Mask 6 is the item bit (2) or the full bit (4). For example, after setSheetViewModel the
        // flags are 2, so 6 & 2 is non-zero and the card is redrawn, while 4 & 2 is zero and the
        // listener is not attached again.
        if ((6 & dirtyFlags) != 0) {
            if (Card != null) {
                item = Card.getItem();
            }
        }
        if ((dirtyFlags & 4) != 0) {
            this.mboundView0.setOnClickListener(this.mandroidViewViewOnClickListener);
        }
        if ((6 & dirtyFlags) != 0) {
            // The card comes from the item holder and no design type is passed. The item is null
            // when no holder is set.
            CardFrontBindings.applyCardAppearance(this.mboundView0, item, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Both variables are read at click time. Nothing is posted unless both are set and the
        // holder has a non-null card.
        PanelViewModel localCardViewModel = this.mPageViewModel;
        ItemHolder localCardViewModel1 = this.mSheetViewModel;
        if (localCardViewModel != null && localCardViewModel1 != null) {
            Card localCard = localCardViewModel1.getItem();
            if (localCard != null) {
                localCardViewModel.getMessages().setValue(localCard.getCardId());
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 9 and 19 match the ids passed to notifyPropertyChanged. Any other id leaves the
        // binding unchanged and returns false.
        if (9 == variableId) {
            setSheetViewModel((ItemHolder) variable);
        }
        else if (19 == variableId) {
            setPageViewModel((PanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
