/*
 * Binds a two-option screen to an EmailExistsViewModel: the first radio button mirrors
 * resendEnabled and the second mirrors loading, both ways. LiveData changes set bits 0x1 and 0x2,
 * a new model sets 0x4 and a full invalidation 0x8, and executeBindings re-reads only what those
 * bits select. The action button runs onClick, which uses the two LiveData values to choose
 * between launching GoToLoginContinuation and setting finishEvent.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.analytics.EmailExistsViewModel;
import app.analytics.GoToLoginContinuation;
import app.ui.base.BaseViewModel;
import callback.ClickListener;
import util.ObjectUtils;


import tech.prirelix.global.R;

public class SignUpBinding extends BaseSignUpBinding implements ClickListener.ClickHandler {

    /**
     * Lets mapBindings find emailExistsTv and emailRg by id and place them at indices 4 and 5 of
     * the six-slot array.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.emailExistsTv, 4);
        viewsWithIds.put(R.id.emailRg, 5);
    }

    /**
     * Built in the constructor with source id 1 and set on the action button during a full pass.
     */
    @NonNull
    public final View.OnClickListener clickListener;
    /**
     * 0x1 is resendEnabled, 0x2 loading, 0x4 a new view model and 0x8 a full invalidation; -1
     * holds all bits until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public InverseBindingListener firstRadioBtnCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = firstRadioBtn.isChecked();
            EmailExistsViewModel viewModel = SignUpBinding.this.viewModel;
            boolean viewModel1 = viewModel != null;
            if (viewModel1) {
                MutableLiveData<Boolean> resendEnabled = viewModel.resendEnabled;
                boolean resendEnabled1 = resendEnabled != null;
                if (resendEnabled1) {
                    resendEnabled.setValue(checked);
                }
            }
        }
    };
    @NonNull
    public InverseBindingListener secondRadioBtnCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = secondRadioBtn.isChecked();
            EmailExistsViewModel viewModel = SignUpBinding.this.viewModel;
            boolean viewModel1 = viewModel != null;
            if (viewModel1) {
                MutableLiveData<Boolean> loading = viewModel.loading;
                boolean loading1 = loading != null;
                if (loading1) {
                    loading.setValue(checked);
                }
            }
        }
    };

    public SignUpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Six mapped slots: tagged views at 0 to 3 and the id-looked-up views at 4 and 5.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 6, null, viewsWithIds));
    }

    private SignUpBinding(DataBindingComponent bindingComponent, View rootView, Object[] objs) {
        // 2 observable slots, resendEnabled and loading; the base takes the views in its own
        // parameter order, so objs[1] becomes secondRadioBtn and objs[2] firstRadioBtn.
        super(bindingComponent, rootView, 2,
                (RadioButton) objs[2],
                (Button) objs[3],
                (TextView) objs[4],
                (RadioGroup) objs[5],
                (RadioButton) objs[1]);
        this.firstRadioBtn.setTag(null);
        this.actionButton.setTag(null);
        this.secondRadioBtn.setTag(null);
        ((NestedScrollView) objs[0])
                .setTag(null);
        // Stores this binding on the root under R.id.dataBinding.
        rootView.setTag(R.id.dataBinding, this);

        // ClickListener routes clicks to onClick with source id 1, which onClick ignores.
        clickListener = new ClickListener(SignUpBinding.this, 1);

        // Sets 0x8 so the first pass reads both LiveData and attaches all listeners.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable EmailExistsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 is in both the 0xd and 0xe masks, so a new model re-registers and re-reads both
            // LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        EmailExistsViewModel viewModel = this.viewModel;
        boolean viewModel1 = viewModel != null;
        if (viewModel1) {
            Boolean aTrue = Boolean.TRUE;

            boolean objectEquals = ObjectUtils.objectsEqual(aTrue, viewModel.loading.getValue());
            if (objectEquals) {
                final EmailExistsViewModel model = viewModel;
                // Launched in the model's scope with only the continuation supplied; it builds a
                // GoToLoginContinuation for the captured model and invokes it.
                viewModel.execute(ViewModelKt.getViewModelScope(viewModel),
                        viewModel.resourceProvider,
                        false,
                        null,
                        null,
                        null,
                        continuation -> new GoToLoginContinuation(model).invoke(continuation));
            } else {
                boolean objectEquals1 = ObjectUtils.objectsEqual(aTrue, viewModel.resendEnabled.getValue());
                if (objectEquals1) {
                    // Unit carries no data; the setValue itself is the signal to finishEvent's
                    // observers.
                    viewModel.finishEvent.setValue(kotlin.Unit.INSTANCE);
                }
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot 0 is resendEnabled and slot 1 loading, matching updateLiveDataRegistration in
        // executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelResendEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets the bit and reports the change as handled.
     */
    private boolean onChangeViewModelResendEnabled(MutableLiveData<Boolean> ViewModelResendEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock; later changes wait for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelResendEnabledToBoolean = false;
        boolean viewModelLoadingToBoolean = false;

        EmailExistsViewModel viewModel = this.viewModel;
        // 0xf covers all four bits, so any dirty state enters this block.
        long dirtyFlagViewModel = dirtyFlags & 0xfL;
        if (dirtyFlagViewModel != 0) {
            {
                LiveData<Boolean> _viewModelResendEnabled = null;
                // 0xd = 0x8 | 0x4 | 0x1: a full pass, a new model or a resendEnabled change; a
                // loading-only change (0x2) skips this read.
                if ((dirtyFlags & 0xdL) != 0) {
                    _viewModelResendEnabled = viewModel != null ? viewModel.resendEnabled : null;
                    updateLiveDataRegistration(0, _viewModelResendEnabled);
                    // A null model or value becomes false via safeUnbox.
                    viewModelResendEnabledToBoolean = ViewDataBinding.safeUnbox(_viewModelResendEnabled != null ? _viewModelResendEnabled.getValue() : null);
                }
                // 0xe = 0x8 | 0x4 | 0x2: a full pass, a new model or a loading change.
                if ((dirtyFlags & 0xeL) != 0) {
                    LiveData<Boolean> _viewModelLoading = null;
                    if ((dirtyFlags & 0xeL) != 0) {
                        _viewModelLoading = viewModel != null ? viewModel.loading : null;
                        updateLiveDataRegistration(1, _viewModelLoading);
                        viewModelLoadingToBoolean = ViewDataBinding.safeUnbox(_viewModelLoading != null ? _viewModelLoading.getValue() : null);
                    }
                }
            }
        }

        // Example: a change to loading alone leaves 0x2, which fails this mask, so the first
        // button is left as it is.
        if ((dirtyFlags & 0xdL) != 0) {
            CompoundButtonBindingAdapter.setChecked(
                    this.firstRadioBtn, viewModelResendEnabledToBoolean);
        }
        // Listeners and the click handler are attached only in a full pass; they read viewModel
        // when they fire, so a later setViewModel needs no re-attaching.
        if ((dirtyFlags & 0x8L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.firstRadioBtn,
                    null,
                    firstRadioBtnCheckedAttrChanged);
            this.actionButton.setOnClickListener(clickListener);
            CompoundButtonBindingAdapter.setListeners(this.secondRadioBtn,
                    null,
                    secondRadioBtnCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            CompoundButtonBindingAdapter.setChecked(
                    this.secondRadioBtn, viewModelLoadingToBoolean);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No included bindings exist, so only these flags decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x8, which matches every mask in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the only variable id this binding handles.
        if (19 == variableId) {
            setViewModel((EmailExistsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
