/*
 * Binds a view model's load state to a ContentStateLayout and sends retry requests from that
 * layout back to the model. The single observed LiveData is registered as local field 0. Setting
 * the model or a new state value raises a dirty bit and requests a rebind, and executeBindings()
 * then passes the current state and the retry callback to bindContentState. onClick ignores its
 * source id and calls retry() on whatever model is set at that moment.
 */
package app.databinding6;

import android.view.View;

public class ContentBinding extends CardsBinding  implements callback.RetryListener.RetryHandler {

    /**
     * Maps untagged view ids to slots 2 to 7 of the bindings array. Slots 0 and 1, the root and
     * the content state layout, are filled from binding tags instead.
     */
    public static final android.util.SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(com.ixrerex.dv.R.id.content, 2);
        VIEW_IDS.put(tech.prirelix.global.R.id.appBar, 3);
        VIEW_IDS.put(com.ixrerex.nfc.R.id.toolbar, 4);
        VIEW_IDS.put(tech.prirelix.global.R.id.titleLabel, 5);
        VIEW_IDS.put(tech.prirelix.global.R.id.cardsRv, 6);
        VIEW_IDS.put(tech.prirelix.global.R.id.accountCardsVg, 7);
    }
    // bit 0: loadState, bit 1: view model, bit 2: full rebind
    public long mDirtyFlags = -1L;
    public final tech.prirelix.global.presentation.ui.widget.ContentStateLayout contentState;
    /**
     * Passed to bindContentState so that a retry from the content state reaches onClick.
     */
    public final app.ui.binding6.ContentBindings.RetryAction mCallback6;

    public ContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 8 slots, one for each index from 0 to 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }
    private ContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single updateLiveDataRegistration(0, ...) call.
        // Slot 2 (content) becomes container, and slot 7 (accountCardsVg) becomes contentFrame.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Slot 1 is kept here rather than in the base, because only this subclass binds it.
        this.contentState = (tech.prirelix.global.presentation.ui.widget.ContentStateLayout) bindings[1];
        this.contentState.setTag(null);
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // listeners
        mCallback6 = new callback.RetryListener(this, 1);
        // Overwrites the initial -1 with bit 2 alone, which the 0x7 masks in executeBindings()
        // still match.
        invalidateAll();
    }

    @Override
    public void setViewModel(h20.CardsLandingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 is part of 0x7, so a new model rereads its load state and moves the observer
            // to that model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    private boolean onChangeViewModelLoadState(androidx.lifecycle.MutableLiveData ViewModelLoadState, int fieldId) {
        // Only field id 0 raises bit 0 and returns true. Any other id returns false and requests
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a change during the pass sets
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewModelLoadState = null;
        h20.CardsLandingViewModel viewModel = mViewModel;
        state.ContentState viewModelLoadStateGetValue = null;

        // 0x7 covers every bit, so any dirty flag reloads the state.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelLoadState = viewModel.getLoadState();
            }
            // With no model this registers null, which drops the observer on the previous model's
            // LiveData.
            updateLiveDataRegistration(0, viewModelLoadState);

            if (viewModelLoadState != null) {
                viewModelLoadStateGetValue = (state.ContentState) viewModelLoadState.getValue();
            }
        }
        // Runs even when the value is null, so bindContentState also receives null when there is
        // no model or no value yet.
        if ((dirtyFlags & 0x7L) != 0) {
            app.ui.binding6.ContentBindings.bindContentState(this.contentState, mCallback6, viewModelLoadStateGetValue);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        boolean viewModelJavaLangObjectNull = false;
        // The model is read at click time as a BaseViewModel. With no model the retry does
        // nothing.
        app.ui.base.BaseViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.retry();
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
            // Replaces pending bits instead of adding to them. Any single bit works, since every
            // check uses 0x7.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists: the load state registered in executeBindings().
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 is the only accepted variable id. Any other id returns false.
        if (19 == variableId) {
            setViewModel((h20.CardsLandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
