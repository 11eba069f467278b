/*
 * Binds a card details screen to a CardDetailsViewModel. Seventeen LiveData values from the view
 * model are observed under local ids 0 to 16, and a change to any of them sets the matching bit in
 * mDirtyFlags. Bit 0x20000 marks a new view model and bit 0x40000 marks the one-time setup of
 * click listeners and fixed row text. executeBindings takes and clears those bits, rereads only
 * the affected LiveData and updates only the views that depend on them. Clicks and content retries
 * come back through handleClick and handleRetry, which do nothing until a view model is set.
 */
package app.databinding6;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.appbar.AppBarLayout;

import app.callback.ClickListener;
import app.callback.RetryListener;
import app.card.Card;
import app.card.details.CardDetailControls;
import app.card.details.CardDetailsViewModel;
import app.card.details.ChangeFreezeState;
import app.card.details.ErrorHandler;
import app.card.details.ShowCardDetails;
import app.card.details.ShowRemind3DS;
import app.card.views.CardSettingViewsKt;
import app.model2.CardStatus;
import app.ui.base.BaseViewModel;
import state.ContentState;
import app.livedata.SingleLiveEvent;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import app.ui.resources.ResourceDrawables;
import kotlin.Unit;
import tech.prirelix.global.R;
import tech.prirelix.global.domain.type.card.CardDesignType;
import tech.prirelix.global.feature.cards.views.CardSetting;
import tech.prirelix.global.presentation.ui.card.CardBackView;
import tech.prirelix.global.presentation.ui.card.CardStatusView;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import util.ObjectUtils;

