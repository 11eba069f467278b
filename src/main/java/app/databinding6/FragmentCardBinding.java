/*
 * Binds a card-activation screen to a CardActivateViewModel through three LiveData sources: card
 * info, content state and a loading flag. executeBindings registers an observer on each source
 * under local field ids 0, 1 and 2. When a source emits, onFieldChange routes its id to a handler
 * that sets that source's dirty bit, and the next executeBindings re-reads only the sources and
 * views whose masks include that bit. Loading swaps the button and texts against the progress bar,
 * card info restyles the card front, and content state drives the ContentStateLayout. Retry and
 * click callbacks use whichever view model is bound when they fire.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixrerex.nfc.R;

import tech.prirelix.global.presentation.ui.card.CardFrontView;
import tech.prirelix.global.presentation.ui.progress.LottieProgressBar;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

import app.card.Card;
import app.cards.activate.CardActivateViewModel;
import app.ui.binding6.CardFrontBindings;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import app.ui.listeners.ClickListener;
import app.ui.listeners.RetryListener;
import state.ContentState;

public class FragmentCardBinding extends CardScreenBinding implements ClickListener.ClickHandler, RetryListener.RetryHandler {

    // Bits: 0x1 card info, 0x2 view state, 0x4 loading, 0x8 view model, 0x10 initial bind.
    public long dirtyFlags;

    public final ContentStateLayout contentStateLayout;

    public final LottieProgressBar progressBar;

    public final ContentBindings.RetryAction stateListener;

    public final View.OnClickListener retryClickListener;

    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        // The toolbar has no binding expression, so mapBindings finds it by id and puts it in slot
        // 6 of the seven-slot array.
        idIndexMap.put(R.id.toolbar, 6);
    }

    public FragmentCardBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, idIndexMap));
    }

    private FragmentCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots 0 to 5 come from tagged views: 0 is the content layout, 1 the card front, 2 and 3
        // texts, 4 the button and 5 the progress bar. The 3 is the number of LiveData fields that
        // executeBindings registers.
        super(component, root, 3, (TextView) bindings[2], (CardFrontView) bindings[1],
                (Button) bindings[4], (TextView) bindings[3], (Toolbar) bindings[6]);
        this.dirtyFlags = -1L;

        this.buttonTitle.setTag(null);
        this.cardView.setTag(null);
        this.cardbackAddView.setTag(null);
        this.cardbackText.setTag(null);

        this.contentStateLayout = (ContentStateLayout) bindings[0];
        this.contentStateLayout.setTag(null);

        this.progressBar = (LottieProgressBar) bindings[5];
        this.progressBar.setTag(null);
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);

        // The retry listener gets id 1 and the click listener id 2; onRetry and onClick both
        // ignore these ids.
        this.stateListener = new RetryListener(this, 1);
        this.retryClickListener = new ClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public void setViewModel(CardActivateViewModel arg) {
        this.mViewModel = arg;
        synchronized(this) {
            // Bit 0x8 is part of all three source masks (0x19, 0x1A and 0x1C), so a new view model
            // re-reads and re-registers every LiveData.
            this.dirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x10L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is card info, 1 view
        // state and 2 loading. Any other id returns false.
        int field = localFieldId;
        if (field != 0) {
            if (field != 1) {
                if (field != 2) {
                    return false;
                }
                return onChangeLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            return onChangeViewState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return onChangeCardInfo((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    private boolean onChangeCardInfo(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Only fieldId 0 marks the card-info bit, and returning true reports that the binding
        // changed. Any other fieldId leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewState(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onRetry(int failedItemPosition) {
        CardActivateViewModel model = this.mViewModel;
        boolean exists = model != null;
        if (exists) {
            model.retry();
        }
    }

    @Override
    public final void onClick(int viewId, View view) {
        // viewId is ignored, so any click routed here posts the navigation event when a view model
        // is bound.
        CardActivateViewModel model = this.mViewModel;
        boolean exists = model != null;
        if (exists) {
            model.getNavigationEvents().setValue(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        Card card = null;
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }

        CardActivateViewModel vm = this.mViewModel;
        ContentState state = null;
        Boolean loading = null;
        boolean notLoading = false;

        // 0x1F is the union of all five bits, so any pending change enters this block.
        if ((dirty & 0x1FL) != 0) {
            // Example: a loading emission alone leaves dirty at 0x4. Then 0x4 & 0x19 and 0x4 &
            // 0x1A are both 0, while 0x4 & 0x1C is 0x4, so only the loading source is read and
            // only the visibility block below runs.
            if ((dirty & 0x19L) != 0) {
                LiveData<Card> cardLiveData = vm != null ? vm.getCardInfo() : null;
                // Registering again moves the observer to the current view model's LiveData. A
                // null argument leaves slot 0 with no source.
                updateLiveDataRegistration(0, cardLiveData);
                if (cardLiveData != null)
                    card = cardLiveData.getValue();
            }

            if ((dirty & 0x1AL) != 0) {
                LiveData<ContentState> stateLiveData = vm != null ? vm.getViewState() : null;
                updateLiveDataRegistration(1, stateLiveData);
                if (stateLiveData != null)
                    state = stateLiveData.getValue();
            }

            if ((dirty & 0x1CL) != 0) {
                LiveData<Boolean> loadingLiveData = vm != null ? vm.getLoading() : null;
                updateLiveDataRegistration(2, loadingLiveData);
                if (loadingLiveData != null)
                    loading = loadingLiveData.getValue();
                // safeUnbox turns a null loading value into false. So before the first emission,
                // or with no view model, notLoading is true and the button and texts are shown.
                notLoading = !safeUnbox(loading);
            }
        }

        if ((dirty & 0x1CL) != 0) {
            ViewBindings.setVisibleOrGone(this.buttonTitle, notLoading);
            ViewBindings.setVisibleOrGone(this.cardbackAddView, notLoading);
            ViewBindings.setVisibleOrGone(this.cardbackText, notLoading);
            ViewBindings.setVisibleOrGone(this.progressBar, loading);
        }

        if ((dirty & 0x19L) != 0) {
            // card stays null when there is no view model or no value yet, and it is passed
            // through as is.
            CardFrontBindings.applyCardAppearance(this.cardView, card, null);
        }

        // The click listener is attached only on the initial bind.
        if ((dirty & 0x10L) != 0) {
            this.cardbackAddView.setOnClickListener(this.retryClickListener);
        }

        if ((dirty & 0x1AL) != 0) {
            ContentBindings.bindContentState(this.contentStateLayout, this.stateListener, state);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((CardActivateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
