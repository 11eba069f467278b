package app.databinding6;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.card.Card;
import app.cards.list.CardRowState;
import app.ui.binding6.CardFrontBindings;
import h20.CardsLandingViewModel;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.card.CardFrontView;

/**
 * Binding of card_account_cards_list_item: the card front shows the first card of the row. The
 * adapter may set viewModel as a plain field, so a row counts as pending until the row state it
 * shows is the one set.
 */
public class CardAccountCardsListItemBinding extends CardFrontBaseBinding {

    @Nullable
    private CardRowState mBoundState;
    private boolean mDirty = true;

    public CardAccountCardsListItemBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (CardFrontView) root.findViewById(R.id.cardFrontView));
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable CardRowState value) {
        this.viewModel = value;
        invalidateAll();
    }

    @Override
    public void setFrontViewModel(@Nullable CardsLandingViewModel viewModel) {
        this.frontViewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // the adapter refills the same row state on every bind, so a set state is always shown again
            return mDirty || viewModel != null || viewModel != mBoundState;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof CardRowState) {
            setViewModel((CardRowState) variable);
            return true;
        }
        if (variable instanceof CardsLandingViewModel) {
            setFrontViewModel((CardsLandingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        CardRowState state;
        synchronized (this) {
            mDirty = false;
            state = viewModel;
            mBoundState = state;
        }
        CardFrontBindings.applyCardAppearance(cardFrontView, state != null ? state.getFirstCard() : null, null);
        // A tap on the row's card asks the landing to show the cards of that card's account.
        cardFrontView.setOnClickListener(this::onCardClick);
    }

    private void onCardClick(View view) {
        CardsLandingViewModel landing = frontViewModel;
        Card card = viewModel != null ? viewModel.getFirstCard() : null;
        if (landing != null && card != null) {
            landing.getAccountNumberEvent().setValue(card.getAccountNumber());
        }
    }
}
