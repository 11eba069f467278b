/*
 * Binds a beneficiary detail bottom sheet to a BeneficiaryDetailViewModel. nameLiveData fills
 * statusText, viewState drives a ContentStateLayout whose retry calls the view model's retry, and
 * three row layouts post the current beneficiary id to three different view model events when
 * clicked. The dirty bits are 1 for the name LiveData (slot 0), 2 for viewState (slot 1), 4 for a
 * new view model and 8 for full invalidation. Setters and LiveData callbacks only mark bits, and
 * executeBindings takes, clears and applies them.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import state.ContentState;
import app.factory3.BeneficiaryDetailViewModel;
import listener.CheckedListener;
import listener.ClickListener;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PaymentBeneficiaryDetailBottomSheetBindingImpl extends PaymentBeneficiaryDetailBottomSheetBinding implements ClickListener.ClickHandler, CheckedListener.CheckedHandler {
    /**
     * Only beneficiaryInfoRv is mapped by id, to slot 6 of the mapBindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ContentStateLayout contentLayout;
    public long mDirtyFlags;
    public final View.OnClickListener onFirstClick;
    public final View.OnClickListener onSecondClick;
    public final View.OnClickListener onThirdClick;
    public final ContentBindings.RetryAction retryListener;
    public final TextView statusText;

    public PaymentBeneficiaryDetailBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the array that mapBindings fills, slots 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // The views are mapped once and handed over here.
    private PaymentBeneficiaryDetailBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two observable slots: 0 for the name LiveData and 1 for viewState.
        super(bindingComponent, root, 2, (RecyclerView) bindings[6], (LinearLayout) bindings[5], (LinearLayout) bindings[4], (LinearLayout) bindings[3]);
        this.mDirtyFlags = -1;
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.contentLayout = (ContentStateLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.thirdLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The click listeners get ids 3, 4 and 2 and the retry listener gets id 1. onClick chooses
        // the event by these ids, while handleRetry ignores its id.
        this.onFirstClick = new ClickListener(this, 3);
        this.onSecondClick = new ClickListener(this, 4);
        this.retryListener = new CheckedListener(this, 1);
        this.onThirdClick = new ClickListener(this, 2);
        // Runs last, so executeBindings finds every listener already created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because bit 8 lies in every mask executeBindings tests,
            // so it alone covers all pending work.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelNameLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelViewState((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Reached for slot 0; LiveData reports with field id 0, which marks the name dirty with bit 1.
     */
    private boolean onChangeViewModelNameLiveData(androidx.lifecycle.MutableLiveData viewModelNameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelViewState(androidx.lifecycle.MutableLiveData viewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BeneficiaryDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // 19 is the view model's variable id, the same id setVariable accepts.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String textStr = null;
        LiveData liveData = null;
        ContentState contentState = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BeneficiaryDetailViewModel viewModel = this.viewModel;
        // Mask 15 is any bit. Mask 13 is name, view model or full, and mask 14 is viewState, view
        // model or full. Example: only the name changes, so the flags are 1; 1 & 13 is 1 and 1 &
        // 14 is 0, and only statusText is set.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    liveData = viewModel.getNameLiveData();
                }
                // Points slot 0 at the current view model's name LiveData, or clears it when there
                // is no view model, in which case the text becomes null.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    textStr = (String) liveData.getValue();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    liveData = viewModel.getViewState();
                }
                // With no view model, liveData is still null here, so slot 1 is cleared and
                // bindContentState receives a null state.
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    contentState = (ContentState) liveData.getValue();
                }
            }
        }
        // firstLayout gets the id 4 listener, secondLayout id 3 and thirdLayout id 2. In onClick
        // they therefore post to getErrorEvent8, getMessageEvent2 and getNavigateEvent in that
        // order.
        if ((dirtyFlags & 8) != 0) {
            this.firstLayout.setOnClickListener(this.onSecondClick);
            this.secondLayout.setOnClickListener(this.onFirstClick);
            this.thirdLayout.setOnClickListener(this.onThirdClick);
        }
        if ((dirtyFlags & 14) != 0) {
            ContentBindings.bindContentState(this.contentLayout, this.retryListener, contentState);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.statusText, textStr);
        }
    }

    @Override
    public final void onClick(int index, View view) {
        BeneficiaryDetailViewModel viewModel;
        // The beneficiary id is read when the click happens and posted as is, null included; with
        // no view model nothing is posted.
        switch (index) {
            case 2:
                viewModel = this.viewModel;
                boolean notNull = viewModel != null;
                if (notNull) {
                    viewModel.getNavigateEvent().setValue(viewModel.getBeneficiaryId().getValue());
                    return;
                }
                return;
            case 3:
                viewModel = this.viewModel;
                boolean notNull2 = viewModel != null;
                if (notNull2) {
                    viewModel.getMessageEvent2().setValue(viewModel.getBeneficiaryId().getValue());
                    return;
                }
                return;
            case 4:
                viewModel = this.viewModel;
                boolean notNull3 = viewModel != null;
                if (notNull3) {
                    viewModel.getErrorEvent8().setValue(viewModel.getBeneficiaryId().getValue());
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void handleRetry(int index) {
        // The only retry listener has id 1, so the index is not checked.
        BaseViewModel baseViewModel = this.viewModel;
        boolean notNull = baseViewModel != null;
        if (notNull) {
            baseViewModel.retry();
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.beneficiaryInfoRv, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 19 returns false, telling the caller this binding has no such
        // variable.
        if (19 == variableId) {
            setViewModel((BeneficiaryDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
