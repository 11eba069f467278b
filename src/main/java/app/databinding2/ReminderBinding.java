/*
 * Binds a reminder screen to DaldaVanViewModel. timerText becomes the secondary button's text.
 * checkStatusEnabled enables the action button and hides the secondary button when it is false or
 * null. LiveData changes reach onFieldChange, which sets a bit and schedules executeBindings, and
 * that pass re-reads only the dirty LiveData. Action button clicks pass through ClickHandler into
 * onClick, which starts the model's coroutines.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding6.ViewBindings;
import callback.ClickHandler;
import tech.prirelix.global.R;
import daldavan.ObserveDataCoroutine;
import daldavan.StartTimerCoroutine;
import daldavan.DaldaVanViewModel;

/**
 * Flag bits: 1 is timerText, 2 checkStatusEnabled, 4 the view model and 8 the first pass. The
 * masks combine them: 13 is 8|4|1 and 14 is 8|4|2.
 */
public class ReminderBinding extends ReminderBaseBinding implements ClickHandler.Listener {
    /**
     * Slots 3 to 7 come from these ids. The root and the two buttons, in slots 0 to 2, are found
     * by mapBindings from their binding tags.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;
    public final View.OnClickListener clickListener;

    static {
        viewsWithIds.put(R.id.guideline, 3);
        viewsWithIds.put(R.id.identityTitleTv, 4);
        viewsWithIds.put(R.id.descriptionLl, 5);
        viewsWithIds.put(R.id.clockIv, 6);
        viewsWithIds.put(R.id.bellIv, 7);
    }

    public ReminderBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewsWithIds));
    }

    private ReminderBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 2 is the LiveData slot count, matching indices 0 and 1. Slot 2 becomes actionButton
        // and slot 1 becomes secondaryButton.
        super(dataBindingComponent, view, 2, (ImageView) bindings[7], (ImageView) bindings[6], (LinearLayout) bindings[5], (Guideline) bindings[3], (TextView) bindings[4], (Button) bindings[2], (Button) bindings[1]);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        this.secondaryButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created before invalidateAll because the first pass attaches it to actionButton.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(DaldaVanViewModel daldaVanViewModel) {
        // Bit 4 is in both masks, 13 and 14, so the next pass re-reads both LiveData from the new
        // model.
        this.viewModel = daldaVanViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        DaldaVanViewModel daldaVanViewModel = this.viewModel;
        // A null model ignores the click. Each click restarts the ObserveDataCoroutine under
        // "data" and launches another StartTimerCoroutine.
        if (daldaVanViewModel != null) {
            kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(daldaVanViewModel);
            ObserveDataCoroutine observeData = new ObserveDataCoroutine(daldaVanViewModel);
            daldaVanViewModel.getJobs().launch("data", scope, observeData);
            daldaVanViewModel.executeIn(androidx.lifecycle.ViewModelKt.getViewModelScope(daldaVanViewModel), daldaVanViewModel.getErrorHandler(), false, null, null, null, new StartTimerCoroutine(daldaVanViewModel));
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set during the pass schedule
        // another pass.
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DaldaVanViewModel daldaVanViewModel = this.viewModel;
        Boolean actionEnabledValue = null;
        boolean actionEnabled = false;
        boolean hideSecondary = false;
        String secondaryText = null;
        if ((j & 15) != 0) {
            // For example, a timerText change alone leaves j = 1. 1 & 13 is nonzero, so the text
            // is re-read, and 1 & 14 is 0, so the enabled state is left alone.
            if ((j & 13) != 0) {
                LiveData textLiveData = daldaVanViewModel != null ? daldaVanViewModel.getTimerText() : null;
                updateLiveDataRegistration(0, textLiveData);
                // A null LiveData leaves secondaryText null, and that null is passed on to
                // setText.
                if (textLiveData != null) {
                    secondaryText = (String) textLiveData.getValue();
                }
            }
            if ((j & 14) != 0) {
                LiveData enabledLiveData = daldaVanViewModel != null ? daldaVanViewModel.getCheckStatusEnabled() : null;
                updateLiveDataRegistration(1, enabledLiveData);
                if (enabledLiveData != null) {
                    actionEnabledValue = (Boolean) enabledLiveData.getValue();
                }
                // safeUnbox turns null into false. A missing value therefore disables the action
                // button and sets hideSecondary, which is always the inverse of actionEnabled.
                actionEnabled = ViewDataBinding.safeUnbox(actionEnabledValue);
                hideSecondary = !actionEnabled;
            }
        }
        // Enabled state and secondary visibility are written together because both come from
        // checkStatusEnabled.
        if ((j & 14) != 0) {
            this.actionButton.setEnabled(actionEnabled);
            ViewBindings.setGone(this.secondaryButton, hideSecondary);
        }
        // Only the pass after invalidateAll carries bit 8, so the click listener is attached once.
        if ((j & 8) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
        if ((j & 13) != 0) {
            // The secondary button, not a text view, shows the timer text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryButton, (CharSequence) secondaryText);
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
            // This assigns 8 rather than ORing it. Bit 8 is in both masks and in the listener
            // test, so the first pass does everything.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        MutableLiveData mutableLiveData;
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            mutableLiveData = (MutableLiveData) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            return false;
        }
        mutableLiveData = (MutableLiveData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((DaldaVanViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
