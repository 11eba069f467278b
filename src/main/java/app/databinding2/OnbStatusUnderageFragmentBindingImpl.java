/*
 * Binds the underage status screen to an UnderageViewModel. Two LiveData values, the content state
 * and a Spanned title, are observed on slots 0 and 1. Their callbacks and setViewModel set bits in
 * mDirtyFlags, and executeBindings rereads only what those bits select. The state goes to
 * bindContentState with a RetryHandler built with this binding as its listener, and the text goes
 * to tvIdentityTitle. A click on btnRetry reaches handleClick, which fires the model's navigation
 * event.
 */
package app.databinding2;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding6.ContentBindings;
import com.ixrerex.nfc.R;
import handlers.ClickHandler;
import handlers.RetryHandler;
import state.ContentState;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import underage.UnderageViewModel;

public class OnbStatusUnderageFragmentBindingImpl extends OnbStatusUnderageFragmentBinding implements ClickHandler.Listener, RetryHandler.Listener {

    /**
     * Views found by id: toolbar, guideline, identityTitleTv and descriptionTv, in slots 4 to 7.
     * The ids come from two different R classes.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(tech.prirelix.global.R.id.guideline, 5);
        sViewsWithIds.put(tech.prirelix.global.R.id.identityTitleTv, 6);
        sViewsWithIds.put(tech.prirelix.global.R.id.descriptionTv, 7);
    }

    public final ContentBindings.RetryAction mRetryListener;
    /**
     * Bits: 1 state LiveData, 2 text LiveData, 4 model replaced, 8 full invalidation. The field
     * starts at -1 and is replaced by 8 in the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mClickListener2;
    /**
     * This is the slot 2 view that receives the bound text. It is distinct from the
     * identityTitleTv view in slot 6, which no field keeps.
     */
    public final TextView tvIdentityTitle;

    public OnbStatusUnderageFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 the CoordinatorLayout root, 1 the ContentStateLayout, 2 tvIdentityTitle,
        // 3 btnRetry, 4 to 7 the views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private OnbStatusUnderageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slot 0 for the state and slot 1 for the text.
        super(bindingComponent, root, 2, (ContentStateLayout) bindings[1], (TextView) bindings[7], (Guideline) bindings[5], (TextView) bindings[6], (Button) bindings[3], (Toolbar) bindings[4]);
        contentStateLayout.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        tvIdentityTitle = (TextView) bindings[2];
        tvIdentityTitle.setTag(null);
        btnRetry.setTag(null);
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // The click id 2 and the retry id 1 belong to separate listeners. handleClick ignores its
        // id because only btnRetry uses this click listener.
        mClickListener2 = new ClickHandler(this, 2);
        mRetryListener = new RetryHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(UnderageViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in masks 0xd and 0xe. A new model therefore re-subscribes both LiveData
            // values and rebinds state and text, but leaves the click listener as it is.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final UnderageViewModel vm = mViewModel;
        ContentState vmStateGetValue = null;
        Spanned vmTextGetValue = null;
        // 0xf matches any bit. Example: the text LiveData emits and flags become 2. Since 2 & 0xd
        // is 0, the state is left alone; since 2 & 0xe is 2, only the title text is reread and
        // set.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<ContentState> vmStateLiveData = null;
                if (vm != null) {
                    vmStateLiveData = vm.getStateLiveData();
                }
                // Moves the slot 0 observer to the current model's LiveData, or removes it when
                // the model is null.
                updateLiveDataRegistration(0, vmStateLiveData);

                if (vmStateLiveData != null) {
                    vmStateGetValue = vmStateLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Spanned> vmTextLiveData = null;
                if (vm != null) {
                    vmTextLiveData = vm.getTextLiveData();
                }
                updateLiveDataRegistration(1, vmTextLiveData);

                if (vmTextLiveData != null) {
                    vmTextGetValue = vmTextLiveData.getValue();
                }
            }
        }
        // The state passed here may be null when no model is set or the LiveData holds no value
        // yet.
        if ((dirtyFlags & 0xdL) != 0) {
            ContentBindings.bindContentState(contentStateLayout, mRetryListener, vmStateGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(tvIdentityTitle, vmTextGetValue);
        }
        // The listener is attached only on full invalidation. It reads the model at click time, so
        // replacing the model needs no re-attach.
        if ((dirtyFlags & 0x8L) != 0) {
            btnRetry.setOnClickListener(mClickListener2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment drops any pending bits, since bit 8 alone satisfies every mask.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 1: {
                return onChangeViewModelText((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData viewModelState, int fieldId) {
        // Only fieldId 0 counts as a change; other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData viewModelText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void handleRetry(int retry) {
        final UnderageViewModel vm = mViewModel;
        final boolean vmNotNull = vm != null ? true : false;
        if (vmNotNull) {
            vm.retry();
        }
    }

    @Override
    public final void handleClick(int viewId, View view) {
        final UnderageViewModel vm = mViewModel;
        final boolean vmNotNull = vm != null ? true : false;
        if (vmNotNull) {
            vm.getNavigationEvent().setValue(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((UnderageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
