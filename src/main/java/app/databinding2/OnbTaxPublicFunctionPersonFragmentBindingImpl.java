/*
 * Binds a screen of three LabeledCheckBox views, an info text and a next button to
 * PublicFunctionPersonViewModel. Each checkbox is two-way bound: executeBindings writes a Boolean
 * LiveData into the box, and an InverseBindingListener writes the box's state back. The first box
 * pairs with thirdCheck, the third with firstCheck, and the second with secondCheck. The next
 * button is enabled from anyChecked and runs goNext through executeIn, while the info text fires
 * the navigation event. Bits 0x1 to 0x8 track anyChecked, secondCheck, firstCheck and thirdCheck;
 * 0x10 marks a new view model and 0x20 a full invalidate.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.ui.base.BaseViewModel;
import app.ui.binding6.generated.callback.ClickHandler;
import feature.tax.PublicFunctionPersonViewModel;

import kotlin.Unit;

import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.LabeledCheckBox;

public class OnbTaxPublicFunctionPersonFragmentBindingImpl extends OnbTaxPublicFunctionPersonFragmentBinding implements ClickHandler.Listener {
    /**
     * Ids of the views with no binding expression, mapped to slots 6 and 7 of the bindings array.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.cardPaymentLimitsCl, 6);
        viewIds.put(R.id.descriptionTv, 7);
    }
    /**
     * Runs when the first checkbox changes and copies its state into thirdCheck, the same LiveData
     * that executeBindings reads into this box. That write sets bit 0x8 and rebinds the box. The
     * setChecked adapter leaves a box alone when it already has that state, which stops the loop.
     * A null view model or LiveData makes this do nothing.
     */
    public InverseBindingListener firstCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean firstCheckBoxIsChecked = OnbTaxPublicFunctionPersonFragmentBindingImpl.this.firstCheckBox.isChecked();
            PublicFunctionPersonViewModel viewModel = OnbTaxPublicFunctionPersonFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> thirdCheck = viewModel.getThirdCheck();
                if (thirdCheck != null) {
                    thirdCheck.setValue(firstCheckBoxIsChecked);
                }
            }
        }
    };
    /**
     * The second checkbox follows the same pattern, writing into secondCheck.
     */
    public InverseBindingListener secondCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean secondCheckBoxIsChecked = OnbTaxPublicFunctionPersonFragmentBindingImpl.this.secondCheckBox.isChecked();
            PublicFunctionPersonViewModel viewModel = OnbTaxPublicFunctionPersonFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> secondCheck = viewModel.getSecondCheck();
                if (secondCheck != null) {
                    secondCheck.setValue(secondCheckBoxIsChecked);
                }
            }
        }
    };
    /**
     * The third checkbox writes into firstCheck, mirroring the first checkbox's pairing with
     * thirdCheck.
     */
    public InverseBindingListener thirdCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean thirdCheckBoxIsChecked = OnbTaxPublicFunctionPersonFragmentBindingImpl.this.thirdCheckBox.isChecked();
            PublicFunctionPersonViewModel viewModel = OnbTaxPublicFunctionPersonFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> firstCheck = viewModel.getFirstCheck();
                if (firstCheck != null) {
                    firstCheck.setValue(thirdCheckBoxIsChecked);
                }
            }
        }
    };
    /**
     * Starts at -1 and is replaced by 0x20 in the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener clearButtonListener;
    public final View.OnClickListener submitButtonListener;

    public OnbTaxPublicFunctionPersonFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Builds 8 slots: 0 is the root NestedScrollView, 1 to 5 are the bound views, and 6 and 7
        // come from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private OnbTaxPublicFunctionPersonFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots, matching registration indexes 0 to 3 in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 4
        , (ConstraintLayout) bindings[6]
        , (LabeledCheckBox) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[1]
        , (LabeledCheckBox) bindings[3]
        , (LabeledCheckBox) bindings[2]
        , (Button) bindings[5]
        );
        this.firstCheckBox.setTag(null);
        this.infoText.setTag(null);
        this.secondCheckBox.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.thirdCheckBox.setTag(null);
        this.nextButton.setTag(null);
        // Lets the binding be retrieved from the root view.
        root.setTag(R.id.dataBinding, this);
        // These ids select the branch in onClick: 1 opens the person info, 2 submits.
        clearButtonListener = new ClickHandler(this, 1);
        submitButtonListener = new ClickHandler(this, 2);
        // Sets 0x20 and schedules the first pass, which attaches the listeners. With no view model
        // yet, that pass leaves every box unchecked and the next button disabled.
        invalidateAll();
    }

    @Override
    public void setViewModel(PublicFunctionPersonViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                PublicFunctionPersonViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getNavigationEvent().setValue(Unit.INSTANCE);
                }
                break;
            }
            case 2: {
                PublicFunctionPersonViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The lambda takes the continuation that executeIn supplies and passes it on
                    // to goNext.
                    viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getDispatcher(), false, null, null, null, continuation -> viewModel.goNext(continuation));
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and resetting under the lock means a change arriving mid-pass sets a new bit
            // and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PublicFunctionPersonViewModel viewModel = this.viewModel;
        boolean anyCheckedValue;
        boolean secondCheckValue;
        boolean thirdCheckValue;
        boolean firstCheckValue;

        // Example: ticking the second box makes secondCheckBoxListener set secondCheck, which sets
        // bit 0x2. 0x2 passes only the 0x32 mask, so only secondCheck is reread and only the
        // second box's setChecked runs. If the view model then updates anyChecked, bit 0x1 follows
        // and the next button's enabled state is refreshed.
        if ((dirtyFlags & 0x3fL) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                // read viewModel.anyChecked
                LiveData<Boolean> anyChecked = viewModel != null ? viewModel.getAnyChecked() : null;
                updateLiveDataRegistration(0, anyChecked);
                // safeUnbox turns a null Boolean into false. The null can come from a missing view
                // model, a missing LiveData or an unset value.
                anyCheckedValue = ViewDataBinding.safeUnbox(anyChecked != null ? anyChecked.getValue() : null);
            } else {
                anyCheckedValue = false;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                // read viewModel.secondCheck
                LiveData<Boolean> secondCheck = viewModel != null ? viewModel.getSecondCheck() : null;
                updateLiveDataRegistration(1, secondCheck);
                secondCheckValue = ViewDataBinding.safeUnbox(secondCheck != null ? secondCheck.getValue() : null);
            } else {
                secondCheckValue = false;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                // read viewModel.firstCheck
                LiveData<Boolean> firstCheck = viewModel != null ? viewModel.getFirstCheck() : null;
                updateLiveDataRegistration(2, firstCheck);
                firstCheckValue = ViewDataBinding.safeUnbox(firstCheck != null ? firstCheck.getValue() : null);
            } else {
                firstCheckValue = false;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                // read viewModel.thirdCheck
                LiveData<Boolean> thirdCheck = viewModel != null ? viewModel.getThirdCheck() : null;
                updateLiveDataRegistration(3, thirdCheck);
                thirdCheckValue = ViewDataBinding.safeUnbox(thirdCheck != null ? thirdCheck.getValue() : null);
            } else {
                thirdCheckValue = false;
            }
        } else {
            anyCheckedValue = false;
            secondCheckValue = false;
            firstCheckValue = false;
            thirdCheckValue = false;
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            // The first box shows thirdCheck, matching firstCheckBoxListener, which writes back
            // into thirdCheck.
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, thirdCheckValue);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // Listeners are attached only on a full invalidate (0x20), because they are fixed
            // objects that do not depend on the view model. The null first argument means no plain
            // checked-change listener, only the inverse one.
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, firstCheckBoxListener);
            this.infoText.setOnClickListener(this.clearButtonListener);
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, secondCheckBoxListener);
            CompoundButtonBindingAdapter.setListeners(this.thirdCheckBox, null, thirdCheckBoxListener);
            this.nextButton.setOnClickListener(submitButtonListener);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, secondCheckValue);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            // The third box shows firstCheck, the LiveData that thirdCheckBoxListener writes to.
            CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox, firstCheckValue);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            // The next button is enabled only while anyChecked holds true.
            this.nextButton.setEnabled(anyCheckedValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAnyChecked((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSecondCheck((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelFirstCheck((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelThirdCheck((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAnyChecked(MutableLiveData<Boolean> viewModelAnyChecked, int fieldId) {
        // Only fieldId 0 records the change; returning true asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondCheck(MutableLiveData<Boolean> viewModelSecondCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstCheck(MutableLiveData<Boolean> viewModelFirstCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThirdCheck(MutableLiveData<Boolean> viewModelThirdCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((PublicFunctionPersonViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
