/*
 * Binds a ThreeDSecureViewModel to a 3-D Secure screen: a ContentStateLayout follows the model's
 * webViewState LiveData and offers a retry action. setViewModel marks bit 1, webViewState changes
 * come through onFieldChange and mark bit 0, and invalidateAll marks bit 2; any of them makes
 * executeBindings re-read the state and re-register its observer. Retry re-emits the current
 * verification data as a new object and sets webViewState to CONTENT, which in turn triggers the
 * next binding pass.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;

import app.weldaza.verification.WeldazaThreeDSecureVerification;
import app.ui.binding6.ContentBindings;
import app.ui.listener.ListenerHandler;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.feature.topUp.verification.webview.ThreeDSecureWebView;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import threedsecure.ThreeDSecureViewModel;

public class TopUpThreedsecureFragmentBindingImpl extends TopUpThreedsecureFragmentBinding implements ListenerHandler.ListenerCallback {

    /**
     * App bar, toolbar and web view have no binding tag, so they are placed by id into slots 2, 3
     * and 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: viewModel.webViewState, bit 1: viewModel, bit 2: full rebind
    public long mDirtyFlags = -1L;
    // views
    public final ContentStateLayout mboundView1;
    // listeners
    public final ContentBindings.RetryAction mCallback1;

    static {
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 3);
        sViewsWithIds.put(R.id.threeDSecureWebView, 4);
    }

    public TopUpThreedsecureFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TopUpThreedsecureFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: webViewState, observed at index 0.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[2]
            , (ThreeDSecureWebView) bindings[4]
            , (Toolbar) bindings[3]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ContentStateLayout) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ListenerHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(ThreeDSecureViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 1 is inside the 0x7 mask, so the next pass switches the observer to the new
            // model's webViewState.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnRetryClick(int sourceId) {
        // sourceId is ignored since mCallback1 is the only retry listener; with no view model
        // nothing happens.
        ThreeDSecureViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Re-emits a copy of the current 3-D Secure data and switches to the content state
            MutableLiveData<WeldazaThreeDSecureVerification> threeDSecureResult = viewModel.getThreeDSecureResult();
            // With no current result nothing is re-emitted, but webViewState is still set to
            // CONTENT below.
            WeldazaThreeDSecureVerification current = threeDSecureResult.getValue();
            if (current != null) {
                String paymentId = current.getPaymentId();
                String acsUrl = current.getAcsUrl();
                String md = current.getMd();
                String paReq = current.getPaReq();
                String termUrl = current.getTermUrl();
                // A new object with the same five values is set, so observers of
                // threeDSecureResult receive the data again.
                threeDSecureResult.setValue(new WeldazaThreeDSecureVerification(paymentId, acsUrl, md, paReq, termUrl));
            }
            // This LiveData is the one observed at local field 0, so the change reaches
            // onChangeViewModelWebViewState, sets bit 0 and schedules a rebind that updates
            // mboundView1.
            viewModel.getWebViewState().setValue(ContentState.CONTENT);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are snapshotted and cleared under the lock so changes during the pass schedule
            // a new one.
            mDirtyFlags = 0L;
        }
        ThreeDSecureViewModel viewModel = this.viewModel;
        ContentState viewModelWebViewStateGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
                MutableLiveData<ContentState> viewModelWebViewState = null;
                if (viewModel != null) {
                    // read viewModel.webViewState
                    viewModelWebViewState = viewModel.getWebViewState();
                }
                // Moves the observer for local field 0 to the current LiveData; later value
                // changes come back through onFieldChange.
                updateLiveDataRegistration(0, viewModelWebViewState);

                if (viewModelWebViewState != null) {
                    // read viewModel.webViewState.getValue()
                    viewModelWebViewStateGetValue = viewModelWebViewState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model, LiveData or value passes a null state to setContentState.
            ContentBindings.setContentState(this.mboundView1, this.mCallback1, viewModelWebViewStateGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: bit 2 alone already makes the 0x7 checks pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWebViewState((MutableLiveData<ContentState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelWebViewState(MutableLiveData<ContentState> ViewModelWebViewState
    , int fieldId) {
        // LiveData value changes arrive with fieldId 0; other ids are not handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof ThreeDSecureViewModel) {
            // Accepted by type whatever variableId is passed.
            setViewModel((ThreeDSecureViewModel) variable);
            return true;
        }
        return false;
    }
}
