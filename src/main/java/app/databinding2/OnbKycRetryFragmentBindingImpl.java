/*
 * Keeps a ContentStateLayout in step with the view model's uiState through a dirty-bit cycle. When
 * uiState emits, onFieldChange sets bit 0x1, setViewModel sets 0x2 and invalidateAll sets 0x4, and
 * each of these requests a rebind. executeBindings takes and clears the bits under the lock,
 * re-registers the uiState observer and passes the current state and the shared retry listener to
 * ContentBindings.bindState. A retry on the layout comes back through onRetry, which calls retry
 * on whichever view model is set at that moment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.ixrerex.nfc.R;

import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

import app.ui.binding6.ContentBindings;
import callback.RetryHandler;
import app.melvizo.MelviZoViewModel;
import state.ContentState;

/**
 * Binds MelviZoViewModel.uiState to the ContentStateLayout in slot 1 and routes its retry
 * callback back to the view model.
 */
public class OnbKycRetryFragmentBindingImpl extends OnbKycRetryFragmentBinding  implements RetryHandler.Listener {

    /**
     * Maps view ids to array slots 2 to 7 for views with no binding expressions; slots 0 and 1 are
     * the tagged views that mapBindings finds by tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(tech.prirelix.global.R.id.personalDetailsIv, 3);
        sViewsWithIds.put(tech.prirelix.global.R.id.titleTv, 4);
        sViewsWithIds.put(tech.prirelix.global.R.id.verifyInfoCard1Tv, 5);
        sViewsWithIds.put(tech.prirelix.global.R.id.verifyInfoCard2Tv, 6);
        sViewsWithIds.put(tech.prirelix.global.R.id.startIdv, 7);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x4.
     */
    public long mDirtyFlags = -1L;
    public final ContentStateLayout mboundView1;
    /**
     * Created once in the constructor with callback id 1 and handed to bindState on every pass, so
     * the layout always calls back into this binding.
     */
    public final ContentBindings.OnRetryListener retryListener;

    public OnbKycRetryFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 8 is the slot count for indices 0 to 7, which the table and the constructor's casts
        // index into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private OnbKycRetryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only uiState, registered as local field 0.
        super(bindingComponent, root, 1
            , (CoordinatorLayout) bindings[0]
            , (ImageView) bindings[3]
            , (Button) bindings[7]
            , (TextView) bindings[4]
            , (Toolbar) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Clears the tag mapBindings used to locate the view, so the view no longer carries
        // binding markup.
        this.coordinator.setTag(null);
        this.mboundView1 = (ContentStateLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root under the dataBinding id, so a lookup on the root view
        // returns this instance.
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        this.retryListener = new RetryHandler(this, 1);
        // Marks a full rebind so the first pass reads uiState and binds the layout, even with no
        // view model set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending bits are replaced by 0x4, which still falls
                // inside the 0x7 mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the uiState LiveData registered in executeBindings; any other id
        // returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUiState((LiveData<ContentState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUiState(LiveData<ContentState> ViewModelUiState, int fieldId) {
        // Only fieldId 0 marks uiState dirty; returning true tells the base class to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MelviZoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable accepts for the view model, so observers of this
        // binding learn that it changed.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change that arrives during
            // binding sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ContentState> viewModelUiState = null;
        ContentState viewModelUiStateGetValue = null;
        MelviZoViewModel viewModel = this.viewModel;

        // The 0x7 mask covers all three bits, so any change re-reads uiState; for example, a
        // setViewModel call alone gives 0x2 & 0x7 = 2, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
            // Runs even when viewModelUiState is null, so the observer on a previous view model's
            // LiveData is dropped when the model is cleared or replaced.
            updateLiveDataRegistration(0, viewModelUiState);


            if (viewModelUiState != null) {
                // read viewModel.uiState.getValue()
                viewModelUiStateGetValue = viewModelUiState.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // bindState gets null when there is no view model, no uiState or no value yet.
            ContentBindings.bindState(this.mboundView1, this.retryListener, viewModelUiStateGetValue);
        }
    }
    @Override
    public final void onRetry(int callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        MelviZoViewModel viewModel = OnbKycRetryFragmentBindingImpl.this.viewModel;



        // The callback argument is ignored; with no view model the retry does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.retry();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getUiState()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 19 is handled, and it returns true; any other id returns false so the caller
        // knows the variable was not consumed.
        if (19 == variableId) {
            setViewModel((MelviZoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
