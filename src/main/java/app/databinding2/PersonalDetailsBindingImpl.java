/*
 * Binds KycIntroViewModel to a screen: a content state goes into a ContentStateLayout and a
 * loading flag sets the start button's visibility. setViewModel, onFieldChange and invalidateAll
 * set bits in dirtyFlags under the lock and request a rebind. executeBindings takes and clears
 * them and updates only the affected views. The start button posts a pending event through the
 * view model, and the next button calls skipVerificationDebug.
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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import app.ui.base.BaseViewModel;
import callbacks.ClickHandler;
import callbacks.RetryHandler;
import state.ContentState;
import kyc.KycIntroViewModel;
import kotlin.Unit;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

import com.ixrerex.nfc.R;

public class PersonalDetailsBindingImpl extends PersonalDetailsBinding implements ClickHandler.Listener, RetryHandler.Listener {
    /**
     * Slots 4 to 9 of the ten-slot mapBindings array; slots 0 to 3 come from layout tags.
     */
    public static final SparseIntArray idIndexes;
    public final ContentStateLayout contentState;
    public final View.OnClickListener backListener;
    public final View.OnClickListener nextListener;
    public final ContentBindings.RetryAction retryCallback;
    // Bit 1: state changed, bit 2: loading changed, bit 4: view model changed, bit 8: full rebind requested.
    public long dirtyFlags;

    static {
        idIndexes = new SparseIntArray();
        idIndexes.put(R.id.toolbar, 4);
        idIndexes.put(tech.prirelix.global.R.id.personalDetailsIv, 5);
        idIndexes.put(tech.prirelix.global.R.id.titleTv, 6);
        idIndexes.put(tech.prirelix.global.R.id.verifyInfoCard1Tv, 7);
        idIndexes.put(tech.prirelix.global.R.id.verifyInfoCard2Tv, 8);
        idIndexes.put(tech.prirelix.global.R.id.startIdv, 9);
    }

    public PersonalDetailsBindingImpl(DataBindingComponent cv, View view) {
        this(cv, view, ViewDataBinding.mapBindings(cv, view, 10, null, idIndexes));
    }

    private PersonalDetailsBindingImpl(DataBindingComponent cv, View view, Object[] bindings) {
        // 2 LiveData sources, registered at indexes 0 and 1. Slot 5, an ImageView, becomes
        // backButton, and slot 4 is the Toolbar stored as photoView. The base class drops slots 6,
        // 7 and 8.
        super(cv, view, 2, (CoordinatorLayout) bindings[0], (Button) bindings[3], (ImageView) bindings[5], (Button) bindings[2], (Button) bindings[9], (TextView) bindings[6], (Toolbar) bindings[4], (TextView) bindings[7], (TextView) bindings[8]);
        // Replaced by bit 8 when invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1;
        this.coordinator.setTag(null);
        this.contentState = (ContentStateLayout) bindings[1];
        this.contentState.setTag(null);
        this.startButton.setTag(null);
        this.nextButton.setTag(null);
        view.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // backListener (id 2) goes on nextButton and nextListener (id 3) on startButton; both land
        // in _internalCallbackOnClick.
        this.backListener = new ClickHandler(this, 2);
        this.nextListener = new ClickHandler(this, 3);
        this.retryCallback = new RetryHandler(this, 1);
        invalidateAll();
    }

    /**
     * Bit 4 is in masks 13 and 14, so the next pass moves both observers to the new model's state
     * and loading LiveData.
     */
    @Override
    public void setViewModel(KycIntroViewModel newViewModel) {
        this.mViewModel = newViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    /**
     * The view model is read at click time; with none set, the click is ignored. Case 2 is
     * nextButton and case 3 is startButton.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackId, View viewModel) {
        boolean val = false;
        switch (callbackId) {
            case 2:
                KycIntroViewModel viewModel2 = this.mViewModel;
                if (viewModel2 != null) {
                    val = true;
                }
                if (val) {
                    // Runs skipVerificationDebug on the view model's dispatcher.
                    viewModel2.skipVerificationDebug();
                    return;
                }
                return;
            case 3:
                KycIntroViewModel viewModel3 = this.mViewModel;
                if (viewModel3 != null) {
                    val = true;
                }
                if (val) {
                    // setValue on LiveData must run on the main thread, which holds here because
                    // view click callbacks run there.
                    viewModel3.getPendingEvents().setValue(Unit.INSTANCE);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * callbackId is ignored; any retry goes to the current view model's retry.
     */
    @Override
    public final void onRetry(int callbackId) {
        BaseViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    /**
     * Flags are copied and zeroed under the lock, so changes made during the pass set fresh bits
     * for another pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        ContentState state;
        Boolean isLoading = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        KycIntroViewModel viewModel = this.mViewModel;
        // Mask 13 is bits 1, 4 and 8 (content state); mask 14 is bits 2, 4 and 8 (loading).
        // Example: flags = 1 reads only the state, and isLoading stays null, but 1 & 14 = 0 skips
        // the visibility call, so the button keeps its last visibility.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                LiveData<ContentState> muxContentState2 = viewModel != null ? viewModel.getState() : null;
                updateLiveDataRegistration(0, muxContentState2);
                if (muxContentState2 != null) {
                    state = (ContentState) muxContentState2.getValue();
                } else {
                    state = null;
                }
            } else {
                state = null;
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData<Boolean> isLoading2 = viewModel != null ? viewModel.isLoading() : null;
                updateLiveDataRegistration(1, isLoading2);
                if (isLoading2 != null) {
                    isLoading = (Boolean) isLoading2.getValue();
                }
            }
        } else {
            isLoading = null;
            state = null;
        }
        if ((dirtyFlags & 13) != 0) {
            ContentBindings.bindContentState(this.contentState, this.retryCallback, state);
        }
        if ((dirtyFlags & 14) != 0) {
            // The start button's visibility follows the loading value as is, which may be null
            // when its LiveData holds none.
            ViewBindings.setVisibleOrGone(this.startButton, isLoading);
        }
        // Bit 8 comes only from invalidateAll, so listeners are attached on full rebinds alone.
        if ((dirtyFlags & 8) != 0) {
            this.startButton.setOnClickListener(this.nextListener);
            this.nextButton.setOnClickListener(this.backListener);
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
     * Assigning bit 8 drops pending bits without loss, since it passes every mask in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * Index 0 (state) sets bit 1 and index 1 (loading) sets bit 2 when fieldId is 0, returning
     * true so the base class schedules a rebind; anything else returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean flag = false;
        int bitOffset;
        boolean result;
        switch (localFieldId) {
            case 0:
                LiveData<ContentState> dataSource = (LiveData<ContentState>) object;
                int muxContentState = fieldId;
                bitOffset = 1;
                if (muxContentState == 0) {
                    synchronized (this) {
                        result = true;
                        this.dirtyFlags |= bitOffset;
                    }
                    return result;
                } else {
                    return flag;
                }
            case 1:
                androidx.lifecycle.MutableLiveData loadingSource = (androidx.lifecycle.MutableLiveData) object;
                int bitOffset3 = fieldId;
                int muxIsLoading = 2;
                if (bitOffset3 == 0) {
                    synchronized (this) {
                        result = true;
                        this.dirtyFlags |= muxIsLoading;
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
     * Accepts only id 19, the view model; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((KycIntroViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
