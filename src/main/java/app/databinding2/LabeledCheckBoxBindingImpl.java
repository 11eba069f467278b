/*
 * Binds the deny-reason dialog to DenyReasonBottomSheetViewModel in both directions.
 * executeBindings pushes four LiveData booleans into the check boxes and into the enabled state of
 * one button, and three inverse listeners write each check box's state back to its LiveData. Each
 * observed LiveData has a local field index (0 canProceed, 1 reason3, 2 reason2, 3 reason1), and a
 * change sets its bit through onFieldChange. setViewModel adds bit 16 and invalidateAll sets bit
 * 32. executeBindings takes and clears the flags under the lock, refreshes only the views whose
 * bits are set, and button clicks reach onClick through CallbackClickHandler ids.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.ui.base.BaseViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import click.CallbackClickHandler;
import kotlin.Unit;
import app.denyreason.DenyReasonBottomSheetViewModel;
import app.denyreason.GoNextContinuation;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.LabeledCheckBox;
import util.ObjectUtils;

public class LabeledCheckBoxBindingImpl extends CheckBoxButtonsBinding implements CallbackClickHandler.Listener {
    /**
     * Only slot 6 is listed here; the root and slots 1 to 5 are located by mapBindings without
     * this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * mCallback2 carries id 2 and is attached to firstButton; mCallback1 carries id 1 and is
     * attached to secondButton.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;
    /**
     * Bit layout: 1 canProceed, 2 reason3Selected, 4 reason2Selected, 8 reason1Selected, 16 view
     * model replaced, 32 full rebind.
     */
    public long mDirtyFlags;
    /**
     * Pairing: firstCheckBox with reason3Selected, secondCheckBox with reason1Selected,
     * thirdCheckBox with reason2Selected, the same pairing executeBindings uses when it sets their
     * checked state.
     */
    public InverseBindingListener firstCheckBoxandroidCheckedAttrChanged;
    public InverseBindingListener secondCheckBoxandroidCheckedAttrChanged;
    public InverseBindingListener thirdCheckBoxandroidCheckedAttrChanged;

    static {
        sViewsWithIds.put(R.id.valriRaMinimizeV, 6);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings; an
        // unknown index returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0: {
                return onChangeviewModelCanProceed((MutableLiveData<Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeviewModelReason3Selected((MutableLiveData<Boolean>) object, fieldId);
            }
            case 2: {
                return onChangeviewModelReason2Selected((MutableLiveData<Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeviewModelReason1Selected((MutableLiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the LiveData's whole value, marks the bit; returning true tells
     * the base class that a rebind is needed.
     */
    private boolean onChangeviewModelReason3Selected(MutableLiveData<Boolean> ViewId, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same pattern with bit 1, which is part of mask 49 and so refreshes the submit button's
     * enabled state.
     */
    private boolean onChangeviewModelCanProceed(MutableLiveData<Boolean> ViewId, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same pattern with bit 4, which is part of mask 52 and so refreshes thirdCheckBox.
     */
    private boolean onChangeviewModelReason2Selected(MutableLiveData<Boolean> ViewId, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Same pattern with bit 8, which is part of mask 56 and so refreshes secondCheckBox.
     */
    private boolean onChangeviewModelReason1Selected(MutableLiveData<Boolean> reason1Selected, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public LabeledCheckBoxBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Seven slots: 0 is the root LinearLayout, 1 to 5 are the check boxes and buttons, and 6
        // is the view found by id.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    private LabeledCheckBoxBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 4 is the count of observable fields, matching local ids 0 to 3. Slot 3 becomes
        // firstCheckBox, 5 firstButton, 4 secondButton, 1 secondCheckBox and 2 thirdCheckBox.
        super(dataBindingComponent, view, 4, (LabeledCheckBox) objArr[3], (Button) objArr[5], (View) objArr[6], (Button) objArr[4], (LabeledCheckBox) objArr[1], (LabeledCheckBox) objArr[2]);
        // A null view model or a null LiveData makes the check-box change a no-op instead of
        // throwing.
        this.firstCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked = LabeledCheckBoxBindingImpl.this.firstCheckBox.isChecked();
                DenyReasonBottomSheetViewModel denyReasonBottomSheetViewModel = LabeledCheckBoxBindingImpl.this.viewModel;
                if (denyReasonBottomSheetViewModel != null) {
                    MutableLiveData<Boolean> mutableLiveData = denyReasonBottomSheetViewModel.getReason3Selected();
                    if (mutableLiveData != null) {
                        mutableLiveData.setValue(Boolean.valueOf(isChecked));
                    }
                }
            }
        };
        this.secondCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked = LabeledCheckBoxBindingImpl.this.secondCheckBox.isChecked();
                DenyReasonBottomSheetViewModel denyReasonBottomSheetViewModel = LabeledCheckBoxBindingImpl.this.viewModel;
                if (denyReasonBottomSheetViewModel != null) {
                    MutableLiveData<Boolean> mutableLiveData = denyReasonBottomSheetViewModel.getReason1Selected();
                    if (mutableLiveData != null) {
                        mutableLiveData.setValue(Boolean.valueOf(isChecked));
                    }
                }
            }
        };
        this.thirdCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean isChecked = LabeledCheckBoxBindingImpl.this.thirdCheckBox.isChecked();
                DenyReasonBottomSheetViewModel denyReasonBottomSheetViewModel = LabeledCheckBoxBindingImpl.this.viewModel;
                if (denyReasonBottomSheetViewModel != null) {
                    MutableLiveData<Boolean> mutableLiveData = denyReasonBottomSheetViewModel.getReason2Selected();
                    if (mutableLiveData != null) {
                        mutableLiveData.setValue(Boolean.valueOf(isChecked));
                    }
                }
            }
        };
        // -1 marks everything dirty until invalidateAll below narrows it to bit 32, which is
        // included in every mask that executeBindings tests.
        this.mDirtyFlags = -1;
        this.firstCheckBox.setTag(null);
        this.firstButton.setTag(null);
        ((LinearLayout) objArr[0]).setTag(null);
        this.secondButton.setTag(null);
        this.secondCheckBox.setTag(null);
        this.thirdCheckBox.setTag(null);
        // Storing this binding on the root view under the dataBinding key lets the view be mapped
        // back to this binding.
        view.setTag(R.id.dataBinding, this);
        // The number given to each CallbackClickHandler is the id that onClick receives.
        this.mCallback2 = new CallbackClickHandler(this, 2);
        this.mCallback1 = new CallbackClickHandler(this, 1);
        // Schedules the first executeBindings, which attaches the listeners because bit 32 is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops other bits, which loses nothing because 32 is
            // part of every mask tested in executeBindings.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(DenyReasonBottomSheetViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 is in masks 49, 50, 52 and 56, so a new view model makes executeBindings
            // re-read all four LiveData and move the registrations onto the new instances.
            this.mDirtyFlags |= 16;
        }
        // 19 is the same variable id that setVariable accepts.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean z;
        LiveData<Boolean> liveData2;
        boolean z2;
        LiveData<Boolean> liveData3;
        long j;
        LiveData<Boolean> liveData4;
        boolean z3;
        LiveData<Boolean> liveData5;
        synchronized (this) {
            // Reading and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean z4 = false;
        boolean z5 = false;
        Boolean bool = null;
        boolean z6 = false;
        boolean z7 = false;
        DenyReasonBottomSheetViewModel denyReasonBottomSheetViewModel = this.viewModel;
        // 63 covers all six bits; when none are set, every later test also fails and no view is
        // touched.
        if ((j & 63) != 0) {
            // 49 is 32|16|1, so canProceed is re-read on a full rebind, on a new view model, or on
            // its own change. For example, a lone reason2 change gives j = 4, so only the 52
            // branch runs and only thirdCheckBox is updated.
            if ((j & 49) != 0) {
                if (denyReasonBottomSheetViewModel != null) {
                    liveData5 = denyReasonBottomSheetViewModel.getCanProceed();
                } else {
                    liveData5 = null;
                }
                // Registering under index 0 starts observing this LiveData, or drops the old
                // observation when it is null; this is what later routes its changes to case 0 of
                // onFieldChange.
                updateLiveDataRegistration(0, liveData5);
                if (liveData5 != null) {
                    bool = (Boolean) liveData5.getValue();
                }
                // safeUnbox turns a null value into false, so a missing view model or unset value
                // leaves the button disabled.
                z3 = safeUnbox(bool);
            } else {
                z3 = false;
            }
            if ((j & 50) != 0) {
                if (denyReasonBottomSheetViewModel != null) {
                    liveData4 = denyReasonBottomSheetViewModel.getReason3Selected();
                } else {
                    liveData4 = null;
                }
                updateLiveDataRegistration(1, liveData4);
                z4 = safeUnbox(liveData4 != null ? (Boolean) liveData4.getValue() : null);
            }
            if ((j & 52) != 0) {
                if (denyReasonBottomSheetViewModel != null) {
                    liveData3 = denyReasonBottomSheetViewModel.getReason2Selected();
                } else {
                    liveData3 = null;
                }
                updateLiveDataRegistration(2, liveData3);
                z5 = safeUnbox(liveData3 != null ? (Boolean) liveData3.getValue() : null);
            }
            if ((j & 56) != 0) {
                if (denyReasonBottomSheetViewModel != null) {
                    liveData2 = denyReasonBottomSheetViewModel.getReason1Selected();
                } else {
                    liveData2 = null;
                }
                updateLiveDataRegistration(3, liveData2);
                z6 = safeUnbox(liveData2 != null ? (Boolean) liveData2.getValue() : null);
            }
            // Copies the results into the names used below; z4 stays false unless its own branch
            // ran.
            z7 = z6;
            z2 = z5;
            z = z3;
        } else {
            z = false;
            z2 = false;
        }
        if ((50 & j) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, z4);
        }
        // Listeners and click handlers are attached only on a full rebind, so they are set once
        // after construction rather than on every value change.
        if ((32 & j) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, this.firstCheckBoxandroidCheckedAttrChanged);
            this.firstButton.setOnClickListener(this.mCallback2);
            // secondButton gets callback 1, so it is the button whose enabled state follows
            // canProceed below.
            this.secondButton.setOnClickListener(this.mCallback1);
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, this.secondCheckBoxandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.thirdCheckBox, null, this.thirdCheckBoxandroidCheckedAttrChanged);
        }
        if ((j & 49) != 0) {
            this.secondButton.setEnabled(z);
        }
        if ((j & 56) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, z7);
        }
        if ((j & 52) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox, z2);
        }
    }

    // Callback 1 submits the selected reasons, callback 2 closes the sheet.
    @Override
    public final void onClick(int view, View view2) {
        // Ids other than 1 and 2 are ignored, and both branches do nothing when no view model is
        // set.
        if (view != 1) {
            if (view == 2) {
                DenyReasonBottomSheetViewModel denyReasonBottomSheetViewModel = this.viewModel;
                if (denyReasonBottomSheetViewModel != null) {
                    denyReasonBottomSheetViewModel.getCloseEvent().setValue(Unit.INSTANCE);
                    return;
                }
                return;
            }
            return;
        }
        final DenyReasonBottomSheetViewModel denyReasonBottomSheetViewModel2 = this.viewModel;
        // Comparing with true means a null or false canProceed blocks submission, matching the
        // disabled button. For example, with canProceed null, objectsEqual(null, true) is false
        // and nothing happens.
        if (denyReasonBottomSheetViewModel2 != null && ObjectUtils.objectsEqual(denyReasonBottomSheetViewModel2.getCanProceed().getValue(), true)) {
            Object reason1Value = denyReasonBottomSheetViewModel2.getReason1Selected().getValue();
            Object reason2Value = denyReasonBottomSheetViewModel2.getReason2Selected().getValue();
            Object reason3Value = denyReasonBottomSheetViewModel2.getReason3Selected().getValue();
            Boolean reason1 = (Boolean) reason1Value;
            Boolean reason2 = (Boolean) reason2Value;
            Boolean reason3 = (Boolean) reason3Value;
            // If any reason is still null, nothing is submitted. Otherwise GoNextContinuation
            // receives the three values and runs through executeIn on the view model's scope and
            // dispatcher.
            if (reason1 != null) {
                if (reason2 != null) {
                    if (reason3 != null) {
                        denyReasonBottomSheetViewModel2.executeIn(ViewModelKt.getViewModelScope(denyReasonBottomSheetViewModel2), denyReasonBottomSheetViewModel2.getDispatcher(), false, null, null, null, new GoNextContinuation(denyReasonBottomSheetViewModel2, reason1, reason2, reason3));
                    }
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 is the view model's variable id; other ids return false.
        if (19 == variableId) {
            setViewModel((DenyReasonBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
