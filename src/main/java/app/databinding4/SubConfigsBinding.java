/*
 * Binds a CustomizeLimitViewModel to a screen with a title, subtitle, action button, and a
 * content-state layout holding a list. Four LiveData sources are observed, and onFieldChange marks
 * the matching dirty bit. executeBindings takes and clears the flags under the lock and re-reads
 * only the sources whose own bit, the new-view-model bit or the full-pass bit is set, then updates
 * the dependent views. A button click sends the sub-config whose code matches the current code
 * input through the view model's customize event, and a retry from the content layout calls the
 * view model's retry().
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.livedata.SingleLiveEvent;
import listeners.RetryClickListener;
import listeners.ViewClickListener;
import membership.limits.CustomizeLimitViewModel;
import state.ContentState;
import tech.prirelix.global.domain.entity.membership.MembershipSubConfig;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import util.ObjectUtils;

import com.ixrerex.nfc.R;

import java.util.List;

/**
 * Dirty bits: 1 titleState, 2 statusState, 4 subtitleState, 8 codeChanged (observed slots 0-3), 16
 * new view model, 32 full pass requested by invalidateAll().
 */
public class SubConfigsBinding extends ListBinding implements RetryClickListener.BindingListener, ViewClickListener.ClickListener {

    /**
     * Gives the toolbar and the sub-config RecyclerView array slots 4 and 5; neither receives a
     * bound value here.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Array slot 0; receives the status state together with the retry callback.
     */
    public final ContentStateLayout contentState;
    public final ContentBindings.RetryListener mCallback2;
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags;

    @Override
    public void setViewModel(CustomizeLimitViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 is in every mask in executeBindings(), so a new view model rebinds all four sources and
            // refreshes every bound view.
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onClick(int view, View view1) {
        CustomizeLimitViewModel customizeLimitViewModel;
        // subConfigs and codeInput are read at click time; a null list or no matching code sends
        // null through toCustomizeEvent.
        if ((customizeLimitViewModel = this.viewModel) != null) {
            SingleLiveEvent toCustomizeEvent = customizeLimitViewModel.getToCustomizeEvent();
            List<MembershipSubConfig> subConfigs = (List<MembershipSubConfig>) customizeLimitViewModel.getSubConfigs().getValue();
            MembershipSubConfig selected = null;
            if (subConfigs != null) {
                // first sub-config whose code matches the current input
                for (MembershipSubConfig subConfig : subConfigs) {
                    // With codes [A, B] and input B, the loop stops at the second entry and sends
                    // it.
                    if (ObjectUtils.objectsEqual(subConfig.getCode(), customizeLimitViewModel.getCodeInput().getValue())) {
                        selected = subConfig;
                        break;
                    }
                }
            }
            // Sent even when selected is null.
            toCustomizeEvent.setValue(selected);
        }
    }

    @Override
    public final void onRetry(int view) {
        BaseViewModel baseViewModel;
        // With no view model set, a retry does nothing.
        if ((baseViewModel = this.viewModel) != null) {
            baseViewModel.retry();
        }
    }

    @Override
    public void executeBindings() {
        long l;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a change during this
            // pass marks the next one instead of being wiped.
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CustomizeLimitViewModel customizeLimitViewModel = this.viewModel;
        String str1 = null;
        boolean bl = false;
        String str2 = null;
        ContentState state = null;
        // 0x3F is bits 0-5. Each source mask below is 0x30 (new view model plus full pass) joined
        // with that source's own bit, e.g. 0x34 = 0x30 + 4 for the subtitle.
        if ((0x3FL & l) != 0L) {
            if ((l & 0x31L) != 0L) {
                LiveData liveData = customizeLimitViewModel != null ? customizeLimitViewModel.getTitleState() : null;
                // Moves the slot-0 observer to the current view model's LiveData, or drops it when
                // the view model is null.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    str2 = (String) liveData.getValue();
                }
            }

            if ((l & 0x32L) != 0L) {
                LiveData liveData = customizeLimitViewModel != null ? customizeLimitViewModel.getStatusState() : null;
                updateLiveDataRegistration(1, liveData);
                if (liveData != null)
                    state = (ContentState) liveData.getValue();
            }

            if ((l & 0x34L) != 0L) {
                LiveData liveData = customizeLimitViewModel != null ? customizeLimitViewModel.getSubtitleState() : null;
                updateLiveDataRegistration(2, liveData);
                if (liveData != null) {
                    str1 = (String) liveData.getValue();
                }
            }

            if ((l & 0x38L) != 0L) {
                LiveData liveData = customizeLimitViewModel != null ? customizeLimitViewModel.getCodeChanged() : null;
                updateLiveDataRegistration(3, liveData);
                // safeUnbox maps a null codeChanged to false, which leaves the button disabled.
                bl = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
        }

        if ((l & 0x31L) != 0L)
            TextViewBindingAdapter.setText(this.titleText, str2);

        if ((l & 0x38L) != 0L)
            this.actionButton.setEnabled(bl);

        // Only the full pass (0x20) attaches the listener; a new view model (0x10) keeps the
        // existing one.
        if ((l & 0x20L) != 0L)
            this.actionButton.setOnClickListener(this.mCallback1);

        if ((l & 0x34L) != 0L)
            TextViewBindingAdapter.setText(this.subtitleText, str1);

        if ((l & 0x32L) != 0L)
            ContentBindings.bindContentState(this.contentState, this.mCallback2, state);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR'd, since 0x20 is in every mask and covers any pending slot
            // bit.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(tech.prirelix.global.R.id.subconfigsRv, 5);
    }

    public SubConfigsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private SubConfigsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArrays) {
        // 4 is the number of observed slots (0-3) handled in onFieldChange(). Array indices 4 and 5 come from
        // sViewsWithIds.
        super(dataBindingComponent, view, 4, (TextView) objectArrays[1], (Button) objectArrays[2], (TextView) objectArrays[3], (RecyclerView) objectArrays[5], (Toolbar) objectArrays[4]);
        // -1 is overwritten by invalidateAll() at the end of the constructor.
        mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.contentState = (ContentStateLayout) objectArrays[0];
        this.contentState.setTag(null);
        view.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // The callbacks are created before invalidateAll() so the full pass never binds a null callback.
        // onClick and onRetry ignore the ids.
        this.mCallback2 = new RetryClickListener(this, 1);
        this.mCallback1 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int n, Object object, int n2) {
        // n is the observed slot and n2 the change id; only id 0 marks that slot's bit (1 << n).
        switch (n) {
            default:
                return false;
            case 0:
                MutableLiveData liveData = (MutableLiveData) object;
                if (n2 != 0) return false;
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            case 1:
                MutableLiveData liveData2 = (MutableLiveData) object;
                if (n2 != 0) return false;
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            case 2:
                MutableLiveData liveData4 = (MutableLiveData) object;
                if (n2 != 0) return false;
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            // Slot 3 (codeChanged) has no body here. Control leaves the switch and reaches the
            // code after it, which sets bit 8; every other slot returns inside the switch.
            case 3:
        }
        MutableLiveData liveData3 = (MutableLiveData) object;
        if (n2 != 0) return false;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Other ids return false; a value of another type makes the cast throw ClassCastException.
        if (19 == variableId) {
            setViewModel((CustomizeLimitViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
