/*
 * Abstract base for the card list row binding: it holds the CardFrontView and the two view models
 * that subclasses supply through the abstract setters. inflate builds the row from
 * R.layout.card_account_cards_list_item through DataBindingUtil, which returns the binding
 * generated for that layout.
 */
package app.databinding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;

import h20.CardsLandingViewModel;
import app.cards.list.CardRowState;
import tech.prirelix.global.presentation.ui.card.CardFrontView;

public abstract class CardFrontBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;
    @NonNull
    public final CardFrontView cardFrontView;

    @Nullable
    public CardRowState viewModel;
    @Nullable
    public CardsLandingViewModel frontViewModel;

    public CardFrontBaseBinding(Object bindingComponent, View root, int ignored,
                                @NonNull CardFrontView cardFrontView) {
        super(bindingComponent, root, ignored);
        this.cardFrontView = cardFrontView;
    }

    abstract public void setViewModel(@Nullable CardRowState value);

    abstract public void setFrontViewModel(@Nullable CardsLandingViewModel viewModel);

    /**
     * The result is cast by generic inference, so a layout whose generated binding is not a
     * CardFrontBaseBinding fails with ClassCastException here.
     */
    public static CardFrontBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.card_account_cards_list_item, root, attachToRoot);
    }
}
