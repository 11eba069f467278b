/*
 * Binds three radio buttons two-way to boolean LiveData on a ProofResidencyViewModel, and enables
 * a confirm button from its canSubmit LiveData. Bits 0x1, 0x2, 0x4 and 0x8 mark changes to
 * canSubmit, taxReturnReady, bankStatementReady and payslipReady. Bit 0x10 marks a new view model
 * and 0x20 a full rebind. executeBindings takes and clears these bits and updates only what they
 * cover. Checking a radio writes back through one of the InverseBindingListener fields, and the
 * confirm click dispatches navigation to the document picker.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import callback.ClickHandler;
import app.security.provider.ProviderHelpers;
import app.residency.ProofResidencyViewModel;
import tech.prirelix.global.R;

public class SourceSelectionBindingImpl extends RadioSelectionBinding implements ClickHandler.Listener {

    /**
     * Starts at -1 so everything reads as pending until invalidateAll replaces it with 0x20;
     * accessed under the instance lock.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 5 holds the text view that has no binding expression.
        viewIdMap.put(R.id.sourceTv, 5);
    }

    public final View.OnClickListener continueClickListener;

    public SourceSelectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    // The views are looked up once; a second lookup would fail after their tags are cleared.
    private SourceSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields: 0 canSubmit, 1 taxReturnReady, 2 bankStatementReady, 3
        // payslipReady. thirdRadio is slot 3, firstRadio slot 1 and secondRadio slot 2.
        super(bindingComponent, root, 4, (RadioButton) bindings[3]
                , (Button) bindings[4]
                , (RadioButton) bindings[1]
                , (RadioButton) bindings[2]
                , (TextView) bindings[5]);
        this.thirdRadio.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.confirmButton.setTag(null);
        this.firstRadio.setTag(null);
        this.secondRadio.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // onClick ignores the id, so the 1 only labels this handler.
        continueClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(ProofResidencyViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 passes all four per-field masks, so a new view model refreshes every radio
            // and the button.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Does nothing without a view model. Otherwise it hands the document picker destination id
        // and the view model's navigation events to ProviderHelpers.dispatchNavigation.
        ProofResidencyViewModel viewModel = this.viewModel;
        if ((viewModel != null)) {
            ProviderHelpers.dispatchNavigation(R.id.to_documentPicker, viewModel.getNavigationEvents());
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MutableLiveData<Boolean> bankStatementReady = null;
        // The defaults are false, which leaves radios unchecked and the button disabled when there
        // is no view model.
        boolean bankStatementReadyGetValue = false;
        boolean payslipReadyGetValue = false;
        MutableLiveData<Boolean> canSubmit = null;
        boolean canSubmitGetValue = false;
        ProofResidencyViewModel viewModel = this.viewModel;
        MutableLiveData<Boolean> payslipReady = null;
        MutableLiveData<Boolean> taxReturnReady = null;
        boolean taxReturnReadyGetValue = false;

        if ((dirtyFlags & 0x3fL) != 0) {

                // Mask 0x31 is canSubmit's bit plus 0x30. For example, flags 0x1 after canSubmit
                // changes refresh only the button.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        canSubmit = viewModel.getCanSubmit();
                    }
                    updateLiveDataRegistration(0, canSubmit);
                    // safeUnbox maps a null LiveData or a null value to false.
                    canSubmitGetValue = ViewDataBinding.safeUnbox(canSubmit != null ? canSubmit.getValue() : null);
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        taxReturnReady = viewModel.getTaxReturnReady();
                    }
                    updateLiveDataRegistration(1, taxReturnReady);
                    taxReturnReadyGetValue = ViewDataBinding.safeUnbox(taxReturnReady != null ? taxReturnReady.getValue() : null);
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        bankStatementReady = viewModel.getBankStatementReady();
                    }
                    updateLiveDataRegistration(2, bankStatementReady);
                    bankStatementReadyGetValue = ViewDataBinding.safeUnbox(bankStatementReady != null ? bankStatementReady.getValue() : null);
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        payslipReady = viewModel.getPayslipReady();
                    }
                    updateLiveDataRegistration(3, payslipReady);
                    payslipReadyGetValue = ViewDataBinding.safeUnbox(payslipReady != null ? payslipReady.getValue() : null);
                }
        }
        if((dirtyFlags & 0x32L) != 0) {

            // CompoundButtonBindingAdapter.setChecked does nothing when the radio is already in
            // the given state. Writing back a user's own choice therefore doesn't toggle it again.
            CompoundButtonBindingAdapter.setChecked(this.thirdRadio, taxReturnReadyGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full rebind. The null argument means no plain
            // OnCheckedChangeListener, only the inverse listener that writes the checked state
            // back.
            CompoundButtonBindingAdapter.setListeners(this.thirdRadio, null, taxReturnCheckedListener);
            this.confirmButton.setOnClickListener(continueClickListener);
            CompoundButtonBindingAdapter.setListeners(this.firstRadio, null, bankStatementCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.secondRadio, null, payslipCheckedListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.confirmButton.setEnabled(canSubmitGetValue);
        }
        if((dirtyFlags & 0x34L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.firstRadio, bankStatementReadyGetValue);
        }
        if((dirtyFlags & 0x38L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.secondRadio, payslipReadyGetValue);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x20 loses nothing, since 0x20 passes every mask in
            // executeBindings.
            dirtyFlags = 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanSubmit((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTaxReturnReady((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBankStatementReady((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPayslipReady((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanSubmit(MutableLiveData<Boolean> ViewModelCanSubmit, int fieldId) {
        // Field id 0 signals a value change; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTaxReturnReady(MutableLiveData<Boolean> ViewModelTaxReturnReady, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBankStatementReady(MutableLiveData<Boolean> ViewModelBankStatementReady, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayslipReady(MutableLiveData<Boolean> ViewModelPayslipReady, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies thirdRadio's checked state into taxReturnReady. The change then sets bit 0x2, and the
     * next pass applies the same state through setChecked. Nothing is written while the view model
     * or its LiveData is null.
     */
    public InverseBindingListener taxReturnCheckedListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            boolean taxReturnChecked = SourceSelectionBindingImpl.this.thirdRadio.isChecked();
            ProofResidencyViewModel viewModel = SourceSelectionBindingImpl.this.viewModel;
            if ((viewModel != null)) {
                MutableLiveData<Boolean> taxReturnReady_Item = viewModel.getTaxReturnReady();
                if ((taxReturnReady_Item != null)) {
                    taxReturnReady_Item.setValue((taxReturnChecked));
                }
            }
        }
    };
    /**
     * Same pattern for firstRadio and bankStatementReady, whose change sets bit 0x4.
     */
    public InverseBindingListener bankStatementCheckedListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            boolean bankStatementChecked = SourceSelectionBindingImpl.this.firstRadio.isChecked();
            ProofResidencyViewModel viewModel = SourceSelectionBindingImpl.this.viewModel;
            if ((viewModel != null)) {
                MutableLiveData<Boolean> bankStatementReady_Item = viewModel.getBankStatementReady();
                if ((bankStatementReady_Item != null)) {
                    bankStatementReady_Item.setValue((bankStatementChecked));
                }
            }
        }
    };
    /**
     * Same pattern for secondRadio and payslipReady, whose change sets bit 0x8.
     */
    public InverseBindingListener payslipCheckedListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            boolean payslipChecked = SourceSelectionBindingImpl.this.secondRadio.isChecked();
            ProofResidencyViewModel viewModel = SourceSelectionBindingImpl.this.viewModel;
            if ((viewModel != null)) {
                MutableLiveData<Boolean> payslipReady_Item = viewModel.getPayslipReady();
                if ((payslipReady_Item != null)) {
                    payslipReady_Item.setValue((payslipChecked));
                }
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((ProofResidencyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
