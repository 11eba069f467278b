/*
 * Binds a card screen to CardIssuedFragmentViewModel. Four LiveData values drive the views: the
 * view state feeds the content state layout, isPhysical sets the footer's visibility, the card
 * label fills the title, and the card design styles the card front. Each LiveData is observed
 * under a local field id from 0 to 3 and owns one dirty bit (1, 2, 4, 8). Bit 16 marks a new view
 * model and bit 32 a full rebind. executeBindings re-registers and reads only the LiveData whose
 * bit, or bit 16 or 32, is set. The retry and action-button callbacks call back into the view
 * model.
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
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding6.CardFrontBindings;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import app.service2.CardIssuedFragmentViewModel;
import app.service2.OnDoneClickedCoroutineKt;
import app.ui.listeners.OnClickListener;
import app.ui.listeners.OnRetryClickListener;
import state.ContentState;

import tech.prirelix.global.R;
import tech.prirelix.global.domain.type.card.CardDesignType;
import tech.prirelix.global.presentation.ui.card.CardFrontView;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class CardPinFragmentBinding extends app.databinding6.CardFrontBinding implements OnRetryClickListener.Listener, OnClickListener.Listener {
    public final View.OnClickListener mCallback1;
    public final ContentBindings.RetryAction mCallback49;
    public long mDirtyFlags;
    public final ContentStateLayout mboundView0;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no expressions. They are placed in binding slots 5 and 6 so the
     * base class can expose them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cardPinTv, 5);
        sViewsWithIds.put(R.id.cardPinDescriptionTv, 6);
    }

    public CardPinFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // There are seven slots: 0 is the root ContentStateLayout, 1 to 4 are the bound views, and
        // 5 and 6 hold the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CardPinFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observer fields. It must match the cases 0 to 3 in
        // onFieldChange and the ids passed to updateLiveDataRegistration.
        super(bindingComponent, root, 4, (CardFrontView) bindings[1], (TextView) bindings[2], (Button) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (LinearLayout) bindings[3]);
        this.mDirtyFlags = -1L;
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.actionButton.setTag(null);
        this.footerLayout.setTag(null);
        this.mboundView0 = (ContentStateLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 go to the listener wrappers. Neither onRetryClick nor
        // _internalCallbackOnClick branches on them.
        this.mCallback49 = new OnRetryClickListener(this, 1);
        this.mCallback1 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set. It lies inside every mask in executeBindings, so
            // all four LiveData are re-read and the button listener is attached.
            this.mDirtyFlags = 32L;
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
        // localFieldId is the index that executeBindings used to register each LiveData. An
        // unknown index reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelViewState((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelIsPhysical((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelCardLabel((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelCardDesign((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelViewState(MutableLiveData contentState, int fieldId) {
        // Only fieldId 0 marks the state dirty. Any other id returns false, so no rebind follows
        // for it.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelIsPhysical(MutableLiveData isPhysical, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelCardLabel(MutableLiveData cardLabel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelCardDesign(MutableLiveData cardDesign, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void setViewModel(CardIssuedFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 16 is part of masks 49, 50, 52 and 56. Swapping the view model therefore
            // re-reads and re-registers all four LiveData.
            this.mDirtyFlags |= 16;
        }
        // 19 is the same id that setVariable accepts for this view model.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CardIssuedFragmentViewModel viewModel = this.mViewModel;
        ContentState cVar;
        Boolean bo;
        String desc;
        CardDesignType cd;
        // 63 covers every bit. When none is set, all values stay null and no apply block below
        // runs.
        if ((63 & dirtyFlags) != 0) {
            // Mask 49 is 32 | 16 | 1. For example, if only isPhysical changes, the flags are 2: 49
            // & 2 is zero, so the view state is skipped, and 50 & 2 is non-zero, so the footer is
            // updated.
            if ((dirtyFlags & 49) != 0) {
                LiveData<ContentState> viewModelViewState = null;
                if (viewModel != null) {
                    viewModelViewState = viewModel.getViewState();
                }
                // Registering again moves the observer to the current view model's LiveData.
                // Passing null drops the observer for slot 0.
                updateLiveDataRegistration(0, viewModelViewState);
                if (viewModelViewState != null) {
                    // Values left null in skipped branches are never applied, because each apply
                    // block below uses the same mask as its read.
                    cVar = viewModelViewState.getValue();
                } else {
                    cVar = null;
                }
            } else {
                cVar = null;
            }
            if ((dirtyFlags & 50) != 0) {
                LiveData<Boolean> isPhysical = null;
                if (viewModel != null) {
                    isPhysical = viewModel.isPhysical();
                }
                updateLiveDataRegistration(1, isPhysical);
                if (isPhysical != null) {
                    bo = isPhysical.getValue();
                } else {
                    bo = null;
                }
            } else {
                bo = null;
            }
            if ((52 & dirtyFlags) != 0) {
                LiveData<String> cardLabel = null;
                if (viewModel != null) {
                    cardLabel = viewModel.getCardLabel();
                }
                updateLiveDataRegistration(2, cardLabel);
                if (cardLabel != null) {
                    desc = cardLabel.getValue();
                } else {
                    desc = null;
                }
            } else {
                desc = null;
            }
            if ((56 & dirtyFlags) != 0) {
                LiveData<CardDesignType> cardDesign = null;
                if (viewModel != null) {
                    cardDesign = viewModel.getCardDesign();
                }
                updateLiveDataRegistration(3, cardDesign);
                if (cardDesign != null) {
                    cd = cardDesign.getValue();
                } else {
                    cd = null;
                }
            } else {
                cd = null;
            }
        } else {
            cd = null;
            cVar = null;
            bo = null;
            desc = null;
        }
        if ((56 & dirtyFlags) != 0) {
            // No card item is given, so the card front is styled from the design type alone. That
            // type is null when the LiveData or its value is missing.
            CardFrontBindings.applyCardAppearance(this.cardView, null, cd);
        }
        if ((52 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, desc);
        }
        if ((32 & dirtyFlags) != 0) {
            // The listener is attached only on a full rebind (bit 32). A view-model swap keeps the
            // same listener, which reads mViewModel when clicked.
            this.actionButton.setOnClickListener(this.mCallback1);
        }
        if ((50 & dirtyFlags) != 0) {
            // The value may be null when isPhysical is unset.
            ViewBindings.setVisible(this.footerLayout, bo);
        }
        if ((49 & dirtyFlags) != 0) {
            // The retry callback is passed in with the state, so the layout's retry action leads
            // to onRetryClick.
            ContentBindings.bindContentState(this.mboundView0, this.mCallback49, cVar);
        }
    }

    @Override
    public final void onRetryClick(int localFieldId) {
        // Retry is invoked through the BaseViewModel type and does nothing when no view model is
        // set.
        BaseViewModel localCardViewModel = this.mViewModel;
        if (localCardViewModel != null) {
            localCardViewModel.retry();
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        CardIssuedFragmentViewModel localCardIssuedFragmentViewModel = this.mViewModel;
        if (localCardIssuedFragmentViewModel != null) {
            // Show the loading state and request the account again
            localCardIssuedFragmentViewModel.getViewState().setValue(ContentState.LOADING);
            // The job is launched under the key "getAccount" in the view model's own coroutine
            // scope. Its body is delegated to onDoneClickedCoroutine with the coroutine
            // continuation.
            localCardIssuedFragmentViewModel.getJobs().launch("getAccount",
                    ViewModelKt.getViewModelScope(localCardIssuedFragmentViewModel),
                    continuation -> OnDoneClickedCoroutineKt.onDoneClickedCoroutine(localCardIssuedFragmentViewModel, continuation));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted. Any other id returns false.
        if (19 == variableId) {
            setViewModel((CardIssuedFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
