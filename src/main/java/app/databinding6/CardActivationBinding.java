/*
 * Keeps a card-activation screen in step with a CardActivationSuccessViewModel. The constructor
 * maps the layout's views into an array by index, hands them to the superclass, wires two click
 * routers and marks everything dirty. LiveData changes and setViewModel only set bits in
 * dirtyFlags. executeBindings later takes those bits, re-reads just the LiveData they cover and
 * pushes the values to the card front, the action button and the content-state layout. Button and
 * retry clicks come back through onActionClick and onRetryClick, which forward to the current view
 * model if one is set.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import tech.prirelix.global.R;
import app.card.Card;
import app.cards.activate.CardActivationSuccessViewModel;
import kotlin.Unit;
import app.ui.base.BaseViewModel;
import app.ui.binding6.CardFrontBindings;
import app.ui.binding6.ContentBindings;
import app.ui.callback.ClickListener;
import app.ui.callback.RetryListener;
import state.ContentState;
import tech.prirelix.global.domain.type.card.CardDesignType;
import tech.prirelix.global.presentation.ui.card.CardFrontView;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class CardActivationBinding extends CardBaseBinding implements ClickListener.ClickHandler, RetryListener.RetryHandler {
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();

    public final ContentStateLayout contentState;
    public final ContentBindings.RetryAction contentStateBinding;
    public final View.OnClickListener actionClickListener;
    /**
     * Bits: 1 means card info changed, 2 view state changed, 4 view model replaced, 8 full
     * invalidation. Starting at -1 keeps every bit set until the constructor's invalidateAll
     * replaces it.
     */
    public long dirtyFlags = -1L;

    public CardActivationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, ID_TO_INDEX));
    }

    // The mapped views have to exist before the superclass constructor runs.
    private CardActivationBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The 2 is the number of LiveData slots this binding watches: slot 0 is card info, slot 1
        // is view state. Slots 4 and 5 are the two text views registered in ID_TO_INDEX.
        super(bindingComponent, root, 2, (TextView)views[4], (CardFrontView)views[2], (Button)views[3], (TextView)views[5]);
        this.cardFront.setTag((Object)null);
        this.actionButton.setTag((Object)null);
        ((LinearLayout)views[0]).setTag((Object)null);
        this.contentState = (ContentStateLayout)views[1];
        this.contentState.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        // The numbers are the ids the routers pass back; this class does not read them, since it
        // has one click target and one retry target.
        this.actionClickListener = new ClickListener(this, 2);
        this.contentStateBinding = new RetryListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment, not OR: bit 8 alone is enough because the masks 13 and 14 in
            // executeBindings both include it, so every section reruns.
            this.dirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelCardInfo((MutableLiveData)object, fieldId);
            case 1:
                return this.onChangeViewModelViewState((MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelCardInfo(MutableLiveData viewModelCardInfo, int fieldId) {
        // Only a whole-value change (field id 0) marks card info dirty; returning true tells the
        // base class a rebind is due.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelViewState(MutableLiveData viewModelViewState, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
    }

    @Override
    public void setViewModel(CardActivationSuccessViewModel viewModel) {
        // Bit 4 is in both masks 13 and 14, so a new view model makes both LiveData reads rerun
        // and re-register on its LiveData.
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        Card viewModelCardInfo_b = null;
        ContentState viewModelViewState_b = null;
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change that lands during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CardActivationSuccessViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 13L) != 0L) {
                LiveData<Card> viewModelCardInfo = viewModel != null ? viewModel.getCardInfo() : null;
                // Re-registering slot 0 moves observation to the current view model's LiveData, so
                // its later changes come back through onFieldChange(0, ...). With no view model,
                // null is registered and the card value stays null.
                this.updateLiveDataRegistration(0, viewModelCardInfo);
                viewModelCardInfo_b = viewModelCardInfo != null ? (Card)viewModelCardInfo.getValue() : null;
            }

            if ((dirtyFlags & 14L) != 0L) {
                LiveData<ContentState> viewModelViewState = viewModel != null ? viewModel.getViewState() : null;
                this.updateLiveDataRegistration(1, viewModelViewState);
                viewModelViewState_b = viewModelViewState != null ? (ContentState)viewModelViewState.getValue() : null;
            }
        }

        if ((dirtyFlags & 13L) != 0L) {
            // The design type is passed as null, so the card front is drawn from the Card value
            // alone.
            CardFrontBindings.applyCardAppearance(this.cardFront, viewModelCardInfo_b, (CardDesignType)null);
        }

        // Only bit 8 reaches this, so the listener is installed on full invalidation rather than
        // on every data change.
        if ((dirtyFlags & 8L) != 0L) {
            this.actionButton.setOnClickListener(this.actionClickListener);
        }

        if ((dirtyFlags & 14L) != 0L) {
            // Example: only the view state changes, so dirtyFlags is 2; 2 & 14 is nonzero and the
            // content state rebinds, while 2 & 13 is zero and the card front is left as is.
            ContentBindings.bindContentState(this.contentState, this.contentStateBinding, viewModelViewState_b);
        }
    }

    @Override
    public final void onActionClick(int optionId, View view) {
        CardActivationSuccessViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.getNavigationEvents().setValue(Unit.INSTANCE);
        }
    }

    @Override
    public final void onRetryClick(int viewId) {
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    static {
        ID_TO_INDEX.put(R.id.activateTv, 4);
        ID_TO_INDEX.put(R.id.descriptionTv, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (19 == variableId) {
            setViewModel((CardActivationSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
