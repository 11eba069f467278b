/*
 * Binds the change-phone-number screen to its view model. A loading-state LiveData drives the
 * content layout, and the country picker's loading LiveData enables the confirm button. Changes to
 * either LiveData, or a new view model, set bits in mDirtyFlags; executeBindings snapshots and
 * clears them and refreshes only the matching views. Tapping confirm reads the picker's phone
 * number and, if one is present, runs the change in the view model's coroutine scope, while the
 * layout's retry goes to the view model's retry.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import callback.ClickHandler;
import callback.StateChangeListener;
import changephone.ChangePhoneNumberViewModel;
import changephone.DuplicatePhoneErrorHandler;
import changephone.OnChangePhoneClickedContinuationKt;
import phone.countrypicker.CountryPicker;
import phone.countrypicker.PhoneNumber;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import tech.prirelix.global.presentation.ui.widget.PhoneInputView;
import state.ContentState;

public class ProfileChangePhoneNumberBindingImpl extends ProfileChangePhoneNumberBinding implements ClickHandler.ClickCallback, StateChangeListener.StateChangeCallback  {

    /**
     * Bits: 0x1 is picker loading, 0x2 is loading state, 0x4 is the view model and 0x8 is full
     * invalidation. Masks combine them; for example 0xe is 0x2, 0x4 and 0x8 together, which
     * refreshes the content layout.
     */
    public long mDirtyFlags ;
    public final ContentStateLayout mboundView0;
    public final ContentBindings.RetryAction mCallback6;
    public final View.OnClickListener mCallback7;


    public ProfileChangePhoneNumberBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects 4 views without an id map. The private constructor casts slot 0 to the scroll
        // view, 1 to the content layout, 2 to the phone input and 3 to the confirm button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ProfileChangePhoneNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two LiveData registrations at indices 0 and 1.
        super(bindingComponent, root, 2, (Button) bindings[3], (PhoneInputView) bindings[2]);
        mDirtyFlags = -1L;
        final NestedScrollView _0 = (NestedScrollView) bindings[0];
        this.mboundView0 =  (ContentStateLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.confirmButton.setTag(null);
        this.phoneInput.setTag(null);
        _0.setTag(null);
        root.setTag(R.id.dataBinding, this);

        mCallback6 = new StateChangeListener(this, 1);
        // Both callbacks exist before invalidateAll, so the first pass can hand them to the views.
        mCallback7 = new ClickHandler(this, 2);
        invalidateAll();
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
        synchronized(this) {
                // 0x8 lies in every mask of executeBindings (0xf, 0xe, 0xd, 0xc and 0x8). The next
                // pass therefore redoes every read and update, including attaching the click
                // listener.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Index 0 is registered in executeBindings with the picker's loading LiveData, and index 1
     * with the loading state. Other indices return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelCountryModel((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoadingState((MutableLiveData<ContentState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCountryModel(MutableLiveData<Boolean> ModelCountryModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(MutableLiveData<ContentState> ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x4, so the loading state, the picker's loading flag and the phone input's model
     * are all re-read for the new view model.
     */
    @Override
    public void setViewModel(@Nullable ChangePhoneNumberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean modelCountryModelLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelCountryModelLoading = null;
        ContentState viewModelLoadingStateGetValue = null;
        androidx.lifecycle.LiveData<ContentState> viewModelLoadingState1 = null;
        CountryPicker modelCountryModel1 = null;
        ChangePhoneNumberViewModel viewModel = mViewModel;
        boolean modelCountryModelLoadingBoolean = false;

        // The outer 0xf gate skips all reads when no bit is set. The inner masks 0xe and 0xd then
        // split the work by source.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingState
                    viewModelLoadingState1 = viewModel.getLoadingState();
                }
                updateLiveDataRegistration(1, viewModelLoadingState1);

                if (viewModelLoadingState1 != null) {
                    // read viewModel.loadingState.getValue()
                    viewModelLoadingStateGetValue = viewModelLoadingState1.getValue();
                }
            }

            // With no view model, the picker and its loading LiveData stay null, so the
            // registration at index 0 is dropped and the flag unboxes to false.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countryModel
                        modelCountryModel1 = viewModel.getCountryPicker();
                    }


                if (modelCountryModel1 != null) {
                    // read viewModel.countryModel.loading
                    modelCountryModelLoading = modelCountryModel1.getLoading();
                }
                updateLiveDataRegistration(0, modelCountryModelLoading);


                if (modelCountryModelLoading != null) {
                    // read viewModel.countryModel.loading.getValue()
                    modelCountryModelLoadingGetValue = modelCountryModelLoading.getValue();
                }


                // read safeUnbox(viewModel.countryModel.loading.getValue())
                modelCountryModelLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelCountryModelLoadingGetValue);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ContentBindings.bindContentState(this.mboundView0, mCallback6, viewModelLoadingStateGetValue);
        }
        // confirmButton is enabled only while the picker's loading value is true. A null value
        // unboxes to false.
        if ((dirtyFlags & 0xdL) != 0) {

            this.confirmButton.setEnabled(modelCountryModelLoadingBoolean);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.confirmButton.setOnClickListener(mCallback7);
        }
        // Mask 0xc is the view model bit 0x4 plus the full bit 0x8. The phone input gets a picker
        // only when the view model changes or on a full bind, not when the picker's loading flag
        // changes.
        if ((dirtyFlags & 0xcL) != 0) {

            this.phoneInput.setModel(modelCountryModel1);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {

        // Reads the phone number from the picker's LiveData at click time. With no view model or
        // no number yet, the click does nothing.
        ChangePhoneNumberViewModel viewModel = mViewModel;
        // viewModel != null
        int viewModelCount = (viewModel != null ? 1 : 0);

        if ((viewModelCount == 0) ? false : true) {
            // read viewModel.countryModel.getPhoneNumber().getValue()
            PhoneNumber valueViewModelModel = (PhoneNumber) viewModel.getCountryPicker().getPhoneNumber().getValue();

            if ((valueViewModelModel != null) ? true : false) {
                // Country code and national number are read before the launch, so the continuation
                // uses the values present at the click.
                String countryCode = valueViewModelModel.getCountryCode();

                String nationalNumber = valueViewModelModel.getNationalNumber();
                // start the phone number change in the view model scope
                viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel)
                        , viewModel.getProfileRepository()
                        , false
                        , new DuplicatePhoneErrorHandler(viewModel, valueViewModelModel)
                        , null
                        , null
                        , continuation -> OnChangePhoneClickedContinuationKt.onChangePhoneClickedContinuation(viewModel, nationalNumber, countryCode, continuation));
            }
        }
    }
    @Override
    public final void onRetry(int sourceId) {

        // Retries from the content layout go to retry only when a view model is bound.
        BaseViewModel viewModel = mViewModel;
        // viewModel != null
        int viewModelCount = (viewModel != null ? 1 : 0);

        if ((viewModelCount == 0) ? false : true) {
            // call viewModel.retry()
            viewModel.retry();
        }
    }

    /**
     * Accepts only variable id 19, the same id setViewModel notifies. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((ChangePhoneNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
