package app.databinding6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.card.details.CardDetailsViewModel;
import tech.prirelix.global.feature.cards.views.CardSetting;
import tech.prirelix.global.presentation.ui.card.CardBackView;
import tech.prirelix.global.presentation.ui.card.CardStatusView;

/**
 * Abstract base holding the view references for the card settings screen. A concrete subclass
 * supplies the binding pass and setViewModel. Every view field is final and non-null once
 * constructed.
 */
public abstract class SettingsBinding extends ViewDataBinding {
    @NonNull
    public final View contentView;

    @NonNull
    public final CardSetting cardSettingFirst;
    @NonNull
    public final CardSetting cardSettingSecond;
    @NonNull
    public final CardSetting cardSettingThird;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final CardBackView cardBackView;
    @NonNull
    public final CardSetting cardSettingFourth;

    @NonNull
    public final CardSetting cardSettingFifth;
    @NonNull
    public final CardSetting cardSettingSixth;
    @NonNull
    public final CardSetting cardSettingSeventh;


    @NonNull
    public final CardStatusView cardStatusView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppBarLayout appBar;

    @Bindable
    public CardDetailsViewModel mViewModel;
    @NonNull
    public final Space spacer;

    /**
     * Views arrive positionally from the subclass's mapped view array. Several neighbours share a
     * type (seven CardSettings), so reordering them still compiles while wiring the wrong views.
     * Any change here must be matched in every subclass call.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              View contentView, Barrier barrier, CardSetting cardSettingFirst,
                              CardSetting cardSettingSecond,
                              CardSetting cardSettingThird, LinearLayout containerLayout,
                              CardBackView cardBackView, CardSetting cardSettingFourth,
                              NestedScrollView scrollView,

                              CardSetting cardSettingFifth,
                              CardSetting cardSettingSixth,CardSetting cardSettingSeventh,
                              CardStatusView cardStatusView,Toolbar toolbar,

                              AppBarLayout appBar,
                              Space spacer) {
        super(_bindingComponent, _root, _localFieldCount);


        this.contentView = contentView;
        this.cardSettingFirst = cardSettingFirst;
        this.cardSettingSecond = cardSettingSecond;
        this.cardSettingThird = cardSettingThird;
        this.containerLayout = containerLayout;
        this.cardBackView = cardBackView;
        this.cardSettingFourth = cardSettingFourth;

        this.cardSettingFifth = cardSettingFifth;
        this.cardSettingSixth = cardSettingSixth;
        this.cardSettingSeventh = cardSettingSeventh;



        this.cardStatusView = cardStatusView;
        this.toolbar = toolbar;
        this.appBar = appBar;
        this.spacer = spacer;

    }

    @Nullable
    public CardDetailsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable CardDetailsViewModel viewModel);

}
