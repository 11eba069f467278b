/*
 * Binds the card PIN screen to a CardPinControlViewModel. Five LiveData values of the view model
 * are observed in slots 0 to 4: PIN hint text, card, content state, PIN and busy flag. A change in
 * slot n sets dirty bit 1<<n, a new view model sets 0x20 and invalidateAll sets 0x40, and each of
 * these asks for a rebind. executeBindings then takes and clears the bits, re-reads and
 * re-registers only the LiveData whose bits (or 0x20/0x40) are set, and updates the matching
 * views. Clicks and retries return through ClickListener and RetryListener ids to methods that
 * read the current view model.
 */
package app.databinding6;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import app.card.Card;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import app.ui.binding6.CardFrontBindings;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import cards.pin.CardPinControlViewModel;
import state.ContentState;
import tech.prirelix.global.presentation.ui.binding.ClickListener;
import tech.prirelix.global.presentation.ui.binding.RetryListener;
import tech.prirelix.global.presentation.ui.card.CardFrontView;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class CardPinBinding extends CardPinBindingBase implements ClickListener.ClickHandler, RetryListener.RetryHandler {

    /**
     * Slots 9 to 14 hold views found by resource ID rather than by binding tag: toolbar, chatIv,
     * pinProblemTv, chatNowTv, arrowIv and cardPinDescriptionTv.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 9);
        sViewsWithIds.put(tech.prirelix.global.R.id.chatIv, 10);
        sViewsWithIds.put(tech.prirelix.global.R.id.pinProblemTv, 11);
        sViewsWithIds.put(tech.prirelix.global.R.id.chatNowTv, 12);
        sViewsWithIds.put(tech.prirelix.global.R.id.arrowIv, 13);
        sViewsWithIds.put(tech.prirelix.global.R.id.cardPinDescriptionTv, 14);
    }
    // views
    public final ContentStateLayout contentState;
    public final TextView errorStatusTv;
    // listeners
    public final View.OnClickListener clickListener4;

    public final View.OnClickListener clickListener2;

    public final View.OnClickListener clickListener3;

    public final ContentBindings.RetryAction retryListener;

    public CardPinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: 0 to 8 are tagged views and 9 to 14 come from sViewsWithIds. The array is
        // built before the private constructor runs, so its views can be handed to the superclass
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private CardPinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five is the observed-field count and matches slots 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange. The casts must match each slot's view
        // type, or construction throws ClassCastException.
        super(bindingComponent, root, 5, (ImageView) bindings[13],
                (ConstraintLayout) bindings[8],
                (CardFrontView) bindings[2],
                (TextView) bindings[14],
                (AppCompatButton) bindings[7],
                (ImageView) bindings[10],
                (TextView) bindings[12],
                (ImageView) bindings[4],
                (TextView) bindings[11],
                (TextView) bindings[5],
                (AppCompatButton) bindings[6],
                (Toolbar) bindings[9]
        );
        // Views found by tag have their tags cleared once resolved. Slot 0 is the root
        // CoordinatorLayout, and slots 1 and 3 become the fields declared in this class.
        this.pinLayout.setTag(null);
        this.cardFrontView.setTag(null);
        this.actionButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.contentState = (ContentStateLayout) bindings[1];
        this.contentState.setTag(null);
        this.errorStatusTv = (TextView) bindings[3];
        this.errorStatusTv.setTag(null);
        this.iconView.setTag(null);
        this.messageTv.setTag(null);
        this.secondaryButton.setTag(null);

        // Storing the binding under R.id.dataBinding lets it be looked up again from the root
        // view.
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // listeners
        clickListener4 = new ClickListener(this, 4);
        clickListener2 = new ClickListener(this, 2);
        clickListener3 = new ClickListener(this, 3);
        // Listeners are created before invalidateAll so the first rebind has them to attach. Ids 2
        // to 4 select a click case and id 1 the retry.
        retryListener = new RetryListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, yet every data mask in executeBindings includes 0x40. A full
                // invalidate therefore refreshes all five values and also attaches the click
                // listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit counts as pending, including one from a LiveData change that has not
                // been bound yet.
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 19 is the view model. Any other id returns false so the caller knows nothing
        // was set, and a value of another type throws ClassCastException.
        if (19 == variableId) {
            setViewModel((CardPinControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CardPinControlViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every data mask, so a new view model (or null) makes executeBindings
            // re-register all five slots against it and push their current values.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Unknown slots
        // return false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPinHintText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelCard((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelPin((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelIsBusy((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the five handlers sets its own bit (0x1, 0x2, 0x4, 0x8, 0x10 in slot order) only
     * when fieldId is 0, and reports whether it did.
     */
    private boolean onChangeViewModelPinHintText(androidx.lifecycle.MutableLiveData ViewModelPinHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCard(androidx.lifecycle.MutableLiveData ViewModelCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPin(androidx.lifecycle.MutableLiveData ViewModelPin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBusy(androidx.lifecycle.MutableLiveData ViewModelIsBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch (sourceId) {
            // Id 2 is secondaryButton, as wired in executeBindings. It sends the current PIN input
            // value, which may be null, to the event channel.
            case 2: {
                // localize variables for thread safety
                CardPinControlViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // pass the current pin input on to the event channel
                    viewModel.getEventChannel().setValue(viewModel.getPinInput().getValue());
                }
                break;
            }
            // Id 3 is actionButton and emits Unit on the navigation events.
            case 3: {
                CardPinControlViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getNavigationEvents().setValue(kotlin.Unit.INSTANCE);
                }
                break;
            }
            // Id 4 is the pinLayout row and asks the view model to open the chat.
            case 4: {
                CardPinControlViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openChat();
                }
                break;
            }
        }
    }

    /**
     * Only one retry listener exists, so sourceId is not checked. Without a view model the retry
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnRetry(int sourceId ) {
        // localize variables for thread safety
        CardPinControlViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.retry();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared together under the lock. A change that lands while the rest
        // of this method runs sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        CardPinControlViewModel viewModel = this.viewModel;
        // viewModel.pinHintText.getValue()
        Spannable viewModelPinHintTextGetValue = null;
        // viewModel.card.getValue()
        Card viewModelCardGetValue = null;
        // viewModel.state.getValue()
        ContentState viewModelStateGetValue = null;
        // viewModel.pin.getValue()
        String viewModelPinGetValue = null;
        // viewModel.pin.getValue() == null
        boolean ifPinNull = false;
        // viewModel.pin.getValue() != null
        boolean ifPinNotNull = false;
        // viewModel.isBusy.getValue()
        Boolean viewModelIsBusyGetValue = null;

        // 0x7f covers all seven bits. With none set, every local stays null or false and no
        // LiveData is touched.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: a PIN change alone leaves dirtyFlags at 0x8. Since 0x8 & 0x61 is 0, this
            // block is skipped, and of the data blocks only the 0x68 one runs.
            if ((dirtyFlags & 0x61L) != 0) {
                // viewModel.pinHintText
                LiveData viewModelPinHintText = null;
                if (viewModel != null) {
                    viewModelPinHintText = viewModel.getPinHintText();
                }
                // Registration also runs with null, so slot 0 stops following the LiveData of a
                // previous view model.
                updateLiveDataRegistration(0, viewModelPinHintText);
                if (viewModelPinHintText != null) {
                    viewModelPinHintTextGetValue = (Spannable) viewModelPinHintText.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // viewModel.card
                LiveData viewModelCard = null;
                if (viewModel != null) {
                    viewModelCard = viewModel.getCardLiveData();
                }
                updateLiveDataRegistration(1, viewModelCard);
                if (viewModelCard != null) {
                    viewModelCardGetValue = (Card) viewModelCard.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // viewModel.state
                LiveData viewModelState = null;
                if (viewModel != null) {
                    viewModelState = viewModel.getStateLiveData();
                }
                updateLiveDataRegistration(2, viewModelState);
                if (viewModelState != null) {
                    viewModelStateGetValue = (ContentState) viewModelState.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // viewModel.pin
                LiveData viewModelPin = null;
                if (viewModel != null) {
                    viewModelPin = viewModel.getPinLiveData();
                }
                updateLiveDataRegistration(3, viewModelPin);
                if (viewModelPin != null) {
                    viewModelPinGetValue = (String) viewModelPin.getValue();
                }
                // With no view model or no PIN value, ifPinNull is true and ifPinNotNull is false.
                ifPinNull = (viewModelPinGetValue) == (null);
                ifPinNotNull = (viewModelPinGetValue) != (null);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // viewModel.isBusy
                LiveData viewModelIsBusy = null;
                if (viewModel != null) {
                    viewModelIsBusy = viewModel.isBusy();
                }
                updateLiveDataRegistration(4, viewModelIsBusy);
                if (viewModelIsBusy != null) {
                    viewModelIsBusyGetValue = (Boolean) viewModelIsBusy.getValue();
                }
            }
        }
        // Listeners are attached only on a full invalidate. They read this.viewModel at click
        // time, so a new view model needs no re-attach.
        if ((dirtyFlags & 0x40L) != 0) {
            this.pinLayout.setOnClickListener(clickListener4);
            this.actionButton.setOnClickListener(clickListener3);
            this.secondaryButton.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The card value is null when there is no view model or no card.
            CardFrontBindings.applyCardAppearance(this.cardFrontView, viewModelCardGetValue, null);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The raw Boolean from isBusy, which may be null, decides the action button's
            // visibility.
            ViewBindings.setVisibleOrGone(this.actionButton, viewModelIsBusyGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // retryListener is passed to the content-state layout, so its retry action reaches
            // _internalCallbackOnRetry.
            ContentBindings.bindContentState(this.contentState, retryListener, viewModelStateGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // A non-null PIN shows errorStatusTv with the PIN text and messageTv, and hides
            // iconView and secondaryButton; a null PIN reverses all four. errorStatusTv and
            // iconView go through setVisibleOrGone, while messageTv and secondaryButton go through
            // setVisibleOrInvisible.
            ViewBindings.setVisibleOrGone(this.errorStatusTv, ifPinNotNull);
            TextViewBindingAdapter.setText(this.errorStatusTv, viewModelPinGetValue);
            ViewBindings.setVisibleOrGone(this.iconView, ifPinNull);
            ViewBindings.setVisibleOrInvisible(this.messageTv, ifPinNotNull);
            ViewBindings.setVisibleOrInvisible(this.secondaryButton, ifPinNull);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Only the hint text of messageTv is set here; its visibility follows the PIN block
            // above.
            TextViewBindingAdapter.setText(this.messageTv, viewModelPinHintTextGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getPinHintText()
        flag 1 (0x2L): viewModel.card
        flag 2 (0x4L): viewModel.state
        flag 3 (0x8L): viewModel.pin
        flag 4 (0x10L): viewModel.isBusy()
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
