/*
 * Binds a PanelViewModel to the cards bottom sheet by observing two LiveData values: the load
 * state drives the content-state layout, and the account detail fills the primary-account label
 * with the display name of its balance currency. setViewModel and the two LiveData change handlers
 * set bits in mDirtyFlags; executeBindings takes and clears those bits under the object lock,
 * re-registers observers for whichever sources are dirty, then writes only the affected views. A
 * retry from the content-state layout comes back through onClick and calls the view model's retry.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.cardaccounts.PanelViewModel;
import app.ui.binding6.ContentBindings;
import callback.RetryListener;
import models.Account;
import state.ContentState;

import com.witty.blur.view.BlurView;

import java.util.Currency;

import tech.prirelix.global.R;
import tech.prirelix.global.domain.entity.money.Amount;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class CardsSheetBinding extends BlurSheetBinding implements RetryListener.RetryHandler {


    /**
     * Handed to the content-state layout so its retry action reaches onClick with id 1.
     */
    public final ContentBindings.RetryAction retryClickListener;
    /**
     * Bits: 1 load state changed, 2 detail changed, 4 view model replaced, 8 full refresh; all
     * bits start set until invalidateAll narrows them.
     */
    public long mDirtyFlags = -1;
    public final ContentStateLayout contentState;

    public CardsSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CardsSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per observed LiveData slot used by updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (BlurView) bindings[3]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[7]
                , (FrameLayout) bindings[4]
                , (TextView) bindings[2]
                , (BlurView) bindings[6]
                , (View) bindings[8]
        );

        ((CoordinatorLayout) bindings[0]).setTag(null);
        contentState = (ContentStateLayout) bindings[1];
        this.contentState.setTag(null);
        this.primaryAccountTv.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll schedules the first bind, which hands it to the
        // content-state layout.
        retryClickListener = new RetryListener(this, 1);
        invalidateAll();
    }


    @Override
    public void setViewModel(PanelViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in both masks, so a new view model makes both LiveData sources be read
            // again.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final PanelViewModel viewModel = this.viewModel;

        LiveData<ContentState> viewModelLoadState = null;
        ContentState viewModelLoadStateV = null;
        LiveData<Account> viewModelDetail = null;
        Account viewModelDetailV = null;
        Amount viewModelDetailBalance = null;
        Currency viewModelDetailCurrency = null;

        String flagsPlus2580 = null;
        // 0xd = 1|4|8 fires on a load-state change, a new view model or a full refresh; 0xe =
        // 2|4|8 does the same for the detail.
        final long dirtyLoadState = dirtyFlags & 0xdL;
        long dirtyDetail = dirtyFlags & 0xeL;


        if (dirtyLoadState != 0) {


            if (viewModel != null) {
                viewModelLoadState = viewModel.getLoadState();
            }
            // Moves slot 0's observer onto the current LiveData, or removes it when the model or
            // its LiveData is null.
            updateLiveDataRegistration(0, viewModelLoadState);


            if (viewModelLoadState != null) {
                viewModelLoadStateV = viewModelLoadState.getValue();
            }
        }

        if (dirtyDetail != 0) {


            if (viewModel != null) {
                viewModelDetail = viewModel.getDetail();
            }
            updateLiveDataRegistration(1, viewModelDetail);


            if (viewModelDetail != null) {
                viewModelDetailV = viewModelDetail.getValue();
            }
            // The chain detail, balance, currency, display name stops at the first null and leaves
            // the label text null.
            if (viewModelDetailV != null) {
                viewModelDetailBalance = viewModelDetailV.getBalance();
            }
            if (viewModelDetailBalance != null) {
                viewModelDetailCurrency = viewModelDetailBalance.getCurrency();
            }
            if (viewModelDetailCurrency != null) {
                // getDisplayName uses the default locale, e.g. a EUR currency shows as "Euro"
                // under an English locale.
                flagsPlus2580 = viewModelDetailCurrency.getDisplayName();
            }
        }


        if (dirtyLoadState != 0) {
            ContentBindings.bindContentState(this.contentState, this.retryClickListener, viewModelLoadStateV);
        }
        if (dirtyDetail != 0) {
            TextViewBindingAdapter.setText(this.primaryAccountTv, flagsPlus2580);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-refresh bit, matched by both masks in executeBindings.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 is the load state and 1 the
        // detail. Returning true asks the binding to rebind.
        switch (mLocalFieldId) {
            case 0:
                return onChangeViewModelLoadState((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelDetail((MutableLiveData) object, fieldId);
        }
        return false;
    }

    // Field id 0 stands for a change of the whole observed value.
    private boolean onChangeViewModelLoadState(MutableLiveData viewModelLoadState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same as the load-state handler but sets bit 2, which only the detail mask 0xe picks up.
     */
    private boolean onChangeViewModelDetail(MutableLiveData viewModelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int rendererId) {
        final PanelViewModel viewModel = this.viewModel;
        final boolean isValidated = viewModel != null;
        if (isValidated) {
            viewModel.retry();
        }
    }

    /**
     * Slots 3 to 8 hold views found by id; slots 0 to 2 are the root, the content-state layout and
     * the account label.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.backgroundBlurView, 3);
        sViewsWithIds.put(R.id.sheetRootLl, 4);
        sViewsWithIds.put(R.id.cardsRv, 5);
        sViewsWithIds.put(R.id.topBlurView, 6);
        sViewsWithIds.put(R.id.primaryAccountTv, 7);
        sViewsWithIds.put(R.id.view, 8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 is the view-model variable id, also sent by notifyPropertyChanged in setViewModel.
        if (19 == variableId) {
            setViewModel((PanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
