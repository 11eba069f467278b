/*
 * Binds a CardControlViewModel's LiveData to three description texts, three switches (checked and
 * enabled states), a ContentStateLayout and the cards container. Each LiveData is registered under
 * a local field id from 0 to 9. A change reaches onFieldChange, sets that field's dirty bit, and
 * the next executeBindings rebinds only views whose masks include it. A new view model or
 * invalidateAll sets bits in every mask, so all fields are re-read. Switch toggles flow back
 * through three InverseBindingListeners, and retry requests reach the view model through onRetry.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.cards.control.CardControlViewModel;
import listeners.RetryListener;
import listeners.RetryListener.RetryHandler;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ContentBindings.RetryAction;
import app.ui.binding6.ViewBindings;
import app.ui.base.BaseViewModel;

public class CardSettingsBindingImpl extends CardSettingsBinding implements RetryHandler {
    /**
     * Views with an id but no binding expression, keyed by resource id and mapped to their slot
     * (9–19) in the array mapBindings returns. Slots 0–8 are the tagged views.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    public final ContentStateLayout contentState;
    public final LinearLayout cardsContainer;
    /**
     * Created once in the constructor with this binding as handler, then passed to
     * bindContentState on every view-state rebind.
     */
    public final RetryAction retryListener;
    /**
     * Two-way binding callback attached to contactlessSwitch on a full rebind. It reads the
     * switch's checked state and writes it into a Boolean LiveData of the current view model. If
     * there is no view model, or the getter returns null, the change is dropped.
     */
    public InverseBindingListener contactlessListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = contactlessSwitch.isChecked();
            CardControlViewModel viewModel = CardSettingsBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> atmWithdrawalsEnabled = viewModel.getAtmWithdrawalsEnabled();
                if (atmWithdrawalsEnabled != null) {
                    atmWithdrawalsEnabled.setValue(isChecked);
                }
            }
        }
    };
    /**
     * Same write-back pattern as contactlessListener, here reading atmSwitch.
     */
    public InverseBindingListener atmListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = atmSwitch.isChecked();
            CardControlViewModel viewModel = CardSettingsBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> contactlessEnabled = viewModel.getContactlessEnabled();
                if (contactlessEnabled != null) {
                    contactlessEnabled.setValue(isChecked);
                }
            }
        }
    };
    /**
     * Same write-back pattern, here reading onlineSwitch.
     */
    public InverseBindingListener onlineListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = onlineSwitch.isChecked();
            CardControlViewModel viewModel = CardSettingsBindingImpl.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> onlinePaymentsEnabled = viewModel.getOnlinePaymentsEnabled();
                if (onlinePaymentsEnabled != null) {
                    onlinePaymentsEnabled.setValue(isChecked);
                }
            }
        }
    };
    /**
     * Shared by the setters, the LiveData callbacks and executeBindings, so each access holds the
     * lock. Any non-zero value makes hasPendingBindings report true.
     */
    public long mDirtyFlags;

    static {
        // Built once when the class loads and shared by every instance.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.appBarLayout, 9);
        VIEW_ID_MAP.put(com.ixrerex.nfc.R.id.toolbar, 10);
        VIEW_ID_MAP.put(R.id.cardContactLessCl, 11);
        VIEW_ID_MAP.put(R.id.cardContactLessTv, 12);
        VIEW_ID_MAP.put(R.id.dividerContactLess, 13);
        VIEW_ID_MAP.put(R.id.cardAtmWithdrawalsCl, 14);
        VIEW_ID_MAP.put(R.id.cardAtmWithdrawalsTv, 15);
        VIEW_ID_MAP.put(R.id.dividerAtmWithdrawals, 16);
        VIEW_ID_MAP.put(R.id.cardOnlinePaymentsCl, 17);
        VIEW_ID_MAP.put(R.id.cardOnlinePaymentsTv, 18);
        VIEW_ID_MAP.put(R.id.dividerOnlinePayments, 19);
    }

    public CardSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 slots: the 9 tagged views plus the 11 id-only views listed in VIEW_ID_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, VIEW_ID_MAP));
    }

    // Maps the views once and hands them to the superclass constructor.
    private CardSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the count of local observable fields, one for each LiveData id 0–9 used with
        // updateLiveDataRegistration below.
        super(bindingComponent, root, 10, (AppBarLayout) bindings[9], (ConstraintLayout) bindings[14],
                (TextView) bindings[6], (SwitchCompat) bindings[5], (TextView) bindings[15],
                (ConstraintLayout) bindings[11], (TextView) bindings[4], (SwitchCompat) bindings[3],
                (TextView) bindings[12], (ConstraintLayout) bindings[17], (TextView) bindings[8],
                (SwitchCompat) bindings[7], (TextView) bindings[18], (View) bindings[16], (View) bindings[13],
                (View) bindings[19], (Toolbar) bindings[10]);
        this.mDirtyFlags = -1L;
        // Clears each mapped view's binding tag now that the views have been found.
        contactlessText.setTag(null);
        contactlessSwitch.setTag(null);
        atmText.setTag(null);
        atmSwitch.setTag(null);
        onlineText.setTag(null);
        onlineSwitch.setTag(null);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        this.contentState = (ContentStateLayout) bindings[1];
        this.contentState.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[2];
        this.cardsContainer = linearLayout;
        this.cardsContainer.setTag(null);
        // Lets the data-binding library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        // Assigned before invalidateAll requests the first pass, which hands this listener to
        // bindContentState.
        this.retryListener = new RetryListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(CardControlViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x400 is part of every field mask, so the next pass re-reads all ten LiveData from
            // the new model and moves each observer registration to it.
            this.mDirtyFlags |= 0x400L;
        }
        // 19 is the id that setVariable routes here.
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public final void onRetry(int position) {
        // Forwards the retry to the bound view model; before one is set, the request is ignored.
        BaseViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 alone is enough, because every mask in executeBindings includes it. It is also
            // the only bit that installs the switch listeners.
            this.mDirtyFlags = 0x800L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration. Each case sets the dirty bit
        // 1 << id, for example id 6 (view state) sets 0x40. Returning true tells the library a
        // rebind is needed; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelContactlessDescription((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelAtmWithdrawalsDescription((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelContactlessEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelOnlinePaymentsEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelOnlinePaymentsToggleEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelOnlinePaymentsDescription((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeViewModelViewState((MutableLiveData<ContentState>) object, fieldId);
            case 7:
                return onChangeViewModelAtmWithdrawalsToggleEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeViewModelContactlessToggleEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 9:
                return onChangeViewModelAtmWithdrawalsEnabled((MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelContactlessDescription(MutableLiveData<String> viewModelContactlessDescription, int fieldId) {
        // A LiveData observer reports fieldId 0 for a whole-value change. Any other id sets
        // nothing and returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAtmWithdrawalsDescription(MutableLiveData<String> viewModelAtmWithdrawalsDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContactlessEnabled(MutableLiveData<Boolean> viewModelContactlessEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOnlinePaymentsEnabled(MutableLiveData<Boolean> viewModelOnlinePaymentsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOnlinePaymentsToggleEnabled(MutableLiveData<Boolean> viewModelOnlinePaymentsToggleEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOnlinePaymentsDescription(MutableLiveData<String> viewModelOnlinePaymentsDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The view state bit 0x40 feeds mask 3136, which drives both contentState and cardsContainer.
     */
    private boolean onChangeViewModelViewState(MutableLiveData<ContentState> viewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAtmWithdrawalsToggleEnabled(MutableLiveData<Boolean> viewModelAtmWithdrawalsToggleEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContactlessToggleEnabled(MutableLiveData<Boolean> viewModelContactlessToggleEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAtmWithdrawalsEnabled(MutableLiveData<Boolean> viewModelAtmWithdrawalsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    // Bits 0x1-0x200 mark the observed LiveData fields, 0x400 the view model, 0x800 a full rebind.
    @Override
    public void executeBindings() {
        String viewModelContactlessDescription = null;
        long dirtyFlags = 0L;
        String viewModelAtmWithdrawalsDescription = null;
        boolean viewModelContactlessToggleEnabled = false;
        boolean viewModelOnlinePaymentsToggleEnabled = false;
        String viewModelOnlinePaymentsDescription = null;
        boolean viewModelOnlinePaymentsEnabled = false;
        boolean viewModelAtmWithdrawalsToggleEnabled = false;
        boolean viewModelContactlessEnabled = false;
        boolean viewModelAtmWithdrawalsEnabled = false;
        ContentState viewModelViewState = null;
        boolean viewModelViewStateLoaded = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CardControlViewModel viewModel = this.mViewModel;
        // 4095 is 0xFFF, every bit. When no bit is set the model is not read at all, and every
        // view mask below is zero too.
        if ((dirtyFlags & 4095L) != 0L) {
            // 3073 is 0x800|0x400|0x1: a full rebind, a new view model, or a change in field 0.
            // For example, if only field 0 changed, the flags are 0x1, 0x1 & 3073 = 1, and only
            // this read and its matching setText run.
            if ((dirtyFlags & 3073L) != 0L) {
                MutableLiveData<String> viewModelContactlessDescriptionData = viewModel != null ? viewModel.getContactlessDescription() : null;
                // Registering even a null LiveData drops the observer on the previous model's
                // LiveData, so a replaced or cleared model stops triggering rebinds.
                this.updateLiveDataRegistration(0, viewModelContactlessDescriptionData);
                if (viewModelContactlessDescriptionData != null) {
                    viewModelContactlessDescription = viewModelContactlessDescriptionData.getValue();
                }
            }

            if ((dirtyFlags & 3074L) != 0L) {
                MutableLiveData<String> viewModelAtmWithdrawalsDescriptionData = viewModel != null ? viewModel.getAtmWithdrawalsDescription() : null;
                this.updateLiveDataRegistration(1, viewModelAtmWithdrawalsDescriptionData);
                if (viewModelAtmWithdrawalsDescriptionData != null) {
                    viewModelAtmWithdrawalsDescription = viewModelAtmWithdrawalsDescriptionData.getValue();
                }
            }

            if ((dirtyFlags & 3076L) != 0L) {
                MutableLiveData<Boolean> viewModelContactlessEnabledData = viewModel != null ? viewModel.getContactlessEnabled() : null;
                this.updateLiveDataRegistration(2, viewModelContactlessEnabledData);
                // safeUnbox turns a null Boolean into false, so a missing model or unset value
                // gives false.
                viewModelContactlessEnabled = safeUnbox(viewModelContactlessEnabledData != null ? viewModelContactlessEnabledData.getValue() : null);
            }

            if ((dirtyFlags & 3080L) != 0L) {
                MutableLiveData<Boolean> viewModelOnlinePaymentsEnabledData = viewModel != null ? viewModel.getOnlinePaymentsEnabled() : null;
                this.updateLiveDataRegistration(3, viewModelOnlinePaymentsEnabledData);
                viewModelOnlinePaymentsEnabled = safeUnbox(viewModelOnlinePaymentsEnabledData != null ? viewModelOnlinePaymentsEnabledData.getValue() : null);
            }

            if ((dirtyFlags & 3088L) != 0L) {
                MutableLiveData<Boolean> viewModelOnlinePaymentsToggleEnabledData = viewModel != null ? viewModel.getOnlinePaymentsToggleEnabled() : null;
                this.updateLiveDataRegistration(4, viewModelOnlinePaymentsToggleEnabledData);
                viewModelOnlinePaymentsToggleEnabled = safeUnbox(viewModelOnlinePaymentsToggleEnabledData != null ? viewModelOnlinePaymentsToggleEnabledData.getValue() : null);
            }

            if ((dirtyFlags & 3104L) != 0L) {
                MutableLiveData<String> viewModelOnlinePaymentsDescriptionData = viewModel != null ? viewModel.getOnlinePaymentsDescription() : null;
                this.updateLiveDataRegistration(5, viewModelOnlinePaymentsDescriptionData);
                if (viewModelOnlinePaymentsDescriptionData != null) {
                    viewModelOnlinePaymentsDescription = viewModelOnlinePaymentsDescriptionData.getValue();
                }
            }

            if ((dirtyFlags & 3136L) != 0L) {
                // 3136 is 0x800|0x400|0x40.
                MutableLiveData<ContentState> viewModelViewStateData = viewModel != null ? viewModel.getViewState() : null;
                this.updateLiveDataRegistration(6, viewModelViewStateData);
                viewModelViewState = viewModelViewStateData != null ? viewModelViewStateData.getValue() : null;
                if (viewModelViewState != null) {
                    // Left false when the state is null, so cardsContainer then gets false.
                    viewModelViewStateLoaded = viewModelViewState.isContent();
                }
            }

            if ((dirtyFlags & 3200L) != 0L) {
                MutableLiveData<Boolean> viewModelAtmWithdrawalsToggleEnabledData = viewModel != null ? viewModel.getAtmWithdrawalsToggleEnabled() : null;
                this.updateLiveDataRegistration(7, viewModelAtmWithdrawalsToggleEnabledData);
                viewModelAtmWithdrawalsToggleEnabled = safeUnbox(viewModelAtmWithdrawalsToggleEnabledData != null ? viewModelAtmWithdrawalsToggleEnabledData.getValue() : null);
            }

            if ((dirtyFlags & 3328L) != 0L) {
                MutableLiveData<Boolean> viewModelContactlessToggleEnabledData = viewModel != null ? viewModel.getContactlessToggleEnabled() : null;
                this.updateLiveDataRegistration(8, viewModelContactlessToggleEnabledData);
                viewModelContactlessToggleEnabled = safeUnbox(viewModelContactlessToggleEnabledData != null ? viewModelContactlessToggleEnabledData.getValue() : null);
            }

            // 3584 is 0x800|0x400|0x200, the field registered under id 9.
            if ((dirtyFlags & 3584L) != 0L) {
                MutableLiveData<Boolean> viewModelAtmWithdrawalsEnabledData = viewModel != null ? viewModel.getAtmWithdrawalsEnabled() : null;
                this.updateLiveDataRegistration(9, viewModelAtmWithdrawalsEnabledData);
                viewModelAtmWithdrawalsEnabled = safeUnbox(viewModelAtmWithdrawalsEnabledData != null ? viewModelAtmWithdrawalsEnabledData.getValue() : null);
            }
        }

        if ((dirtyFlags & 3074L) != 0L) {
            // Each view write uses the same mask as the block that read its value. A value is
            // therefore written only in a pass where it was also freshly read; otherwise the write
            // is skipped and the view keeps its current state.
            TextViewBindingAdapter.setText(this.contactlessText, viewModelAtmWithdrawalsDescription);
        }

        if ((dirtyFlags & 3584L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.contactlessSwitch, viewModelAtmWithdrawalsEnabled);
        }

        if ((dirtyFlags & 3200L) != 0L) {
            this.contactlessSwitch.setEnabled(viewModelAtmWithdrawalsToggleEnabled);
        }

        // 2048 is 0x800 alone, so listeners are attached only on a full rebind, not on each data
        // change. The null argument means no plain OnCheckedChangeListener is set.
        if ((dirtyFlags & 2048L) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.contactlessSwitch, null, this.contactlessListener);
            CompoundButtonBindingAdapter.setListeners(this.atmSwitch, null, this.atmListener);
            CompoundButtonBindingAdapter.setListeners(this.onlineSwitch, null, this.onlineListener);
        }

        if ((dirtyFlags & 3073L) != 0L) {
            TextViewBindingAdapter.setText(this.atmText, viewModelContactlessDescription);
        }

        if ((dirtyFlags & 3076L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.atmSwitch, viewModelContactlessEnabled);
        }

        if ((dirtyFlags & 3328L) != 0L) {
            this.atmSwitch.setEnabled(viewModelContactlessToggleEnabled);
        }

        if ((dirtyFlags & 3104L) != 0L) {
            TextViewBindingAdapter.setText(this.onlineText, viewModelOnlinePaymentsDescription);
        }

        if ((dirtyFlags & 3080L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.onlineSwitch, viewModelOnlinePaymentsEnabled);
        }

        if ((dirtyFlags & 3088L) != 0L) {
            this.onlineSwitch.setEnabled(viewModelOnlinePaymentsToggleEnabled);
        }

        if ((dirtyFlags & 3136L) != 0L) {
            // bindContentState receives the raw state, which may be null, plus retryListener.
            // cardsContainer gets true only for a non-null state whose isContent() is true.
            ContentBindings.bindContentState(this.contentState, this.retryListener, viewModelViewState);
            ViewBindings.setVisibleOrGone(this.cardsContainer, viewModelViewStateLoaded);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the variable is not part of this binding.
        if (19 == variableId) {
            setViewModel((CardControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
