/*
 * Keeps nine source checkboxes in two-way sync with boolean LiveData of NordeRoViewModel, and
 * enables the submit button from getHasAnySource. When a LiveData changes, onFieldChange sets its
 * bit and returns true, which schedules executeBindings. That pass reads and re-registers only the
 * dirty LiveData and writes the matching views. The InverseBindingListeners carry checkbox toggles
 * back into the same LiveData, and submit clicks pass through ClickHandler into onClick. Until
 * setViewModel supplies a model, every box is set unchecked and the button disabled, because a
 * null model yields null LiveData and safeUnbox turns that into false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.nordero.SetNordeRoContinuation;
import app.nordero.NordeRoViewModel;
import callback.ClickHandler;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.LabeledCheckBox;

/**
 * Binds ten boolean LiveData of NordeRoViewModel. Nine feed and receive the source checkboxes,
 * and canSubmit only enables the submit button. All pending work sits in dirtyFlags, which is read
 * and written under this object's lock.
 */
public class OnbFinanceSourceFundsFragmentBindingImpl extends OnbFinanceSourceFundsFragmentBindingBase implements ClickHandler.Listener {
    /**
     * Only sourceTv is listed here, at slot 11 of the twelve-slot array. Slots 0 to 10 are filled
     * by mapBindings from the binding tags the layout puts on those views.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Reverse path for the ninth box: it writes isChecked into getBetting. With a null model or
     * null LiveData the toggle is dropped, not stored. The write triggers onFieldChange index 2,
     * which sets bit 0x4, and the next pass reapplies the same value to the box.
     */
    public InverseBindingListener ninthSourceCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = OnbFinanceSourceFundsFragmentBindingImpl.this.ninthSourceCheckBox.isChecked();
            NordeRoViewModel viewModel = OnbFinanceSourceFundsFragmentBindingImpl.this.viewModel;
            boolean z = viewModel != null;
            if (z) {
                MutableLiveData<Boolean> mutableLiveData = viewModel.getBetting();
                boolean z2 = mutableLiveData != null;
                if (z2) {
                    mutableLiveData.setValue(isChecked);
                }
            }
        }
    };
    /**
     * The fourth box writes into getInheritance, which is observed at index 8 and bit 0x100.
     */
    public InverseBindingListener fourthSourceCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = OnbFinanceSourceFundsFragmentBindingImpl.this.fourthSourceCheckBox.isChecked();
            NordeRoViewModel viewModel = OnbFinanceSourceFundsFragmentBindingImpl.this.viewModel;
            boolean z = viewModel != null;
            if (z) {
                MutableLiveData<Boolean> mutableLiveData = viewModel.getInheritance();
                boolean z2 = mutableLiveData != null;
                if (z2) {
                    mutableLiveData.setValue(isChecked);
                }
            }
        }
    };
    /**
     * The sixth box writes into getSaleProperty, which is observed at index 4 and bit 0x10.
     */
    public InverseBindingListener sixthSourceCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = OnbFinanceSourceFundsFragmentBindingImpl.this.sixthSourceCheckBox.isChecked();
            NordeRoViewModel viewModel = OnbFinanceSourceFundsFragmentBindingImpl.this.viewModel;
            boolean z = viewModel != null;
            if (z) {
                MutableLiveData<Boolean> mutableLiveData = viewModel.getSaleProperty();
                boolean z2 = mutableLiveData != null;
                if (z2) {
                    mutableLiveData.setValue(isChecked);
                }
            }
        }
    };
    /**
     * The fifth box writes into getRentalIncome, which is observed at index 3 and bit 0x8.
     */
    public InverseBindingListener fifthSourceCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = OnbFinanceSourceFundsFragmentBindingImpl.this.fifthSourceCheckBox.isChecked();
            NordeRoViewModel viewModel = OnbFinanceSourceFundsFragmentBindingImpl.this.viewModel;
            boolean z = viewModel != null;
            if (z) {
                MutableLiveData<Boolean> mutableLiveData = viewModel.getRentalIncome();
                boolean z2 = mutableLiveData != null;
                if (z2) {
                    mutableLiveData.setValue(isChecked);
                }
            }
        }
    };
    /**
     * The eighth box writes into getLottery, which is observed at index 6 and bit 0x40.
     */
    public InverseBindingListener eighthSourceCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = OnbFinanceSourceFundsFragmentBindingImpl.this.eighthSourceCheckBox.isChecked();
            NordeRoViewModel viewModel = OnbFinanceSourceFundsFragmentBindingImpl.this.viewModel;
            boolean z = viewModel != null;
            if (z) {
                MutableLiveData<Boolean> mutableLiveData = viewModel.getLottery();
                boolean z2 = mutableLiveData != null;
                if (z2) {
                    mutableLiveData.setValue(isChecked);
                }
            }
        }
    };
    /**
     * The third box writes into getFamilyFunds, which is observed at index 5 and bit 0x20.
     */
    public InverseBindingListener thirdSourceCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = OnbFinanceSourceFundsFragmentBindingImpl.this.thirdSourceCheckBox.isChecked();
            NordeRoViewModel viewModel = OnbFinanceSourceFundsFragmentBindingImpl.this.viewModel;
            boolean z = viewModel != null;
            if (z) {
                MutableLiveData<Boolean> mutableLiveData = viewModel.getFamilyFunds();
                boolean z2 = mutableLiveData != null;
                if (z2) {
                    mutableLiveData.setValue(isChecked);
                }
            }
        }
    };
    /**
     * The first box writes into getSalaryOrPension, which is observed at index 7 and bit 0x80.
     */
    public InverseBindingListener firstSourceCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = OnbFinanceSourceFundsFragmentBindingImpl.this.firstSourceCheckBox.isChecked();
            NordeRoViewModel viewModel = OnbFinanceSourceFundsFragmentBindingImpl.this.viewModel;
            boolean z = viewModel != null;
            if (z) {
                MutableLiveData<Boolean> mutableLiveData = viewModel.getSalaryOrPension();
                boolean z2 = mutableLiveData != null;
                if (z2) {
                    mutableLiveData.setValue(isChecked);
                }
            }
        }
    };
    /**
     * The seventh box writes into getLoans, which is observed at index 9 and bit 0x200.
     */
    public InverseBindingListener seventhSourceCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = OnbFinanceSourceFundsFragmentBindingImpl.this.seventhSourceCheckBox.isChecked();
            NordeRoViewModel viewModel = OnbFinanceSourceFundsFragmentBindingImpl.this.viewModel;
            boolean z = viewModel != null;
            if (z) {
                MutableLiveData<Boolean> mutableLiveData = viewModel.getLoans();
                boolean z2 = mutableLiveData != null;
                if (z2) {
                    mutableLiveData.setValue(isChecked);
                }
            }
        }
    };
    /**
     * The second box writes into getSavings, which is observed at index 1 and bit 0x2.
     */
    public InverseBindingListener secondSourceCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = OnbFinanceSourceFundsFragmentBindingImpl.this.secondSourceCheckBox.isChecked();
            NordeRoViewModel viewModel = OnbFinanceSourceFundsFragmentBindingImpl.this.viewModel;
            boolean z = viewModel != null;
            if (z) {
                MutableLiveData<Boolean> mutableLiveData = viewModel.getSavings();
                boolean z2 = mutableLiveData != null;
                if (z2) {
                    mutableLiveData.setValue(isChecked);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x800 before
     * any pass runs.
     */
    public long dirtyFlags = -1L;
    /**
     * Routes submitButton clicks to onClick with id 1. It is created in the constructor before
     * invalidateAll, because the first pass attaches it.
     */
    public final View.OnClickListener clickListener;

    static {
        viewsWithIds.put(R.id.sourceTv, 11);
    }

    public OnbFinanceSourceFundsFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, viewsWithIds));
    }

    private OnbFinanceSourceFundsFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 10 is the number of LiveData observation slots and matches indices 0 to 9 in
        // executeBindings and onFieldChange. The base class receives the views in its own
        // parameter order, not in slot order.
        super(dataBindingComponent, view, 10, (LabeledCheckBox) bindings[9], (LabeledCheckBox) bindings[4], (LabeledCheckBox) bindings[6], (LabeledCheckBox) bindings[5], (LabeledCheckBox) bindings[8], (Button) bindings[10], (LabeledCheckBox) bindings[3], (LabeledCheckBox) bindings[1], (LabeledCheckBox) bindings[7], (LabeledCheckBox) bindings[2], (TextView) bindings[11]);
        // Each setTag(null) clears the binding tag that mapBindings used to find the view.
        this.ninthSourceCheckBox.setTag(null);
        this.fourthSourceCheckBox.setTag(null);
        this.sixthSourceCheckBox.setTag(null);
        this.fifthSourceCheckBox.setTag(null);
        this.eighthSourceCheckBox.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.submitButton.setTag(null);
        this.thirdSourceCheckBox.setTag(null);
        this.firstSourceCheckBox.setTag(null);
        this.seventhSourceCheckBox.setTag(null);
        this.secondSourceCheckBox.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickHandler(this, 1);
        // This must come last, because the first pass it schedules needs clickListener and the
        // view fields already set.
        invalidateAll();
    }

    @Override
    public void setViewModel(NordeRoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        NordeRoViewModel viewModel = this.viewModel;
        if (viewModel != null && kotlin.jvm.internal.Intrinsics.areEqual(viewModel.getHasAnySource().getValue(), Boolean.TRUE)) {
            viewModel.executeIn(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), viewModel.getDispatcher(), false, null, null, null, new SetNordeRoContinuation(viewModel));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NordeRoViewModel viewModel = this.viewModel;
        boolean canSubmit = false;
        boolean secondSourceChecked = false;
        boolean ninthSourceChecked = false;
        boolean fifthSourceChecked = false;
        boolean sixthSourceChecked = false;
        boolean thirdSourceChecked = false;
        boolean eighthSourceChecked = false;
        boolean firstSourceChecked = false;
        boolean fourthSourceChecked = false;
        boolean seventhSourceChecked = false;
        // Each of the low ten bits marks one observed LiveData, 0x400 the view model, 0x800 the first pass.
        if ((dirtyFlags & 0xfffL) != 0L) {
            // 0xc01 is 0x800 (first pass) plus 0x400 (model) plus 0x1 (hasAnySource). For example,
            // flags of 0x1 after a hasAnySource change pass this test, while a flags value of
            // 0x100 skips it.
            if ((dirtyFlags & 0xc01L) != 0L) {
                LiveData liveData = viewModel != null ? viewModel.getHasAnySource() : null;
                // Moves the index-0 observer onto the current LiveData. A null LiveData only
                // removes the old observation.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox maps a null value to false, so an unset hasAnySource leaves submit
                // disabled.
                canSubmit = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                LiveData liveData = viewModel != null ? viewModel.getSavings() : null;
                updateLiveDataRegistration(1, liveData);
                secondSourceChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc04L) != 0L) {
                LiveData liveData = viewModel != null ? viewModel.getBetting() : null;
                updateLiveDataRegistration(2, liveData);
                ninthSourceChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                LiveData liveData = viewModel != null ? viewModel.getRentalIncome() : null;
                updateLiveDataRegistration(3, liveData);
                fifthSourceChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                LiveData liveData = viewModel != null ? viewModel.getSaleProperty() : null;
                updateLiveDataRegistration(4, liveData);
                sixthSourceChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                LiveData liveData = viewModel != null ? viewModel.getFamilyFunds() : null;
                updateLiveDataRegistration(5, liveData);
                thirdSourceChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc40L) != 0L) {
                LiveData liveData = viewModel != null ? viewModel.getLottery() : null;
                updateLiveDataRegistration(6, liveData);
                eighthSourceChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                LiveData liveData = viewModel != null ? viewModel.getSalaryOrPension() : null;
                updateLiveDataRegistration(7, liveData);
                firstSourceChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            // 0xd00 is 0x800, 0x400 and inheritance's own bit 0x100. Flags of 0x100 therefore
            // re-read and reapply only the fourth box.
            if ((dirtyFlags & 0xd00L) != 0L) {
                LiveData liveData = viewModel != null ? viewModel.getInheritance() : null;
                updateLiveDataRegistration(8, liveData);
                fourthSourceChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
            if ((dirtyFlags & 0xe00L) != 0L) {
                LiveData liveData = viewModel != null ? viewModel.getLoans() : null;
                updateLiveDataRegistration(9, liveData);
                seventhSourceChecked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            }
        }
        // View writes run outside the lock, on the locals from the read phase. Each write uses the
        // same mask as its read, so a view is only touched when its value was actually read.
        // setChecked from CompoundButtonBindingAdapter skips boxes already in that state, so the
        // inverse listeners do not loop.
        if ((dirtyFlags & 0xc04L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ninthSourceCheckBox, ninthSourceChecked);
        }
        // Only the pass after invalidateAll carries 0x800. The listeners and the click handler are
        // attached once, and setViewModel does not re-attach them.
        if ((dirtyFlags & 0x800L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.ninthSourceCheckBox, null, this.ninthSourceCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fourthSourceCheckBox, null, this.fourthSourceCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sixthSourceCheckBox, null, this.sixthSourceCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fifthSourceCheckBox, null, this.fifthSourceCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.eighthSourceCheckBox, null, this.eighthSourceCheckedListener);
            this.submitButton.setOnClickListener(this.clickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.thirdSourceCheckBox, null, this.thirdSourceCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstSourceCheckBox, null, this.firstSourceCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.seventhSourceCheckBox, null, this.seventhSourceCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondSourceCheckBox, null, this.secondSourceCheckedListener);
        }
        if ((dirtyFlags & 0xd00L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fourthSourceCheckBox, fourthSourceChecked);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sixthSourceCheckBox, sixthSourceChecked);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fifthSourceCheckBox, fifthSourceChecked);
        }
        if ((dirtyFlags & 0xc40L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.eighthSourceCheckBox, eighthSourceChecked);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            // The button's enabled state tracks hasAnySource, and onClick checks the same value
            // again.
            this.submitButton.setEnabled(canSubmit);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.thirdSourceCheckBox, thirdSourceChecked);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstSourceCheckBox, firstSourceChecked);
        }
        if ((dirtyFlags & 0xe00L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.seventhSourceCheckBox, seventhSourceChecked);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondSourceCheckBox, secondSourceChecked);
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
        // This assigns 0x800 rather than ORing it. Because 0x800 is part of every read and write
        // mask, all ten LiveData are read and all listeners attached. For example, 0x800 & 0xc04
        // is nonzero, so the ninth box is set.
        synchronized (this) {
            this.dirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                if (i != 6) {
                                    if (i != 7) {
                                        if (i != 8) {
                                            if (i != 9) {
                                                return false;
                                            }
                                            MutableLiveData mutableLiveData = (MutableLiveData) obj;
                                            if (i2 == 0) {
                                                synchronized (this) {
                                                    this.dirtyFlags |= 512;
                                                }
                                                z = true;
                                            }
                                            return z;
                                        }
                                        MutableLiveData mutableLiveData2 = (MutableLiveData) obj;
                                        if (i2 == 0) {
                                            synchronized (this) {
                                                this.dirtyFlags |= 256;
                                            }
                                            z = true;
                                        }
                                        return z;
                                    }
                                    MutableLiveData mutableLiveData3 = (MutableLiveData) obj;
                                    if (i2 == 0) {
                                        synchronized (this) {
                                            this.dirtyFlags |= 128;
                                        }
                                        z = true;
                                    }
                                    return z;
                                }
                                MutableLiveData mutableLiveData4 = (MutableLiveData) obj;
                                if (i2 == 0) {
                                    synchronized (this) {
                                        this.dirtyFlags |= 64;
                                    }
                                    z = true;
                                }
                                return z;
                            }
                            MutableLiveData mutableLiveData5 = (MutableLiveData) obj;
                            if (i2 == 0) {
                                synchronized (this) {
                                    this.dirtyFlags |= 32;
                                }
                                z = true;
                            }
                            return z;
                        }
                        MutableLiveData mutableLiveData6 = (MutableLiveData) obj;
                        if (i2 == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 16;
                            }
                            z = true;
                        }
                        return z;
                    }
                    MutableLiveData mutableLiveData7 = (MutableLiveData) obj;
                    if (i2 == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 8;
                        }
                        z = true;
                    }
                    return z;
                }
                MutableLiveData mutableLiveData8 = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    z = true;
                }
                return z;
            }
            MutableLiveData mutableLiveData9 = (MutableLiveData) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                z = true;
            }
            return z;
        }
        MutableLiveData mutableLiveData10 = (MutableLiveData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            z = true;
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((NordeRoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
