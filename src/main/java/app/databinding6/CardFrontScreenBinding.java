/*
 * Binds a card screen that has an app bar to a CardGooglePayViewModel. The screen state drives a
 * ContentStateLayout with a retry action, the card design styles a CardFrontView, a wallet flag
 * shows or hides the add-to-wallet image, and the error-message value is written into the title
 * view. Four LiveData values are observed, and each sets one bit of dirtyFlags so that
 * executeBindings redraws only what changed. A tap on the image calls addClicked and a retry calls
 * retry on the model; both are skipped while no model is set.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;

import app.callback.ClickListener;
import app.callback.ClickListener.ClickHandler;
import app.callback.RetryListener;
import app.callback.RetryListener.RetryHandler;
import app.googlepay.CardGooglePayViewModel;
import state.ContentState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import app.ui.binding6.CardFrontBindings;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import tech.prirelix.global.R;
import tech.prirelix.global.domain.type.card.CardDesignType;
import tech.prirelix.global.presentation.ui.card.CardFrontView;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class CardFrontScreenBinding extends AppBarBaseBinding implements ClickHandler, RetryHandler {
    /**
     * Slots 5 to 9 of the mapBindings array are found by these view ids. The app bar, toolbar,
     * frame, shadow and googlePayIv views are only handed to the base class.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Pending-change bits: 1 screen state, 2 error message, 4 wallet flag, 8 card design, 16 a new
     * view model, 32 a full invalidate.
     */
    public long dirtyFlags;
    public final View.OnClickListener addClickListener;
    /**
     * Passed to bindContentState on every screen-state bind; the retries it reports arrive in
     * handleRetry.
     */
    public final ContentBindings.RetryAction retryAction;
    public final CardFrontView cardFrontView;
    public final ContentStateLayout contentStateLayout;
    public final ImageView addToWalletIv;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.appBar, 5);
        viewIdMap.put(com.ixrerex.nfc.R.id.toolbar, 6);
        viewIdMap.put(R.id.frameIv, 7);
        viewIdMap.put(R.id.shadow, 8);
        viewIdMap.put(R.id.googlePayIv, 9);
    }

    public CardFrontScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots, numbered 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private CardFrontScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per observed LiveData, with ids 0 to 3. Slot 3 is the title view,
        // which executeBindings fills with the error message.
        super(bindingComponent, root, 4, (AppBarLayout) bindings[5], (ImageView) bindings[7], (ImageView) bindings[9], (TextView) bindings[3], (View) bindings[8], (Toolbar) bindings[6]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.contentStateLayout = (ContentStateLayout) bindings[1];
        this.contentStateLayout.setTag((Object) null);
        this.cardFrontView = (CardFrontView) bindings[2];
        this.cardFrontView.setTag((Object) null);
        this.addToWalletIv = (ImageView) bindings[4];
        this.addToWalletIv.setTag((Object) null);
        this.titleView.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // ClickListener uses source 2 and RetryListener uses source 1; neither handler looks at
        // the id it receives.
        this.addClickListener = new ClickListener(this, 2);
        this.retryAction = new RetryListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the pending bits under the lock; bits set during the pass wait for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CardGooglePayViewModel viewModel = this.viewModel;
        ContentState screenState;
        String errorMessage;
        Boolean canAddToWallet;
        CardDesignType cardDesign;
        // 63 covers all six bits.
        if ((63L & dirtyFlags) != 0L) {
            // 49 is 32 + 16 + 1, so the screen state is re-read on a full invalidate, on a new
            // model, or on its own change. Masks 50, 52 and 56 do the same for bits 2, 4 and 8.
            if ((dirtyFlags & 49L) != 0L) {
                LiveData screenStateLiveData = viewModel != null ? viewModel.getScreenState() : null;
                this.updateLiveDataRegistration(0, screenStateLiveData);
                screenState = screenStateLiveData != null ? (ContentState) screenStateLiveData.getValue() : null;
            } else {
                screenState = null;
            }

            if ((dirtyFlags & 50L) != 0L) {
                LiveData errorMessageLiveData = viewModel != null ? viewModel.getErrorMessage() : null;
                this.updateLiveDataRegistration(1, errorMessageLiveData);
                errorMessage = errorMessageLiveData != null ? (String) errorMessageLiveData.getValue() : null;
            } else {
                errorMessage = null;
            }

            if ((dirtyFlags & 52L) != 0L) {
                LiveData canAddToWalletLiveData = viewModel != null ? viewModel.getCanAddToWallet() : null;
                this.updateLiveDataRegistration(2, canAddToWalletLiveData);
                // Kept as a nullable Boolean, so setVisibleOrGone receives null when there is no
                // model or no value.
                canAddToWallet = canAddToWalletLiveData != null ? (Boolean) canAddToWalletLiveData.getValue() : null;
            } else {
                canAddToWallet = null;
            }

            if ((dirtyFlags & 56L) != 0L) {
                LiveData cardDesignLiveData = viewModel != null ? viewModel.getCardDesign() : null;
                this.updateLiveDataRegistration(3, cardDesignLiveData);
                cardDesign = cardDesignLiveData != null ? (CardDesignType) cardDesignLiveData.getValue() : null;
            } else {
                cardDesign = null;
            }
        } else {
            cardDesign = null;
            screenState = null;
            errorMessage = null;
            canAddToWallet = null;
        }

        if ((dirtyFlags & 49L) != 0L) {
            // Runs only for bit 1, 16 or 32, so a new error message on its own does not rebind the
            // content state.
            ContentBindings.bindContentState(this.contentStateLayout, this.retryAction, screenState);
        }

        if ((dirtyFlags & 56L) != 0L) {
            // The second argument is always null here; only the design type varies.
            CardFrontBindings.applyCardAppearance(this.cardFrontView, null, cardDesign);
        }

        if ((dirtyFlags & 52L) != 0L) {
            // Example: after a wallet-flag change, dirtyFlags is 4, so this is the only view
            // update in the pass.
            ViewBindings.setVisibleOrGone(this.addToWalletIv, canAddToWallet);
        }

        if ((dirtyFlags & 32L) != 0L) {
            // Attached once per full invalidate; setViewModel does not attach it again.
            this.addToWalletIv.setOnClickListener(this.addClickListener);
        }

        if ((dirtyFlags & 50L) != 0L) {
            // The error-message value becomes the title text, and null is passed when there is no
            // model.
            TextViewBindingAdapter.setText(this.titleView, errorMessage);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 32, which every value mask includes, so the next pass
            // rebinds everything.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelScreenState((MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeViewModelErrorMessage((MutableLiveData) object, fieldId);
            case 2:
                return this.onChangeViewModelCanAddToWallet((MutableLiveData) object, fieldId);
            case 3:
                return this.onChangeViewModelCardDesign((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(CardGooglePayViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 makes the next pass re-register all four LiveData on the new model, while
            // leaving the click listener as it is.
            this.dirtyFlags |= 16L;
        }

        // 19 is the same id that setVariable routes to this method.
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg) {
        // sourceId is ignored because the add-to-wallet image is the only click source.
        CardGooglePayViewModel model = this.viewModel;
        if (model != null) {
            model.addClicked();
        }

    }

    @Override
    public final void handleRetry(int sourceId) {
        // The model is used through its BaseViewModel type, which supplies retry; nothing happens
        // when no model is set.
        BaseViewModel model = this.viewModel;
        if (model != null) {
            model.retry();
        }

    }

    /**
     * When fieldId is 0, marks bit 1 and returns true so that a rebind is requested; any other id
     * changes nothing.
     */
    private boolean onChangeViewModelScreenState(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }
    }

    /**
     * Bit 2 feeds mask 50, so only the title text is rewritten.
     */
    private boolean onChangeViewModelErrorMessage(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        }
    }

    /**
     * Bit 4 feeds mask 52, so only the image's visibility is updated.
     */
    private boolean onChangeViewModelCanAddToWallet(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        }
    }

    /**
     * Bit 8 feeds mask 56, so only the card appearance is reapplied.
     */
    private boolean onChangeViewModelCardDesign(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((CardGooglePayViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
