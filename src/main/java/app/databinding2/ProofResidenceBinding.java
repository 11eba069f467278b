/*
 * Binds a proof-of-residence screen with a toolbar to a ProofViewModel. Title, description and
 * website texts plus a loading state come from four LiveData values. They fill three text views
 * and a ContentStateLayout. Bits 0x1 to 0x8 track those LiveData, 0x10 a new model and 0x20 the
 * first pass. executeBindings re-registers and rereads only what a set bit needs. The action
 * button's click checks which document the model's content state still needs, then dispatches
 * navigation to that destination. A retry from the layout calls retry on the model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixrerex.nfc.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.proof.ProofViewModel;
import app.ui.binding6.ContentBindings;
import callback.ClickHandler;
import callback.RetryHandler;
import app.security.provider.ProviderHelpers;
import state.ContentState;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class ProofResidenceBinding extends ToolbarScreenBinding implements ClickHandler.Listener, RetryHandler.Listener {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // R.id.toolbar comes from a different R class than the other ids. Slots 6 to 10 go
        // straight to the base class.
        VIEW_IDS.put(R.id.toolbar, 6);
        VIEW_IDS.put(tech.prirelix.global.R.id.nestedScrollView2, 7);
        VIEW_IDS.put(tech.prirelix.global.R.id.contentVg, 8);
        VIEW_IDS.put(tech.prirelix.global.R.id.guideline, 9);
        VIEW_IDS.put(tech.prirelix.global.R.id.view, 10);
    }

    public final View.OnClickListener clickListener;
    public final ContentStateLayout contentState;
    public final ContentBindings.RetryAction retryListener;

    // One bit per observed LiveData, plus the view model (0x10) and the initial binding (0x20).
    public long dirtyFlags = -1L;

    public ProofResidenceBinding(DataBindingComponent dataBindingComponent, View view) {
        // Eleven slots cover indexes 0 to 10 read by the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, VIEW_IDS));
    }

    private ProofResidenceBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes four observed fields: 0 is title, 1 is loading state, 2 is description and 3 is
        // website text.
        super(dataBindingComponent, view, 4, (ConstraintLayout) bindings[8], (TextView) bindings[3], (TextView) bindings[4], (Guideline) bindings[9], (TextView) bindings[2], (NestedScrollView) bindings[7], (Button) bindings[5], (Toolbar) bindings[6], (View) bindings[10]);

        this.bodyView.setTag(null);
        this.actionButton.setTag(null);
        this.contentState = (ContentStateLayout) bindings[1];
        this.contentState.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        view.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // Click id 2 and retry id 1 reach onClick and onRetry, neither of which reads the id.
        this.clickListener = new ClickHandler(this, 2);
        this.retryListener = new RetryHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the initial bit 0x20 is set. That bit is inside every mask below, so the first
            // pass binds all four values and the button listener.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public void setToolbarModel(ProofViewModel proofViewModel) {
        this.viewModel = proofViewModel;
        synchronized (this) {
            // 0x10 is in every LiveData mask (0x31, 0x32, 0x34 and 0x38), so a new model rereads
            // all four values.
            this.dirtyFlags |= 0x10L;
        }
        // Uses the same variable id, 19, that setVariable accepts.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long l;
        ContentState contentState;
        String str;
        String str2;
        String str3;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProofViewModel proofViewModel = this.viewModel;
        // i is a three-way comparison of the masked flags with zero; only whether it is nonzero
        // matters. Example: a description update sets 0x4. Among the masks only 0x34 matches, so
        // just bodyView is refreshed.
        int i = ((l & 0x3F) > 0L ? 1 : ((l & 0x3F) == 0L ? 0 : -1));
        if (i != 0) {
            if ((l & 0x31) != 0) {
                // With no model, null is registered for field 0, which drops its observer, and the
                // title stays null.
                LiveData<String> liveData = proofViewModel != null ? proofViewModel.getTitleText() : null;
                updateLiveDataRegistration(0, liveData);
                str = liveData != null ? liveData.getValue() : null;
            } else {
                str = null;
            }
            if ((l & 0x32) != 0) {
                LiveData<ContentState> liveData2 = proofViewModel != null ? proofViewModel.getLoadingState() : null;
                updateLiveDataRegistration(1, liveData2);
                contentState = liveData2 != null ? liveData2.getValue() : null;
            } else {
                contentState = null;
            }
            if ((l & 0x34) != 0) {
                LiveData<String> liveData3 = proofViewModel != null ? proofViewModel.getDescriptionText() : null;
                updateLiveDataRegistration(2, liveData3);
                str2 = liveData3 != null ? liveData3.getValue() : null;
            } else {
                str2 = null;
            }
            if ((l & 0x38) != 0) {
                LiveData<String> liveData4 = proofViewModel != null ? proofViewModel.getWebsiteText() : null;
                updateLiveDataRegistration(3, liveData4);
                str3 = liveData4 != null ? liveData4.getValue() : null;
            } else {
                str3 = null;
            }
        } else {
            // Values left null here are never written, because every write below is guarded by a
            // mask that lies inside 0x3F.
            contentState = null;
            str = null;
            str2 = null;
            str3 = null;
        }
        if ((l & 0x34) != 0) {
            // The description goes to bodyView, the website text to subtitleView and the title to
            // titleView.
            TextViewBindingAdapter.setText(this.bodyView, str2);
        }
        if ((l & 0x38) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, str3);
        }
        if ((l & 0x31) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
        }
        if ((l & 0x32) != 0) {
            ContentBindings.bindContentState(this.contentState, this.retryListener, contentState);
        }
        // The listener is set once and reads this.viewModel at click time, so swapping the model
        // needs no rewiring.
        if ((l & 0x20) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Branch order maps local field 0 to 0x1, 1 to 0x2, 2 to 0x4 and 3 to 0x8. Any other id
        // returns false.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return false;
                    }
                    return onChangeViewModelWebsiteText((MutableLiveData) obj, i2);
                }
                return onChangeViewModelDescriptionText((MutableLiveData) obj, i2);
            }
            return onChangeViewModelContentState((MutableLiveData) obj, i2);
        }
        return onChangeViewModelTitleText((MutableLiveData) obj, i2);
    }

    private boolean onChangeViewModelTitleText(MutableLiveData<String> mutableLiveData, int i) {
        // Only field id 0 marks the bit. Returning true asks the library to schedule a rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelContentState(MutableLiveData<ContentState> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelDescriptionText(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewModelWebsiteText(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    public final void onClick(int i, View view) {
        ProofViewModel proofViewModel = this.viewModel;
        boolean z = true;
        boolean z2 = proofViewModel != null;
        if (!z2) {
            z = false;
        }
        if (!z || !z2) {
            return;
        }
        // Reads getContentState, a different LiveData from the loading state bound above. The
        // flags are tested in order: residence document, then the Pin document, then visa proof.
        // The first true flag picks the destination, and the Pin and visa cases both go to the
        // document picker.
        if (proofViewModel.getContentState().getValue().getResidenceDocUploadingNeeded()) {
            ProviderHelpers.dispatchNavigation(tech.prirelix.global.R.id.to_proofResidence, proofViewModel.getNavigationEvent());
        } else if (proofViewModel.getContentState().getValue().getPinDocUploadingNeeded()) {
            ProviderHelpers.dispatchNavigation(tech.prirelix.global.R.id.to_documentPicker, proofViewModel.getNavigationEvent());
        } else {
            if (!proofViewModel.getContentState().getValue().getVisaProofDocUploadingNeeded()) {
                // When none of the three flags is set, the click throws IllegalStateException
                // instead of navigating.
                throw new IllegalStateException("not possible case".toString());
            }
            ProviderHelpers.dispatchNavigation(tech.prirelix.global.R.id.to_documentPicker, proofViewModel.getNavigationEvent());
        }
    }

    @Override
    public final void onRetry(int i) {
        ProofViewModel proofViewModel = this.viewModel;
        boolean z = proofViewModel != null;
        if (z) {
            // Delegates the retry to the model only when one is set; otherwise the retry is
            // ignored.
            proofViewModel.retry();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable 19 is the only id accepted; any other id returns false.
        if (19 == variableId) {
            setToolbarModel((ProofViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
