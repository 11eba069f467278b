/*
 * Binds the terms-and-conditions screen to a TermsAndConditionViewModel. The terms-accepted
 * LiveData drives both the agree checkbox and the next button's enabled state, and the UI-state
 * LiveData switches between a ContentStateLayout and the content. User input flows back as
 * LiveData writes or as coroutine tasks. Setters and LiveData callbacks only set bits in
 * dirtyFlags under the object's lock and request a rebind. executeBindings later consumes the
 * bits, re-registers observers and updates only the views whose bits are set. A checkbox toggle
 * travels through checkedChangedCallback into termsAccepted and returns as a rebind that refreshes
 * both the checkbox and the next button.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import callback.ClickHandler;
import callback.RetryHandler;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.feature.user.tnc.TermsSelectableItem;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import tnc.viewmodel.GoNextCoroutine;
import tnc.viewmodel.TermsAndConditionViewModel;

public class TermsBinding extends OptInBaseBinding implements ClickHandler.ClickListener, RetryHandler.RetryListener {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Handles the inverse direction of the checkbox binding by copying the box's new state into
     * termsAccepted. While no view model or LiveData is set, the toggle is stored nowhere.
     */
    public InverseBindingListener checkedChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean newBool = TermsBinding.this.agreeCheckBox.isChecked();
            TermsAndConditionViewModel viewModel = TermsBinding.this.mViewModel;
            boolean catHand = viewModel != null;
            if(catHand){
                MutableLiveData<Boolean> termA = viewModel.getTermsAccepted();
                boolean catHand2 = termA != null;
                if(catHand2){
                    termA.setValue(newBool);
                }
            }
        }
    };

    /**
     * Bit 0x1 is termsAccepted as seen by the checkbox slot, 0x2 is uiState, and 0x4 is
     * termsAccepted as seen by the next-button slot. Bit 0x8 means the view model was replaced,
     * and 0x10 is a full rebind that also attaches listeners. The -1 start value is replaced by
     * invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    public final ContentStateLayout contentStateLayout;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener acceptClickListener;
    public final View.OnClickListener retryClickListener;
    /**
     * Passed to bindContentState so that the state layout can call back into onRetry.
     */
    public final ContentBindings.RetryAction contentStateListener;

    static {
        viewIdMap.put(R.id.legalDetailsTv, 6);
    }

    public TermsBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots: 0 to 5 come from tagged views in the layout, and 6 comes from viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdMap));
    }

    private TermsBinding(DataBindingComponent bindingComponent, View view, Object[] objectArr) {
        // 3 is the number of observed LiveData slots, matching localFieldId cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, view, 3, (TextView) objectArr[6], (Button) objectArr[5],
                (TermsSelectableItem) objectArr[3], (MaterialCheckBox) objectArr[4]);
        NestedScrollView nestedScrollView = (NestedScrollView) objectArr[0];
        nestedScrollView.setTag(null);
        this.contentStateLayout = (ContentStateLayout) objectArr[1];
        this.contentStateLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) objectArr[2];
        this.rootLayout.setTag(null);
        this.nextButton.setTag(null);
        this.termsItem.setTag(null);
        this.agreeCheckBox.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The ids 2 and 3 are the sourceId values that onClick switches on. onRetry never examines
        // the RetryHandler id 1.
        this.acceptClickListener = new ClickHandler(this, 2);
        this.retryClickListener = new ClickHandler(this, 3);
        this.contentStateListener = new RetryHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        long flags;
        boolean pending = false;
        synchronized (this) {
            flags = this.dirtyFlags;
        }
        if (flags != 0) {
            pending = true;
        }
        return pending;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is assigned, so other pending bits are dropped. Every group mask in
            // executeBindings includes 0x10, so every view is still refreshed.
            TermsBinding.this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId is the slot given to updateLiveDataRegistration. Slots 0 and 2 both receive
        // the same termsAccepted LiveData, one for each dependent view.
        switch (localFieldId) {
            case 0:
                MutableLiveData<Boolean> acceptedLive = (MutableLiveData) object;
                changed = onChangeViewModelTermsAccepted(acceptedLive, fieldId);
                break;
            case 1:
                LiveData<ContentState> uiStateLive = (LiveData) object;
                changed = onChangeViewModelUiState(uiStateLive, fieldId);
                break;
            case 2:
                MutableLiveData<Boolean> acceptedLive1 = (MutableLiveData) object;
                changed = onChangeViewModelTermsAccepted1(acceptedLive1, fieldId);
                break;
        }
        return changed;
    }

    private boolean onChangeViewModelTermsAccepted(MutableLiveData<Boolean> liveData, int fieldId) {
        boolean changed = false;
        // LiveData observers report changes with field id 0. Any other id leaves the flags
        // unchanged and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                TermsBinding.this.dirtyFlags |= 0x1L;
            }
            changed = true;
        }
        return changed;
    }

    private boolean onChangeViewModelUiState(LiveData<ContentState> liveData, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                TermsBinding.this.dirtyFlags |= 0x2L;
            }
            changed = true;
        }
        return changed;
    }

    private boolean onChangeViewModelTermsAccepted1(MutableLiveData<Boolean> liveData, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                TermsBinding.this.dirtyFlags |= 0x4L;
            }
            changed = true;
        }
        return changed;
    }

    @Override
    public void setViewModel(TermsAndConditionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is in all three group masks of executeBindings. A new view model therefore
            // re-reads and re-registers every LiveData without reattaching listeners.
            TermsBinding.this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        boolean hasViewModel = false;
        TermsAndConditionViewModel termsAndConditionViewModel = null;
        switch(sourceId) {
            case 2:
                termsAndConditionViewModel = TermsBinding.this.mViewModel;
                hasViewModel = termsAndConditionViewModel != null;
                if (hasViewModel) {
                    // Publishes the URI of the current terms on uriEvents; no binding state
                    // changes.
                    termsAndConditionViewModel.getUriEvents().setValue(termsAndConditionViewModel.getCurrentTerms().getTermsUri());
                }
                break;
            case 3:
                termsAndConditionViewModel = TermsBinding.this.mViewModel;
                hasViewModel = termsAndConditionViewModel != null;
                if (hasViewModel) {
                    // executeIn receives the view model's viewModelScope and its saved state along
                    // with the GoNextCoroutine task.
                    GoNextCoroutine task = new GoNextCoroutine(termsAndConditionViewModel);
                    termsAndConditionViewModel.executeIn(
                            ViewModelKt.getViewModelScope(termsAndConditionViewModel),
                            termsAndConditionViewModel.getSavedState(), false, null, null, null, task);
                }
                break;
        }
    }

    @Override
    public final void onRetry(int sourceId) {
        // Only retry is needed, so the view model is held as a BaseViewModel. While it is null, a
        // retry request is ignored.
        BaseViewModel baseViewModel = TermsBinding.this.mViewModel;
        boolean hasViewModel = baseViewModel != null;
        if (hasViewModel) {
            baseViewModel.retry();
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        boolean checked = false;
        LiveData<ContentState> uiStateLive = null;
        ContentState contentState = null;
        boolean hideContent = false;
        boolean nextEnabled = false;
        MutableLiveData<Boolean> acceptedLive = null;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Flags are copied and cleared in one locked step, so a change arriving while views
            // are updated sets a fresh bit for the next pass.
            TermsBinding.this.dirtyFlags = 0;
        }
        TermsAndConditionViewModel termsAndConditionViewModel = TermsBinding.this.mViewModel;
        // Example: after setViewModel alone, flags is 0x8. ANDed with 0x19, 0x1a and 0x1c it is
        // non-zero each time, so all three LiveData values are re-read. ANDed with 0x10 it is
        // zero, so listeners stay as they are.
        if ((flags & 0x1f) != 0) {
            if ((flags & 0x19) != 0) {
                if (termsAndConditionViewModel != null) {
                    acceptedLive = termsAndConditionViewModel.getTermsAccepted();
                }
                // Registering a null LiveData drops the observer for slot 0, so a cleared view
                // model stops driving the checkbox.
                updateLiveDataRegistration(0, acceptedLive);
                // safeUnbox turns a null Boolean into false, so the checkbox is unchecked when no
                // value is set.
                checked = ViewDataBinding.safeUnbox(acceptedLive != null ? acceptedLive.getValue() : null);
            }
            if ((flags & 0x1a) != 0) {
                if (termsAndConditionViewModel != null) {
                    uiStateLive = termsAndConditionViewModel.getUiState();
                }
                updateLiveDataRegistration(1, uiStateLive);
                if (uiStateLive != null) {
                    contentState = uiStateLive.getValue();
                }
                if (contentState != null) {
                    // Any state other than CONTENT hides rootLayout. A null state leaves
                    // hideContent false, so the content stays visible.
                    hideContent = contentState != ContentState.CONTENT;
                }
            }
            if ((flags & 0x1c) != 0) {
                if (termsAndConditionViewModel != null) {
                    acceptedLive = termsAndConditionViewModel.getTermsAccepted();
                } else {
                    acceptedLive = null;
                }
                // Slot 2 observes the same LiveData as slot 0 but under its own bit 0x4. An update
                // can therefore refresh the next button without touching the checkbox.
                updateLiveDataRegistration(2, acceptedLive);
                nextEnabled = ViewDataBinding.safeUnbox(acceptedLive != null ? acceptedLive.getValue() : null);
            }
        }
        if ((flags & 0x1a) != 0) {
            ContentBindings.bindContentState(this.contentStateLayout, this.contentStateListener, contentState);
            ViewBindings.setGone(this.rootLayout, hideContent);
        }
        if ((flags & 0x1c) != 0) {
            this.nextButton.setEnabled(nextEnabled);
        }
        // Listeners are attached only on the full-rebind bit, which is set after construction or
        // by invalidateAll. nextButton triggers onClick case 3, which runs GoNextCoroutine, and
        // termsItem triggers case 2, which publishes the terms URI.
        if ((flags & 0x10) != 0) {
            this.nextButton.setOnClickListener(this.retryClickListener);
            this.termsItem.setOnClickListener(this.acceptClickListener);
            // Installs checkedChangedCallback as the inverse listener; no plain change listener is
            // given.
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, checkedChangedCallback);
        }
        if ((flags & 0x19) != 0) {
            // The androidx setChecked adapter only writes when the state differs, which ends the
            // round trip through checkedChangedCallback.
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, checked);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id is rejected by returning false.
        if (19 == variableId) {
            setViewModel((TermsAndConditionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
