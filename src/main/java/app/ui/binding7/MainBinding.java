/*
 * Binds the share-account-details screen to a ShareAccountDetailsViewModel. Its load state drives
 * a ContentStateLayout and the tab layout's visibility. One button posts share text and another
 * posts copy text, and the content layout's retry calls the view model's retry. Dirty bits are 0x1
 * for a load-state change, 0x2 for a new view model and 0x4 for full invalidation. executeBindings
 * snapshots and clears them under the lock, re-registers observer slot 0 on the current load-state
 * LiveData and rebinds. The click and retry handlers read the view model when the event arrives,
 * so they depend only on the field and not on a rebind.
 */
package app.ui.binding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import state.ContentState;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.callback.ContentStateListener;
import app.ui.callback.ViewClickListener;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class MainBinding extends BaseMainBinding implements ViewClickListener.ClickCallback, ContentStateListener.RetryCallback {

    /**
     * Slots 5 to 7 are found by id and slots 0 to 4 through layout tags, 8 in all. The toolbar id
     * comes from a different R class than the other two.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBar, 5);
        sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 6);
        sViewsWithIds.put(R.id.pager, 7);
    }
    /**
     * Starts as -1, but the constructor's invalidateAll sets it to 0x4.
     */
    public long mDirtyFlags = -1L;
    public final Button loginButton;
    public final Button retryButton;
    public final View.OnClickListener mCallback5;
    public final ContentStateLayout contentState;
    public final ContentBindings.RetryAction mCallback6;
    public final View.OnClickListener mCallback7;
    
    
    public MainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the load-state LiveData registration.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.loginButton = (android.widget.Button) bindings[4];
        this.loginButton.setTag(null);
        this.retryButton = (android.widget.Button) bindings[3];
        this.retryButton.setTag(null);
        this.tabLayout.setTag(null);
        this.contentState = (tech.prirelix.global.presentation.ui.widget.ContentStateLayout) bindings[2];
        this.contentState.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids match the cases in onClick. mCallback5 (id 3) goes on loginButton and posts copy
        // text; mCallback7 (id 2) goes on retryButton and posts share text.
        this.mCallback5 = new ViewClickListener(this, 3);
        this.mCallback6 = new ContentStateListener(this, 1);
        this.mCallback7 = new ViewClickListener(this, 2);
        // Leaves 0x4 set, so the first executeBindings attaches both button listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other local field id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadState((androidx.lifecycle.MutableLiveData<ContentState>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoadState(MutableLiveData<ContentState> viewModelLoadState, int fieldId) {
        // A LiveData change arrives with fieldId 0. The 0x1 bit makes executeBindings read the new
        // state.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.account.details.ShareAccountDetailsViewModel viewModel) {
        // Assigned before the dirty bit and the rebind request, so the rebind reads this value.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void onClick(int clickSourceId, View callbackArg) {
        // Any other clickSourceId is ignored.
        switch(clickSourceId) {
            case 2:
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                app.account.details.ShareAccountDetailsViewModel viewModel2 = this.viewModel;



                viewModelJavaLangObjectNull1 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull1) {



                    // The share text is built at click time from the current value of the selected
                    // account type and posted to the share requests.
                    viewModel2.getShareRequests().setValue(viewModel2.buildShareText(viewModel2.getSelectedAccountType().getValue()));
                }
                break;
            case 3:
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                app.account.details.ShareAccountDetailsViewModel viewModel1 = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Builds the same text as case 2 but posts it to the copy requests.
                    viewModel1.getCopyRequests().setValue(viewModel1.buildShareText(viewModel1.getSelectedAccountType().getValue()));
                }
                break;
        }
    }
    @Override
    public final void onRetry(int callbackId) {
        // localize variables for thread safety
        // viewModel
        BaseViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A retry before a view model is set does nothing; otherwise the view model is called
        // through its BaseViewModel type.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.retry();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step keeps a concurrent setter's bit from
        // being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean isSuccess = false;
        app.account.details.ShareAccountDetailsViewModel viewModel = this.viewModel;
        ContentState contentStateClassGlobalPresentationUiWidgetValuesCONTENT = null;
        androidx.lifecycle.LiveData<ContentState> viewModelLoadState = null;

        // Any bit forces a fresh look-up, since either the view model or the value of its LiveData
        // may be new.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel != null ? viewModel.loadState : null
            viewModelLoadState = ((viewModel) != (null)) ? (viewModel.getLoadState()) : (null);
            // A null view model registers null in slot 0, so nothing is observed until a view
            // model is set.
            updateLiveDataRegistration(0, viewModelLoadState);


            if (viewModelLoadState != null) {
                // read viewModel.loadState.getValue()
                contentStateClassGlobalPresentationUiWidgetValuesCONTENT = viewModelLoadState.getValue();
            }
            // Example: a state of CONTENT gives isSuccess true, while a null state or any other
            // state leaves it false.
            if (contentStateClassGlobalPresentationUiWidgetValuesCONTENT != null) {
                // read (contentStateClassGlobalPresentationUiWidgetValuesCONTENT) == CONTENT
                isSuccess = contentStateClassGlobalPresentationUiWidgetValuesCONTENT == ContentState.CONTENT;
            }
        }
        // The button listeners never change, so only full invalidation reattaches them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.loginButton.setOnClickListener(this.mCallback5);
            this.retryButton.setOnClickListener(this.mCallback7);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            app.ui.binding6.ViewBindings.setVisibleOrGone(this.tabLayout, isSuccess);
            // The raw state, possibly null, goes to the content layout together with the retry
            // callback.
            ContentBindings.bindContentState(this.contentState, this.mCallback6, contentStateClassGlobalPresentationUiWidgetValuesCONTENT);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof app.account.details.ShareAccountDetailsViewModel) {
            setViewModel((app.account.details.ShareAccountDetailsViewModel) variable);
            return true;
        }
        // Reached for null or any other type; the view model stays as it was.
        return false;
    }
}