public class CardDetailsBinding extends SettingsBinding implements RetryListener.RetryHandler, ClickListener.ClickHandler {

    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array:
     * the scroll view at 18 and the barrier at 19. Both are only handed on to the base
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cardDetailsScrollView, 18);
        sViewsWithIds.put(R.id.barrier, 19);
    }

    /**
     * Bit i for i from 0 to 16 is LiveData local field i, 0x20000 is the view model and 0x40000 is
     * the static setup. The initial -1 is overwritten by invalidateAll at the end of the
     * constructor. Every read and write happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    public final View mBoundView17;
    public final ContentStateLayout contentStateLayout;
    public final ImageView mCardIcon;
    // This layout's names for the base class's contentView and cardSettingThird.
    public final View backgroundEmpty;
    public final CardSetting cardSettingEighth;
    // listeners
    public final ContentBindings.RetryAction mCallback;
    /**
     * Each ClickListener carries the number that handleClick switches on. These numbers must stay
     * in step with the case labels there.
     */
    public final View.OnClickListener mPinClickListener;
    public final View.OnClickListener mControlsClickListener;
    public final View.OnClickListener mFreezeClickListener;
    public final View.OnClickListener mCancelClickListener;
    public final View.OnClickListener mShowDetailsClickListener;
    public final View.OnClickListener mCardIconClickListener;
    public final View.OnClickListener mActivateClickListener;
    public final View.OnClickListener mThreeDsClickListener;
    public final View.OnClickListener mBackClickListener;

    public CardDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has 20 view slots, indices 0 to 19. Index 0 is the root LinearLayout and
        // indices 18 and 19 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private CardDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the count of local observable fields and matches ids 0 to 16 used by
        // updateLiveDataRegistration and onFieldChange. The casts depend on each view's index in
        // the bindings array.
        super(bindingComponent, root, 17
            , (View) bindings[7]
            , (Barrier) bindings[19]
            , (CardSetting) bindings[6]
            , (CardSetting) bindings[15]
            , (CardSetting) bindings[12]
            , (LinearLayout) bindings[8]
            , (CardBackView) bindings[5]
            , (CardSetting) bindings[10]
            , (NestedScrollView) bindings[18]
            , (CardSetting) bindings[11]
            , (CardSetting) bindings[14]
            , (CardSetting) bindings[13]
            , (CardStatusView) bindings[16]
            , (Toolbar) bindings[2]
            , (AppBarLayout) bindings[1]
            , (Space) bindings[4]
        );
        // These alias the base class's contentView and cardSettingThird, so a change made through
        // either name affects the same view.
        this.backgroundEmpty = this.contentView;
        this.cardSettingEighth = this.cardSettingThird;
        // Clears the layout tags that view lookup used, so the tags are free once binding is set
        // up.
        this.backgroundEmpty.setTag(null);
        this.cardSettingEighth.setTag(null);
        this.cardSettingFifth.setTag(null);
        this.cardSettingFourth.setTag(null);
        this.containerLayout.setTag(null);
        this.cardBackView.setTag(null);
        this.cardSettingFirst.setTag(null);
        this.cardSettingSixth.setTag(null);
        this.cardSettingSeventh.setTag(null);
        this.cardSettingSecond.setTag(null);
        this.cardStatusView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mBoundView17 = (View) bindings[17];
        this.mBoundView17.setTag(null);
        this.contentStateLayout = (ContentStateLayout) bindings[3];
        this.contentStateLayout.setTag(null);
        this.mCardIcon = (ImageView) bindings[9];
        this.mCardIcon.setTag(null);
        this.toolbar.setTag(null);
        this.appBar.setTag(null);
        this.spacer.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback = new RetryListener(this, 1);
        // Pin row is 8, controls 7, freeze 6, cancel 10, show details 5, card icon 4, activate 3,
        // 3DS 9 and card back 2. All listeners must exist before invalidateAll, because the
        // 0x40000 pass attaches them to the views.
        mPinClickListener = new ClickListener(this, 8);
        mControlsClickListener = new ClickListener(this, 7);
        mFreezeClickListener = new ClickListener(this, 6);
        mCancelClickListener = new ClickListener(this, 10);
        mShowDetailsClickListener = new ClickListener(this, 5);
        mCardIconClickListener = new ClickListener(this, 4);
        mActivateClickListener = new ClickListener(this, 3);
        mThreeDsClickListener = new ClickListener(this, 9);
        mBackClickListener = new ClickListener(this, 2);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable CardDetailsViewModel value) {
        // The field is assigned before the dirty bit is set, so the next executeBindings reads the
        // new view model. Bit 0x20000 is part of every LiveData mask, so a new view model
        // re-registers and rereads all seventeen LiveData.
        this.mViewModel = value;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 0x20000L;
        }
        // 19 is the same variable id that setVariable accepts.
        notifyPropertyChanged(19);
        requestRebind();
    }

    // source ids match the ClickListener instances created in the constructor
    @Override
    public final void handleClick(int viewId, View view) {
        // Reads the field once so every case uses the same instance. If it is null, every case
        // falls through without effect.
        CardDetailsViewModel viewModel = this.mViewModel;
        switch (viewId) {
            // Card back view tap. Fires the back event with no card check.
            case 2:
                if (viewModel != null) {
                    viewModel.cardBackClickEvent.setValue(Unit.INSTANCE);
                }
                break;
            case 3:
                // The activation row only navigates while pinInProgress holds exactly
                // Boolean.TRUE. A null or false value ignores the tap.
                if (viewModel != null && ObjectUtils.objectsEqual(viewModel.getPinInProgress().getValue(), Boolean.TRUE)) {
                    SingleLiveEvent<Card> event = viewModel.getNavigateActivationEvent();
                    Card card = viewModel.getCardLive().getValue();
                    // Navigating without a card would send null. Instead cardMissingEvent fires
                    // and the navigation event is left untouched. Cases 4, 6, 7, 8, 9 and 10 use
                    // the same guard.
                    if (card == null) {
                        viewModel.cardMissingEvent.setValue(Unit.INSTANCE);
                        break;
                    }
                    event.setValue(card);
                }
                break;
            case 4:
                if (viewModel != null) {
                    SingleLiveEvent<Card> event = viewModel.getNavigateCardEvent();
                    Card card = viewModel.getCardLive().getValue();
                    if (card == null) {
                        viewModel.cardMissingEvent.setValue(Unit.INSTANCE);
                        break;
                    }
                    event.setValue(card);
                }
                break;
            case 5:
                if (viewModel != null) {
                    Card card = viewModel.getCardLive().getValue();
                    // Unlike the other cases, a missing card is ignored silently here, with no
                    // cardMissingEvent. A card whose status is CLOSED is also ignored.
                    if (card != null && card.getStatus() != CardStatus.CLOSED) {
                        // Runs the ShowCardDetails action through the view model's execute in its
                        // viewModelScope on its dispatcher. The boolean and the three nulls are
                        // passed the same way in case 6.
                        viewModel.execute(ViewModelKt.getViewModelScope(viewModel), viewModel.getDispatcher(), false, null, null, null,
                                new ShowCardDetails(viewModel, card));
                    }
                }
                break;
            case 6:
                if (viewModel != null) {
                    Card card = viewModel.getCardLive().getValue();
                    if (card == null) {
                        viewModel.cardMissingEvent.setValue(Unit.INSTANCE);
                        break;
                    }
                    // Freezing and unfreezing share one action, ChangeFreezeState. Which way it
                    // goes is left to that action and the current card.
                    viewModel.execute(ViewModelKt.getViewModelScope(viewModel), viewModel.getDispatcher(), false, null, null, null,
                            new ChangeFreezeState(card, viewModel));
                }
                break;
            case 7:
                if (viewModel != null) {
                    SingleLiveEvent<Card> event = viewModel.getNavigateControlsEvent();
                    Card card = viewModel.getCardLive().getValue();
                    if (card == null) {
                        viewModel.cardMissingEvent.setValue(Unit.INSTANCE);
                        break;
                    }
                    event.setValue(card);
                }
                break;
            case 8:
                if (viewModel != null) {
                    SingleLiveEvent<Card> event = viewModel.getNavigatePinEvent();
                    Card card = viewModel.getCardLive().getValue();
                    if (card == null) {
                        viewModel.cardMissingEvent.setValue(Unit.INSTANCE);
                        break;
                    }
                    event.setValue(card);
                }
                break;
            case 9:
                if (viewModel != null) {
                    Card card = viewModel.getCardLive().getValue();
                    if (card == null) {
                        viewModel.cardMissingEvent.setValue(Unit.INSTANCE);
                        break;
                    }
                    // Only this action passes an ErrorHandler into execute. The other executed
                    // actions pass null in that position.
                    viewModel.execute(ViewModelKt.getViewModelScope(viewModel), viewModel.getDispatcher(), false, new ErrorHandler(viewModel), null, null,
                            new ShowRemind3DS(viewModel, card));
                }
                break;
            case 10:
                if (viewModel != null) {
                    SingleLiveEvent<Card> event = viewModel.getNavigateCancelEvent();
                    Card card = viewModel.getCardLive().getValue();
                    if (card == null) {
                        viewModel.cardMissingEvent.setValue(Unit.INSTANCE);
                        break;
                    }
                    event.setValue(card);
                }
                break;
            // Ids not created in the constructor are ignored.
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long __dirtyFlags = 0;
        synchronized (this) {
            // Takes all pending bits and clears them in one locked step. A LiveData change that
            // arrives during this pass then sets fresh bits for the next pass instead of being
            // lost.
            __dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardDetailsViewModel viewModel = this.mViewModel;
        // values
        Boolean isLoading = null;
        // These defaults are only written to views when their own mask bit is set, and the same
        // mask guards the code that fills them. A value is therefore never pushed to a view
        // without being read first.
        boolean notLoading = false;
        String freezeButtonText = null;
        Drawable freezeIcon = null;
        Card card = null;
        ContentState cardLayout = null;
        String cvvText = null;
        String expiryText = null;
        CardDesignType designType = null;
        String maskedNumber = null;
        String cardholderName = null;
        boolean showControls = false;
        float cardIconAlpha = 0.0f;
        boolean cardIconEnabled = false;
        Boolean showActions = null;
        boolean showDetailsEnabled = false;
        Boolean pinInProgress = null;
        Boolean cancelInProgress = null;
        String titleText = null;
        boolean showDetailsVisible = false;
        boolean freezeVisible = false;
        boolean controlsVisible = false;
        boolean pinVisible = false;
        boolean threeDsVisible = false;
        boolean cancelVisible = false;
        // 0x7FFFF covers bits 0 to 18, meaning any LiveData, the view model or the static setup.
        if ((__dirtyFlags & 0x7FFFFL) != 0) {
            // Each mask is 0x60000 (view model plus static setup) OR the field's own bit. Here
            // 0x60001 adds bit 0 for isLoading, so the first pass, a new view model or a loading
            // change all reread it.
            if ((__dirtyFlags & 0x60001L) != 0) {
                LiveData<Boolean> isLoadingLive = viewModel != null ? viewModel.isLoading() : null;
                // Moves the observer for local field 0 to this LiveData. A null view model passes
                // null, and later changes then no longer mark bit 0.
                updateLiveDataRegistration(0, isLoadingLive);
                isLoading = isLoadingLive != null ? isLoadingLive.getValue() : null;
                // A null isLoading unboxes to false, so notLoading becomes true. The view at slot
                // 17 then counts as not loading until a value arrives.
                notLoading = !ViewDataBinding.safeUnbox(isLoading);
            }
            // Bits 1 (text) and 13 (icon) share one block, so a change to either rereads both. The
            // freeze row is then rebound with a matching icon and label.
            if ((__dirtyFlags & 0x62002L) != 0) {
                LiveData<String> freezeButtonTextLive = viewModel != null ? viewModel.getFreezeButtonText() : null;
                LiveData<Drawable> freezeIconLive = viewModel != null ? viewModel.getFreezeIcon() : null;
                updateLiveDataRegistration(1, freezeButtonTextLive);
                updateLiveDataRegistration(13, freezeIconLive);
                freezeButtonText = freezeButtonTextLive != null ? freezeButtonTextLive.getValue() : null;
                freezeIcon = freezeIconLive != null ? freezeIconLive.getValue() : null;
            }
            if ((__dirtyFlags & 0x60004L) != 0) {
                LiveData<Card> cardLive = viewModel != null ? viewModel.getCardLive() : null;
                updateLiveDataRegistration(2, cardLive);
                card = cardLive != null ? cardLive.getValue() : null;
            }
            if ((__dirtyFlags & 0x60008L) != 0) {
                LiveData<ContentState> cardLayoutLive = viewModel != null ? viewModel.getCardLayout() : null;
                updateLiveDataRegistration(3, cardLayoutLive);
                cardLayout = cardLayoutLive != null ? cardLayoutLive.getValue() : null;
            }
            // 0x75890 is 0x60000 plus bits 4, 7, 11, 12, 14 and 16. That covers cvv, expiry,
            // design, number, holder name and showControls, which all feed the card back view
            // together.
            if ((__dirtyFlags & 0x75890L) != 0) {
                LiveData<String> cvvTextLive = viewModel != null ? viewModel.getCvvText() : null;
                LiveData<String> expiryTextLive = viewModel != null ? viewModel.getExpiryText() : null;
                LiveData<CardDesignType> designTypeLive = viewModel != null ? viewModel.getDesignType() : null;
                LiveData<String> maskedNumberLive = viewModel != null ? viewModel.getMaskedNumber() : null;
                LiveData<String> cardholderNameLive = viewModel != null ? viewModel.getCardholderName() : null;
                LiveData<Boolean> showControlsLive = viewModel != null ? viewModel.getShowControls() : null;
                updateLiveDataRegistration(4, cvvTextLive);
                updateLiveDataRegistration(7, expiryTextLive);
                updateLiveDataRegistration(11, designTypeLive);
                updateLiveDataRegistration(12, maskedNumberLive);
                updateLiveDataRegistration(14, cardholderNameLive);
                updateLiveDataRegistration(16, showControlsLive);
                cvvText = cvvTextLive != null ? cvvTextLive.getValue() : null;
                expiryText = expiryTextLive != null ? expiryTextLive.getValue() : null;
                designType = designTypeLive != null ? designTypeLive.getValue() : null;
                maskedNumber = maskedNumberLive != null ? maskedNumberLive.getValue() : null;
                cardholderName = cardholderNameLive != null ? cardholderNameLive.getValue() : null;
                showControls = ViewDataBinding.safeUnbox(showControlsLive != null ? showControlsLive.getValue() : null);
                if ((__dirtyFlags & 0x70000L) != 0) {
                    __dirtyFlags |= showControls ? 0x100000L : 0x80000L;
                }
                if ((__dirtyFlags & 0x70000L) != 0) {
                    // For example, showControls true gives alpha 0.5 with the icon disabled. False
                    // or null gives alpha 1.0 with the icon enabled.
                    cardIconAlpha = showControls ? 0.5f : 1.0f;
                    cardIconEnabled = ViewDataBinding.safeUnbox(!showControls);
                }
            }
            if ((__dirtyFlags & 0x60020L) != 0) {
                LiveData<Boolean> showActionsLive = viewModel != null ? viewModel.getShowActions() : null;
                updateLiveDataRegistration(5, showActionsLive);
                showActions = showActionsLive != null ? showActionsLive.getValue() : null;
            }
            if ((__dirtyFlags & 0x60040L) != 0) {
                LiveData<Boolean> copyEnabledLive = viewModel != null ? viewModel.getCopyEnabled() : null;
                updateLiveDataRegistration(6, copyEnabledLive);
                // The show details row is enabled when copyEnabled is not true. A null copyEnabled
                // unboxes to false, so the row ends up enabled.
                showDetailsEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(copyEnabledLive != null ? copyEnabledLive.getValue() : null));
            }
            if ((__dirtyFlags & 0x60100L) != 0) {
                LiveData<Boolean> pinInProgressLive = viewModel != null ? viewModel.getPinInProgress() : null;
                updateLiveDataRegistration(8, pinInProgressLive);
                pinInProgress = pinInProgressLive != null ? pinInProgressLive.getValue() : null;
            }
            if ((__dirtyFlags & 0x60200L) != 0) {
                LiveData<Boolean> cancelInProgressLive = viewModel != null ? viewModel.getCancelInProgress() : null;
                updateLiveDataRegistration(9, cancelInProgressLive);
                cancelInProgress = cancelInProgressLive != null ? cancelInProgressLive.getValue() : null;
            }
            if ((__dirtyFlags & 0x60400L) != 0) {
                LiveData<String> titleTextLive = viewModel != null ? viewModel.getTitleText() : null;
                updateLiveDataRegistration(10, titleTextLive);
                titleText = titleTextLive != null ? titleTextLive.getValue() : null;
            }
            if ((__dirtyFlags & 0x68000L) != 0) {
                LiveData<CardDetailControls> controlsLive = viewModel != null ? viewModel.getControls() : null;
                updateLiveDataRegistration(15, controlsLive);
                CardDetailControls controls = controlsLive != null ? controlsLive.getValue() : null;
                // A null controls value leaves all six visibility flags false, so every action row
                // becomes hidden.
                if (controls != null) {
                    threeDsVisible = controls.getRemind3DSShown();
                    showDetailsVisible = controls.getDetailsShown();
                    pinVisible = controls.getRemindPinShown();
                    controlsVisible = controls.getControlsShown();
                    cancelVisible = controls.getCancelShown();
                    freezeVisible = controls.getFreezeShown();
                }
            }
        }
        if ((__dirtyFlags & 0x60100L) != 0) {
            // The alias of contentView and the activation row (cardSettingThird) are both shown or
            // hidden by pinInProgress. This matches the click guard in case 3.
            ViewBindings.setVisibleOrGone(this.backgroundEmpty, pinInProgress);
            ViewBindings.setVisibleOrGone(this.cardSettingEighth, pinInProgress);
        }
        // Runs only on invalidateAll, because the view model bit is not in this mask. It attaches
        // the click listeners and sets the fixed icon, title and description of each row except
        // freeze, whose text comes from LiveData.
        if ((__dirtyFlags & 0x40000L) != 0) {
            this.cardSettingEighth.setOnClickListener(mActivateClickListener);
            CardSettingViewsKt.bindCardSetting(this.cardSettingEighth,
                    ResourceDrawables.getDrawable(this.cardSettingEighth.getContext(), R.drawable.ic_card_activate_on_sf_selector),
                    this.cardSettingEighth.getResources().getString(R.string.card_button_activateCard),
                    this.cardSettingEighth.getResources().getString(R.string.card_button_activateCardDescription));
            this.cardSettingFifth.setOnClickListener(mCancelClickListener);
            CardSettingViewsKt.bindCardSetting(this.cardSettingFifth,
                    ResourceDrawables.getDrawable(this.cardSettingFifth.getContext(), R.drawable.card_ic_close_card),
                    this.cardSettingFifth.getResources().getString(R.string.card_button_cancelCard),
                    this.cardSettingFifth.getResources().getString(R.string.card_button_cancelCardDescription));
            this.cardSettingFourth.setOnClickListener(mControlsClickListener);
            CardSettingViewsKt.bindCardSetting(this.cardSettingFourth,
                    ResourceDrawables.getDrawable(this.cardSettingFourth.getContext(), R.drawable.card_ic_settings_on_sf),
                    this.cardSettingFourth.getResources().getString(R.string.card_button_cardControls),
                    this.cardSettingFourth.getResources().getString(R.string.card_button_cardControlsDescription));
            this.cardBackView.setOnClickListener(mBackClickListener);
            this.cardSettingFirst.setOnClickListener(mShowDetailsClickListener);
            CardSettingViewsKt.bindCardSetting(this.cardSettingFirst,
                    ResourceDrawables.getDrawable(this.cardSettingFirst.getContext(), R.drawable.card_ic_eye_open_on_sf),
                    this.cardSettingFirst.getResources().getString(R.string.card_button_showCardDetails),
                    this.cardSettingFirst.getResources().getString(R.string.card_button_showCardDetailsDescription));
            this.cardSettingSixth.setOnClickListener(mFreezeClickListener);
            this.cardSettingSeventh.setOnClickListener(mThreeDsClickListener);
            CardSettingViewsKt.bindCardSetting(this.cardSettingSeventh,
                    ResourceDrawables.getDrawable(this.cardSettingSeventh.getContext(), R.drawable.card_ic_security_on_sf),
                    this.cardSettingSeventh.getResources().getString(R.string.card_button_3DS),
                    this.cardSettingSeventh.getResources().getString(R.string.card_button_3DSDescription));
            this.cardSettingSecond.setOnClickListener(mPinClickListener);
            CardSettingViewsKt.bindCardSetting(this.cardSettingSecond,
                    ResourceDrawables.getDrawable(this.cardSettingSecond.getContext(), R.drawable.card_ic_lock_on_sf),
                    this.cardSettingSecond.getResources().getString(R.string.card_button_pin),
                    this.cardSettingSecond.getResources().getString(R.string.card_button_pinDescription));
            this.mCardIcon.setOnClickListener(mCardIconClickListener);
        }
        // The six action rows take their visibility from one CardDetailControls value.
        if ((__dirtyFlags & 0x68000L) != 0) {
            ViewBindings.setVisibleOrGone(this.cardSettingFifth, cancelVisible);
            ViewBindings.setVisibleOrGone(this.cardSettingFourth, controlsVisible);
            ViewBindings.setVisibleOrGone(this.cardSettingFirst, showDetailsVisible);
            ViewBindings.setVisibleOrGone(this.cardSettingSixth, freezeVisible);
            ViewBindings.setVisibleOrGone(this.cardSettingSeventh, threeDsVisible);
            ViewBindings.setVisibleOrGone(this.cardSettingSecond, pinVisible);
        }
        if ((__dirtyFlags & 0x60200L) != 0) {
            ViewBindings.setVisibleOrGone(this.containerLayout, cancelInProgress);
        }
        // Null values are skipped, so the card back keeps its previous text until a new non-null
        // value arrives. The frozen state is always written and follows showControls.
        if ((__dirtyFlags & 0x75890L) != 0) {
            CardBackView cardBackView = this.cardBackView;
            if (designType != null) {
                cardBackView.setCardAppearance(designType);
            }
            if (maskedNumber != null) {
                cardBackView.setCardNumber(maskedNumber);
            }
            if (cardholderName != null) {
                cardBackView.setHolderName(cardholderName);
            }
            if (cvvText != null) {
                cardBackView.setCvv(cvvText);
            }
            if (expiryText != null) {
                cardBackView.setDate(expiryText);
            }
            cardBackView.setCardFrozen(showControls);
        }
        if ((__dirtyFlags & 0x60040L) != 0) {
            // Both rows come from the base class; only cardSettingFirst's enabled state depends on
            // copyEnabled.
            this.cardSettingFirst.setEnabled(showDetailsEnabled);
        }
        if ((__dirtyFlags & 0x62002L) != 0) {
            // The freeze row is rebound from the text and icon read together above, while its
            // description stays a fixed string.
            CardSettingViewsKt.bindCardSetting(this.cardSettingSixth, freezeIcon, freezeButtonText,
                    this.cardSettingSixth.getResources().getString(R.string.card_button_freezeCardDescription));
        }
        if ((__dirtyFlags & 0x60004L) != 0) {
            // A null card leaves the status view showing its last card.
            if (card != null) {
                this.cardStatusView.setCardStatus(card);
            }
        }
        if ((__dirtyFlags & 0x60001L) != 0) {
            // The view at slot 17 follows the opposite flag to the app bar and spacer. With
            // isLoading true, the app bar and spacer show and slot 17 hides.
            ViewBindings.setVisibleOrGone(this.mBoundView17, notLoading);
            ViewBindings.setVisibleOrGone(this.appBar, isLoading);
            ViewBindings.setVisibleOrGone(this.spacer, isLoading);
        }
        if ((__dirtyFlags & 0x60008L) != 0) {
            // The content state layout receives the retry callback on every bind. A tap on retry
            // then goes through handleRetry to the view model.
            ContentBindings.bindContentState(this.contentStateLayout, mCallback, cardLayout);
        }
        if ((__dirtyFlags & 0x60020L) != 0) {
            ViewBindings.setVisibleOrGone(this.mCardIcon, showActions);
        }
        if ((__dirtyFlags & 0x70000L) != 0) {
            // setAlpha on a View requires API level 11, so older builds only get the enabled
            // state.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.mCardIcon.setAlpha(cardIconAlpha);
            }
            this.mCardIcon.setEnabled(cardIconEnabled);
        }
        if ((__dirtyFlags & 0x60400L) != 0) {
            this.toolbar.setTitle(titleText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any bits pending before this point are replaced by the
            // static setup bit. Because 0x40000 is in every mask, this one bit still rebinds
            // everything.
            mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the static setup bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId i sets bit 1 << i, the same bit as in the executeBindings masks. Only
        // fieldId 0, a whole-value change, marks the binding dirty and returns true. Anything
        // else, or an id above 16, returns false.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags | 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags | 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags | 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags | 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags | 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags | 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags | 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags | 0x80L;
                    }
                    return true;
                }
                return false;
            case 8:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags | 0x100L;
                    }
                    return true;
                }
                return false;
            case 9:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags | 0x200L;
                    }
                    return true;
                }
                return false;
            case 10:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags | 0x400L;
                    }
                    return true;
                }
                return false;
            case 11:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags | 0x800L;
                    }
                    return true;
                }
                return false;
            case 12:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags | 0x1000L;
                    }
                    return true;
                }
                return false;
            case 13:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags | 0x2000L;
                    }
                    return true;
                }
                return false;
            case 14:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags | 0x4000L;
                    }
                    return true;
                }
                return false;
            case 15:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags | 0x8000L;
                    }
                    return true;
                }
                return false;
            case 16:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags | 0x10000L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void handleRetry(int retryCode) {
        // With no view model the retry is dropped. retryCode is not read, because only one retry
        // source (code 1) exists.
        final boolean dataBindingNotNull = mViewModel != null;
        if (dataBindingNotNull) {
            mViewModel.retry();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19, the view model, is accepted. The cast fails for an object that is not a
        // CardDetailsViewModel, and any other id returns false without changing state.
        if (19 == variableId) {
            setViewModel((CardDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
