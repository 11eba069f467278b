/*
 * Binds TinWaitingViewModel's content state into a ContentStateLayout and routes that layout's
 * retry action back to the view model. setViewModel, LiveData updates via onFieldChange and
 * invalidateAll set bits in dirtyFlags under the lock and request a rebind. executeBindings takes
 * and clears them, re-registers the single observer and rebinds the layout. With one observed
 * source, every flag bit leads to the same work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixrerex.nfc.R;

import app.ui.binding6.ContentBindings;
import callbacks.RetryHandler;
import pa0.TinWaitingViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import state.ContentState;

public class IdentityScreenBindingImpl extends IdentityScreenBinding implements RetryHandler.Listener {
    /**
     * Slots 2 to 7 of the eight-slot mapBindings array, for views without expressions; slots 0 and
     * 1 come from layout tags.
     */
    public static final SparseIntArray idIndexes;
    public final ContentStateLayout contentState;
    public final ContentBindings.RetryAction retryCallback;
    // Bit 1: content state changed, bit 2: view model changed, bit 4: full rebind requested.
    public long dirtyFlags;

    static {
        idIndexes = new SparseIntArray();
        idIndexes.put(R.id.toolbar, 2);
        idIndexes.put(tech.prirelix.global.R.id.contentVg, 3);
        idIndexes.put(tech.prirelix.global.R.id.guideline, 4);
        idIndexes.put(tech.prirelix.global.R.id.identityTitleTv, 5);
        idIndexes.put(tech.prirelix.global.R.id.descriptionLl, 6);
        idIndexes.put(tech.prirelix.global.R.id.waitImg, 7);
    }

    public IdentityScreenBindingImpl(DataBindingComponent cv, View view) {
        this(cv, view, ViewDataBinding.mapBindings(cv, view, 8, null, idIndexes));
    }

    private IdentityScreenBindingImpl(DataBindingComponent cv, View view, Object[] bindings) {
        // 1 is the number of LiveData sources, registered at index 0. The base class drops the
        // linear layout, guideline, text view and progress bar.
        super(cv, view, 1, (ConstraintLayout) bindings[3], (LinearLayout) bindings[6], (Guideline) bindings[4], (TextView) bindings[5], (Toolbar) bindings[2], (ProgressBar) bindings[7]);
        this.dirtyFlags = -1;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // The root CoordinatorLayout in slot 0 is untagged but not kept; slot 1 is the content
        // layout.
        this.contentState = (ContentStateLayout) bindings[1];
        this.contentState.setTag(null);
        view.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // Retry id 1 reaches onRetry, which does not check it.
        this.retryCallback = new RetryHandler(this, 1);
        // Bit 4 passes mask 7, so the first pass reads and binds the content state.
        invalidateAll();
    }

    /**
     * Bit 2 forces the next pass to move the observer to the new model's content state, or to
     * remove it for null.
     */
    @Override
    public void setViewModel(TinWaitingViewModel newViewModel) {
        this.mViewModel = newViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onRetry(int callbackId) {
        TinWaitingViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    /**
     * Mask 7 covers bits 1, 2 and 4, so any pending change re-reads the LiveData and rebinds the
     * layout. A null view model or a null LiveData value binds a null content state.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        ContentState contentState1 = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TinWaitingViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 7) != 0) {
            LiveData<ContentState> viewState = viewModel != null ? viewModel.getContentState() : null;
            updateLiveDataRegistration(0, viewState);
            if (viewState != null) {
                contentState1 = (ContentState) viewState.getValue();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            ContentBindings.bindContentState(this.contentState, this.retryCallback, contentState1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigning bit 4 discards other pending bits, which is harmless since mask 7 includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Only registration index 0 exists. A change with fieldId 0, as LiveData reports it, sets bit
     * 1 and returns true so that a rebind is scheduled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean flag = false;
        switch (localFieldId) {
            case 0:
                androidx.lifecycle.MutableLiveData dataSource = (androidx.lifecycle.MutableLiveData) object;
                int muxViewState = fieldId;
                int bitOffset = 1;
                if (muxViewState != 0) {
                    return false;
                }
                synchronized (this) {
                    flag = true;
                    this.dirtyFlags |= (long) bitOffset;
                }
                return flag;
            default:
                return false;
        }
    }

    /**
     * Accepts only id 19, the view model; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((TinWaitingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
