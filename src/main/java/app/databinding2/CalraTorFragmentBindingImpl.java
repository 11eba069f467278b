/*
 * Finds the screen's views in an inflated layout, observes two LiveData values of
 * CalraTorCountryViewModel and writes them into those views. setViewModel, onFieldChange and
 * invalidateAll only set bits in dirtyFlags under the object lock and ask for a rebind.
 * executeBindings then takes and clears those bits, re-registers observers on the current view
 * model and updates only the views whose bits were set. Clicks and retries come back through
 * ClickHandler and RetryHandler ids and go to the view model when one is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callbacks.ClickHandler;
import callbacks.RetryHandler;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import app.ui.base.BaseViewModel;
import app.calrator.CalraTorCountryViewModel;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import state.ContentState;

/**
 * Binds CalraTorCountryViewModel. View state goes into the content layout. The continue flag
 * shows the action button and hides the subtitle, or the reverse.
 */
public class CalraTorFragmentBindingImpl extends CalraTorFragmentBinding implements ClickHandler.Listener, RetryHandler.Listener {
    /**
     * Gives the two views without binding expressions slots 4 and 5 of the six-slot array from
     * mapBindings; the other slots come from the layout's binding tags.
     */
    public static final SparseIntArray idIndexes;
    public final ContentStateLayout contentState;
    public final View.OnClickListener backListener;
    public final View.OnClickListener nextListener;
    public final ContentBindings.RetryAction retryCallback;
    // Bit 1: view state changed, bit 2: continue flag changed, bit 4: view model changed, bit 8: full rebind requested.
    public long dirtyFlags;

    static {
        idIndexes = new SparseIntArray();
        idIndexes.put(R.id.subtitleTv, 4);
        idIndexes.put(R.id.taxResidentVg, 5);
    }

    public CalraTorFragmentBindingImpl(DataBindingComponent cv, View view) {
        this(cv, view, ViewDataBinding.mapBindings(cv, view, 6, null, idIndexes));
    }

    private CalraTorFragmentBindingImpl(DataBindingComponent cv, View view, Object[] bindings) {
        // 2 is the number of LiveData sources, registered at indexes 0 and 1. Slot 4 is the
        // TextView that the base class does not store.
        super(cv, view, 2, (Button) bindings[3], (NestedScrollView) bindings[0], (TextView) bindings[2], (TextView) bindings[4], (LinearLayout) bindings[5]);
        // All bits are set only briefly: invalidateAll at the end of the constructor replaces this
        // with the full-rebind bit 8.
        this.dirtyFlags = -1;
        this.actionButton.setTag(null);
        this.contentState = (ContentStateLayout) bindings[1];
        this.contentState.setTag(null);
        this.scrollContent.setTag(null);
        this.subtitleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Ids 2 and 3 pick the case in _internalCallbackOnClick; id 1 goes to onRetry.
        this.backListener = new ClickHandler(this, 2);
        this.nextListener = new ClickHandler(this, 3);
        this.retryCallback = new RetryHandler(this, 1);
        invalidateAll();
    }

    /**
     * Bit 4 lies in both masks 13 and 14, so the next pass moves both LiveData observers to the
     * new model, or drops them for null. Id 19 matches the one setVariable accepts.
     */
    @Override
    public void setViewModel(CalraTorCountryViewModel newViewModel) {
        this.mViewModel = newViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    /**
     * Both ids end in onContinueClicked: id 2 comes from the subtitle's listener and id 3 from the
     * action button's. The view model is read at click time, so no listener needs replacing after
     * setViewModel, and with none set the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackId, View viewModel) {
        boolean val = false;
        switch (callbackId) {
            case 2:
                CalraTorCountryViewModel viewModel2 = this.mViewModel;
                if (viewModel2 != null) {
                    val = true;
                }
                if (val) {
                    viewModel2.onContinueClicked();
                    return;
                }
                return;
            case 3:
                CalraTorCountryViewModel viewModel3 = this.mViewModel;
                if (viewModel3 != null) {
                    val = true;
                }
                if (val) {
                    viewModel3.onContinueClicked();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * callbackId is ignored: any retry calls retry on the current view model, or is dropped when
     * none is set.
     */
    @Override
    public final void onRetry(int callbackId) {
        BaseViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    /**
     * Flags are copied and zeroed under the lock, so a change arriving mid-pass sets fresh bits
     * and causes another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        ContentState viewState;
        boolean viewContinueEnabled = false;
        Boolean muxViewState = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CalraTorCountryViewModel viewModel = this.mViewModel;
        // Mask 13 is bits 1, 4 and 8 (view state); mask 14 is bits 2, 4 and 8 (continue flag).
        // Example: flags = 2 gives 2 & 13 = 0, so the content layout is left alone, while 2 & 14 =
        // 2, so only button and subtitle visibility change.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                LiveData<ContentState> muxViewState2 = viewModel != null ? viewModel.getViewState() : null;
                // Moves observer index 0 to this LiveData; null removes it.
                updateLiveDataRegistration(0, muxViewState2);
                if (muxViewState2 != null) {
                    viewState = (ContentState) muxViewState2.getValue();
                } else {
                    viewState = null;
                }
            } else {
                viewState = null;
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData<Boolean> viewContinueEnabled2 = viewModel != null ? viewModel.getContinueEnabled() : null;
                updateLiveDataRegistration(1, viewContinueEnabled2);
                if (viewContinueEnabled2 != null) {
                    muxViewState = (Boolean) viewContinueEnabled2.getValue();
                }
                // safeUnbox maps null to false, so this is true for a null or false flag. Example:
                // flag true gives the button true and the subtitle false.
                viewContinueEnabled = !ViewDataBinding.safeUnbox(muxViewState);
            }
        } else {
            viewState = null;
        }
        if ((dirtyFlags & 14) != 0) {
            ViewBindings.setVisibleOrGone(this.actionButton, muxViewState);
            ViewBindings.setVisibleOrGone(this.subtitleText, viewContinueEnabled);
        }
        // Only invalidateAll sets bit 8, so listeners are attached on full rebinds, not on every
        // change.
        if ((dirtyFlags & 8) != 0) {
            this.actionButton.setOnClickListener(this.nextListener);
            this.subtitleText.setOnClickListener(this.backListener);
        }
        if ((dirtyFlags & 13) != 0) {
            ContentBindings.bindContentState(this.contentState, this.retryCallback, viewState);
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * localFieldId is the registration index: 0 sets bit 1 and 1 sets bit 2. LiveData changes
     * arrive with fieldId 0; returning true tells the base class to schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean flag = false;
        int bitOffset;
        boolean result;
        switch (localFieldId) {
            case 0:
                androidx.lifecycle.MutableLiveData dataSource = (androidx.lifecycle.MutableLiveData) object;
                int muxViewState = fieldId;
                bitOffset = 1;
                if (muxViewState == 0) {
                    synchronized (this) {
                        result = true;
                        this.dirtyFlags |= bitOffset;
                    }
                    return result;
                } else {
                    return flag;
                }
            case 1:
                androidx.lifecycle.MutableLiveData continueSource = (androidx.lifecycle.MutableLiveData) object;
                int bitOffset3 = fieldId;
                int muxContinueEnabled = 2;
                if (bitOffset3 == 0) {
                    synchronized (this) {
                        result = true;
                        this.dirtyFlags |= muxContinueEnabled;
                    }
                    return result;
                } else {
                    return flag;
                }
            default:
                return flag;
        }
    }

    /**
     * Only id 19, the view model, is accepted; other ids return false. A value of another type
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((CalraTorCountryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
