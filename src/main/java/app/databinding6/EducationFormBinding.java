/*
 * Binds a student education form to a StudentEducationDetailsViewModel: six LiveData values
 * (button enabled flag, content state, start year, graduation year, program, institution) are
 * pushed into the views, and text typed in two fields is pushed back into program and institution.
 * Pending work is kept as bits in mDirtyFlags. setViewModel, invalidateAll and LiveData callbacks
 * routed through onFieldChange set those bits, and executeBindings takes and clears them under the
 * object lock, then updates only the views their bits cover. The submit button starts the view
 * model's next-step coroutine, and the content-state layout's retry calls retry on the view model.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.ixrerex.nfc.R;

import java.util.Objects;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import listeners.ClickListener;
import listeners.RetryListener;
import state.ContentState;
import student.verification.ui.GoNextCoroutine;
import student.verification.ui.StudentEducationDetailsViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class EducationFormBinding extends BaseFormBinding implements RetryListener.RetryHandler,
        ClickListener.ClickHandler {

    /**
     * Maps the ids of views that carry no binding expression to slots 7 to 15 of the bindings
     * array. The bound views take slots 0 to 6, so the constructor asks mapBindings for 16 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(tech.prirelix.global.R.id.mainContentHolderCl, 8);
        sViewsWithIds.put(tech.prirelix.global.R.id.contentNsv, 9);
        sViewsWithIds.put(tech.prirelix.global.R.id.titleTv, 10);
        sViewsWithIds.put(tech.prirelix.global.R.id.descriptionTv, 11);
        sViewsWithIds.put(tech.prirelix.global.R.id.universityTil, 12);
        sViewsWithIds.put(tech.prirelix.global.R.id.majorTil, 13);
        sViewsWithIds.put(tech.prirelix.global.R.id.enrollmentTil, 14);
        sViewsWithIds.put(tech.prirelix.global.R.id.graduationTil, 15);
    }

    // listeners
    public final ContentBindings.RetryAction mCallback6;
    // views
    public final ContentStateLayout contentState;
    // Inverse Binding Event Handlers
    public InverseBindingListener firstFieldWatcher = new InverseBindingListener() {
        // Runs on each text change in emailEt once executeBindings attaches it, and copies the
        // text into viewModel.program. While no view model is set, or program returns null, typed
        // text stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.program
            String viewModelProgramGetValue = TextViewBindingAdapter.getTextString(emailEt);
            // localize variables for thread safety
            StudentEducationDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // read viewModel.program
                MutableLiveData<String> viewModelProgram = viewModel.getProgram();
                if (viewModelProgram != null) {
                    viewModelProgram.setValue(viewModelProgramGetValue);
                }
            }
        }
    };
    /**
     * Does for phoneEt and viewModel.institution what firstFieldWatcher does for emailEt and
     * program.
     */
    public InverseBindingListener secondFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.institution
            String viewModelInstitutionGetValue = TextViewBindingAdapter.getTextString(phoneEt);
            // localize variables for thread safety
            StudentEducationDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // read viewModel.institution
                MutableLiveData<String> viewModelInstitution = viewModel.getInstitution();
                if (viewModelInstitution != null) {
                    viewModelInstitution.setValue(viewModelInstitutionGetValue);
                }
            }
        }
    };
    public final View.OnClickListener mCallback7;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80 before
     * any rebind. The bits are 0x1 buttonEnabled, 0x2 uiState, 0x4 graduationYear, 0x8 program,
     * 0x10 startYear, 0x20 institution, 0x40 view model replaced, and 0x80 full rebind with
     * listener setup.
     */
    public long mDirtyFlags = -1L;

    public EducationFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private EducationFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed LiveData sources, matching local ids 0 to 5 in
        // onFieldChange. The casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 6
                , (androidx.core.widget.NestedScrollView) bindings[9]
                , (android.widget.Button) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[14]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (androidx.appcompat.widget.Toolbar) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
        );
        // Once the bound views are held in fields, the tags that mapBindings used to find them are
        // cleared.
        this.submitButton.setTag(null);
        this.firstNameEt.setTag(null);
        this.lastNameEt.setTag(null);
        this.emailEt.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.contentState = (tech.prirelix.global.presentation.ui.widget.ContentStateLayout) bindings[1];
        this.contentState.setTag(null);
        this.phoneEt.setTag(null);
        // Stores this binding on the root so the root view can be mapped back to it.
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // listeners
        mCallback6 = new RetryListener(this, 1);
        // Source ids 1 and 2 come back to onRetry and onClick. Neither handler checks the id,
        // since each has a single source.
        mCallback7 = new ClickListener(this, 2);
        // Sets 0x80 and schedules the first executeBindings, which fills every view and attaches
        // the listeners.
        invalidateAll();
    }

    /**
     * Bit 0x40 is in every LiveData mask of executeBindings, so the next rebind re-reads and
     * re-registers all six LiveData objects on the new model. With null, those registrations are
     * dropped, the text fields get null and the button is disabled.
     */
    @Override
    public void setViewModel(StudentEducationDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    /**
     * A click launches GoNextCoroutine through executeIn in the view model's own scope. With no
     * view model set, the click is ignored.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        StudentEducationDetailsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            Objects.requireNonNull(viewModel);
            // start the next-step coroutine in the view model's scope (default-argument call, mask 28)
            viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getRepository(),
                    true, null, null, null, new GoNextCoroutine(viewModel));
        }
    }

    @Override
    public final void onRetry(int viewId) {
        // localize variables for thread safety
        BaseViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock, so a change flagged during the rebind sets
     * fresh bits and causes another pass instead of being lost. For example, a change to program
     * sets 0x8. That matches only the 0xc8 checks, so only emailEt's text is rewritten.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StudentEducationDetailsViewModel viewModel = mViewModel;
        // read ViewDataBinding.safeUnbox(viewModel.buttonEnabled.getValue())
        boolean safeUnboxViewModelButtonEnabledValue = false;
        // read viewModel.uiState.getValue()
        ContentState viewModelUiStateValue = null;
        // read viewModel.graduationYear.getValue()
        String viewModelGraduationYearValue = null;
        // read viewModel.program.getValue()
        String viewModelProgramValue = null;
        // read viewModel.startYear.getValue()
        String viewModelStartYearValue = null;
        // read viewModel.institution.getValue()
        String viewModelInstitutionValue = null;

        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData viewModelButtonEnabled = null;
                if (viewModel != null) {
                    // read viewModel.buttonEnabled
                    viewModelButtonEnabled = viewModel.getButtonEnabled();
                }
                // Registers under local id 0 so that changes reach case 0 of onFieldChange.
                // Passing null drops the earlier registration.
                updateLiveDataRegistration(0, viewModelButtonEnabled);

                // safeUnbox turns a missing LiveData or null value into false, so the button stays
                // disabled until buttonEnabled holds true.
                safeUnboxViewModelButtonEnabledValue = ViewDataBinding.safeUnbox(
                        viewModelButtonEnabled != null ? (Boolean) viewModelButtonEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData viewModelUiState = null;
                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                updateLiveDataRegistration(1, viewModelUiState);

                if (viewModelUiState != null) {
                    viewModelUiStateValue = (ContentState) viewModelUiState.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData viewModelGraduationYear = null;
                if (viewModel != null) {
                    // read viewModel.graduationYear
                    viewModelGraduationYear = viewModel.getGraduationYear();
                }
                updateLiveDataRegistration(2, viewModelGraduationYear);

                if (viewModelGraduationYear != null) {
                    viewModelGraduationYearValue = (String) viewModelGraduationYear.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData viewModelProgram = null;
                if (viewModel != null) {
                    // read viewModel.program
                    viewModelProgram = viewModel.getProgram();
                }
                updateLiveDataRegistration(3, viewModelProgram);

                if (viewModelProgram != null) {
                    viewModelProgramValue = (String) viewModelProgram.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData viewModelStartYear = null;
                if (viewModel != null) {
                    // read viewModel.startYear
                    viewModelStartYear = viewModel.getStartYear();
                }
                updateLiveDataRegistration(4, viewModelStartYear);

                if (viewModelStartYear != null) {
                    viewModelStartYearValue = (String) viewModelStartYear.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData viewModelInstitution = null;
                if (viewModel != null) {
                    // read viewModel.institution
                    viewModelInstitution = viewModel.getInstitution();
                }
                updateLiveDataRegistration(5, viewModelInstitution);

                if (viewModelInstitution != null) {
                    viewModelInstitutionValue = (String) viewModelInstitution.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.submitButton.setEnabled(safeUnboxViewModelButtonEnabledValue);
        }
        // Listeners are attached only on a full rebind (0x80), so the watchers are not added again
        // on each data change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.submitButton.setOnClickListener(mCallback7);
            // These two watchers make emailEt and phoneEt two-way. setText skips text that has not
            // changed, so the value written back does not loop.
            TextViewBindingAdapter.setTextWatcher(this.emailEt, null, null, null, firstFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneEt, null, null, null, secondFieldWatcher);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // firstNameEt shows startYear and lastNameEt shows graduationYear. Neither has a
            // watcher, so edits in them are not written back.
            TextViewBindingAdapter.setText(this.firstNameEt, viewModelStartYearValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.lastNameEt, viewModelGraduationYearValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.emailEt, viewModelProgramValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Passing mCallback6 lets the layout's retry reach onRetry.
            ContentBindings.bindContentState(this.contentState, mCallback6, viewModelUiStateValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEt, viewModelInstitutionValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Picks the handler by the local id given to updateLiveDataRegistration. An id outside 0 to 5
     * returns false and requests no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelButtonEnabled((MutableLiveData<Boolean>) observable, fieldId);
            case 1:
                return onChangeViewModelUiState((MutableLiveData<ContentState>) observable, fieldId);
            case 2:
                return onChangeViewModelGraduationYear((MutableLiveData<String>) observable, fieldId);
            case 3:
                return onChangeViewModelProgram((MutableLiveData<String>) observable, fieldId);
            case 4:
                return onChangeViewModelStartYear((MutableLiveData<String>) observable, fieldId);
            case 5:
                return onChangeViewModelInstitution((MutableLiveData<String>) observable, fieldId);
        }
        return false;
    }

    /**
     * LiveData changes arrive with fieldId 0. That case sets bit 0x1 and returns true so a rebind
     * is scheduled, and any other id returns false. The five methods below do the same with bits
     * 0x2 to 0x20.
     */
    private boolean onChangeViewModelButtonEnabled(MutableLiveData<Boolean> ViewModelButtonEnabled
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUiState(MutableLiveData<ContentState> ViewModelUiState
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGraduationYear(MutableLiveData<String> ViewModelGraduationYear
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProgram(MutableLiveData<String> ViewModelProgram
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStartYear(MutableLiveData<String> ViewModelStartYear
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInstitution(MutableLiveData<String> ViewModelInstitution
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 19 is accepted, and its value must be a StudentEducationDetailsViewModel or
     * the cast throws. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((StudentEducationDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
