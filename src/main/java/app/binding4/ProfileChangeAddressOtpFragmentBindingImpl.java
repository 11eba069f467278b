/*
 * Drives an OTP entry screen from the view model held in vm. Seven LiveData fields (hint, state,
 * description, error text, button text, resend flag and title) each own one bit in dirtyFlags, as
 * do replacing the view model and a full invalidation. executeBindings takes and clears those bits
 * and refreshes only the views tied to them. The PIN field is bound both ways: its text is set
 * from errorText, and each edit is written back into errorText. Taps on the two buttons and the
 * content-state layout's retry action come back through handleClick and handleState, which forward
 * them to the view model.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import changeaddress.otp.ChangeAddressOtpViewModel;
import com.chaos.view.PinView;
import kotlin.Unit;
import listener.ClickHandler;
import listener.StateChangeListener;
import app.otp.BaseOtpViewModel;
import state.ContentState;
import tech.prirelix.global.BR;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ContentBindings.RetryAction;
import app.ui.binding6.ViewBindings;

public class ProfileChangeAddressOtpFragmentBindingImpl extends ProfileChangeAddressOtpFragmentBinding implements StateChangeListener.StateChangeCallback, ClickHandler.ClickCallback {

    /**
     * Gives views that carry no binding tag a slot in the array built by mapBindings: the scroll
     * view goes to slot 7 and the barrier to slot 8.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.nestedScrollView, 7);
        viewIdMap.put(R.id.barrier, 8);
    }

    /**
     * Root view of the layout, taken from slot 0. It is kept here because it is not among the
     * views passed to the superclass constructor.
     */
    public final ContentStateLayout contentStateLayout;
    /**
     * Retry action handed to bindContentState. Its StateChangeListener calls handleState with
     * source id 1, which calls retry on the view model.
     */
    public final RetryAction secondaryClickListener;
    /**
     * Attached to the submit-code button; source id 3 makes handleClick call onOtpReady.
     */
    public final View.OnClickListener primaryClickListener;
    /**
     * Attached to the resend-code button; source id 2 makes handleClick post Unit to the view
     * model's submit trigger.
     */
    public final View.OnClickListener retryClickListener;
    /**
     * Bits: 0x1 hint text, 0x2 state, 0x4 description, 0x8 error text, 0x10 button text, 0x20
     * resend flag, 0x40 title text, 0x80 new view model, 0x100 full invalidation. invalidateAll in
     * the constructor replaces the -1 start value with 0x100.
     */
    public long dirtyFlags = -1L;
    // Writes the entered PIN back into the view model (two-way binding)
    public InverseBindingListener textBindingCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(pinView);
            BaseOtpViewModel viewModel = ProfileChangeAddressOtpFragmentBindingImpl.this.vm;
            if (viewModel != null) {
                // The PIN text goes into errorText, the same LiveData that executeBindings writes
                // into pinView. With no view model or a null LiveData, the edit is not stored.
                MutableLiveData<String> viewModelErrorText = viewModel.errorText;
                if (viewModelErrorText != null) {
                    viewModelErrorText.setValue(text);
                }
            }
        }
    };

    public ProfileChangeAddressOtpFragmentBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, null, viewIdMap));
    }

    private ProfileChangeAddressOtpFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The local field count of 7 gives one observer slot per LiveData registered in
        // executeBindings (ids 0 to 6). In the array, slot 0 is the content-state layout, 2 the
        // PIN view, 5 and 6 buttons, 1, 3 and 4 text views, and 7 and 8 come from viewIdMap.
        super(dataBindingComponent, view, 7,
                (Barrier) bindings[8],
                (TextView) bindings[1],
                (TextView) bindings[4],
                (Button) bindings[5],
                (NestedScrollView) bindings[7],
                (PinView) bindings[2],
                (Button) bindings[6],
                (TextView) bindings[3]);
        titleTv.setTag((String) null);
        subtitleText.setTag((String) null);
        resendCodeBtn.setTag((String) null);
        contentStateLayout = (ContentStateLayout) bindings[0];
        contentStateLayout.setTag((String) null);
        pinView.setTag((String) null);
        submitCodeBtn.setTag((String) null);
        wrongCodeText.setTag((String) null);
        view.setTag(R.id.dataBinding, this);
        secondaryClickListener = new StateChangeListener(this, 1);
        primaryClickListener = new ClickHandler(this, 3);
        retryClickListener = new ClickHandler(this, 2);
        // Schedules the first pass with only 0x100 set; since every read mask includes that bit,
        // all views are bound and the listeners attached.
        invalidateAll();
    }

    /**
     * Dispatches on the id each LiveData was registered under in executeBindings: 0 hint, 1 state,
     * 2 description, 3 error text, 4 button text, 5 resend flag, 6 title. Unknown ids return
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelHintText((MutableLiveData<?>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelState((MutableLiveData<?>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelDescriptionText((MutableLiveData<?>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelErrorText((MutableLiveData<?>) object, fieldId);
            }
            case 4: {
                return onChangeViewModelButtonText((MutableLiveData<?>) object, fieldId);
            }
            case 5: {
                return onChangeViewModelIsResendEnabled((MutableLiveData<?>) object, fieldId);
            }
            case 6: {
                return onChangeViewModelTitleText((MutableLiveData<?>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelHintText(MutableLiveData<?> hintText, int fieldId) {
        // Only a BR._all change sets the bit and returns true to request a rebind. The six
        // handlers below repeat this with bits 0x2 through 0x40.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(MutableLiveData<?> viewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDescriptionText(MutableLiveData<?> viewModelDescriptionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorText(MutableLiveData<?> viewModelErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelButtonText(MutableLiveData<?> viewModelButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsResendEnabled(MutableLiveData<?> viewModelIsResendEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleText(MutableLiveData<?> viewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags = 0;
        // Taking and clearing the flags under the lock leaves any flags raised during this pass
        // for the next one.
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        String viewModelHintTextGetValue = null;
        ContentState viewModelStateGetValue = null;
        ContentState viewModelStateCaseNull = null;
        java.lang.String viewModelErrorTextGetValue = null;
        java.lang.String viewModelButtonTextGetValue = null;
        java.lang.Boolean viewModelIsResendEnabledGetValue = null;
        boolean viewModelIsResendEnabledSafeUnbox = false;
        boolean viewModelStateCaseNullViewModelStateSubtitleEmpty = false;
        java.lang.String viewModelDescriptionTextGetValue = null;
        java.lang.String viewModelTitleTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHintText = null;
        BaseOtpViewModel viewModel = this.vm;
        androidx.lifecycle.LiveData<ContentState> viewModelState = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDescriptionText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelErrorText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelButtonText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsResendEnabled = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitleText = null;

        // 0x1ff covers all nine bits. Each inner mask is a field's own bit plus 0x80 and 0x100.
        // For example, a new view model alone gives 0x80, and 0x80 & 0x181 is 0x80, so every field
        // is reread and re-registered against the new instance.
        if ((localDirtyFlags & 0x1ffL) != 0) {


            if ((localDirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hintText
                        viewModelHintText = viewModel.hintText;
                    }
                updateLiveDataRegistration(0, viewModelHintText);


                if (viewModelHintText != null) {
                    // read viewModel.hintText.getValue()
                    viewModelHintTextGetValue = viewModelHintText.getValue();
                }
            }
            if ((localDirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.state;
                    }
                updateLiveDataRegistration(1, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                }


                // The state value is passed on unchanged, null included, to bindContentState.
                viewModelStateCaseNull = (viewModelStateGetValue);
            }
            if ((localDirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionText
                        viewModelDescriptionText = viewModel.descriptionText;
                    }
                updateLiveDataRegistration(2, viewModelDescriptionText);


                if (viewModelDescriptionText != null) {
                    // read viewModel.descriptionText.getValue()
                    viewModelDescriptionTextGetValue = viewModelDescriptionText.getValue();
                }


                // True whenever the description value is non-null, an empty string included. It is
                // computed under the description's mask, so it refreshes together with the
                // subtitle text.
                viewModelStateCaseNullViewModelStateSubtitleEmpty = !((viewModelDescriptionTextGetValue) == (null));
            }
            if ((localDirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorText
                        viewModelErrorText = viewModel.errorText;
                    }
                updateLiveDataRegistration(3, viewModelErrorText);


                if (viewModelErrorText != null) {
                    // read viewModel.errorText.getValue()
                    viewModelErrorTextGetValue = viewModelErrorText.getValue();
                }
            }
            if ((localDirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.buttonText;
                    }
                updateLiveDataRegistration(4, viewModelButtonText);


                if (viewModelButtonText != null) {
                    // read viewModel.buttonText.getValue()
                    viewModelButtonTextGetValue = viewModelButtonText.getValue();
                }
            }
            if ((localDirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isResendEnabled
                        viewModelIsResendEnabled = viewModel.isResendEnabled;
                    }
                updateLiveDataRegistration(5, viewModelIsResendEnabled);


                if (viewModelIsResendEnabled != null) {
                    // read viewModel.isResendEnabled.getValue()
                    viewModelIsResendEnabledGetValue = viewModelIsResendEnabled.getValue();
                }
                viewModelIsResendEnabledSafeUnbox = ViewDataBinding.safeUnbox(viewModelIsResendEnabledGetValue);
            }
            if ((localDirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.titleText;
                    }
                updateLiveDataRegistration(6, viewModelTitleText);


                if (viewModelTitleText != null) {
                    // read viewModel.titleText.getValue()
                    viewModelTitleTextGetValue = viewModelTitleText.getValue();
                }
            }
        }
        if ((localDirtyFlags & 0x181L) != 0) {

            // titleTv shows the hintText value, not titleText.
            TextViewBindingAdapter.setText(this.titleTv, viewModelHintTextGetValue);
        }
        if ((localDirtyFlags & 0x184L) != 0) {

            ViewBindings.setVisibleOrGone(this.subtitleText, viewModelStateCaseNullViewModelStateSubtitleEmpty);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelDescriptionTextGetValue);
        }
        // Only a full invalidation attaches the button listeners and the PIN text watcher, so
        // ordinary value changes do not reattach them.
        if ((localDirtyFlags & 0x100L) != 0) {

            this.resendCodeBtn.setOnClickListener(this.retryClickListener);
            TextViewBindingAdapter.setTextWatcher(this.pinView, null, null, null, textBindingCallback);
            this.submitCodeBtn.setOnClickListener(this.primaryClickListener);
        }
        if ((localDirtyFlags & 0x182L) != 0) {

            // The content-state layout receives the retry action together with the current state,
            // which may be null.
            ContentBindings.bindContentState(this.contentStateLayout, this.secondaryClickListener, viewModelStateCaseNull);
        }
        if ((localDirtyFlags & 0x188L) != 0) {

            // Edits then flow back into the same errorText LiveData through textBindingCallback,
            // which is installed on the 0x100 pass.
            TextViewBindingAdapter.setText(this.pinView, viewModelErrorTextGetValue);
        }
        if ((localDirtyFlags & 0x1a0L) != 0) {

            // The submit-code button's enabled state follows the resend flag, which is false when
            // that value is null.
            this.submitCodeBtn.setEnabled(viewModelIsResendEnabledSafeUnbox);
        }
        if ((localDirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.submitCodeBtn, viewModelButtonTextGetValue);
        }
        if ((localDirtyFlags & 0x1c0L) != 0) {

            // wrongCodeText shows the titleText value.
            TextViewBindingAdapter.setText(this.wrongCodeText, viewModelTitleTextGetValue);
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

    /**
     * Assigns 0x100 rather than ORing it in; since every read mask contains that bit, no pending
     * refresh is skipped.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Stores the view model and then marks 0x80 so that every field is reread from it. It signals
     * property 19 and requests a rebind.
     */
    @Override
    public void setVm(@Nullable ChangeAddressOtpViewModel viewModel) {
        this.vm = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Called through the state listener with source id 1, which is not checked. When a view model
     * is bound it calls retry; otherwise nothing happens.
     */
    @Override
    public final void handleState(int sourceId) {
        // localize variables for thread safety
        // viewModel
        ChangeAddressOtpViewModel viewModel = this.vm;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.retry();
        }
    }


    /**
     * Source id 2 (resend button) posts Unit to the submit trigger, and source id 3 (submit
     * button) calls onOtpReady. Each case rereads vm and does nothing when it is null; other ids
     * are ignored.
     */
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                ChangeAddressOtpViewModel viewModel = this.vm;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.getSubmitTrigger().setValue(Unit.INSTANCE);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                ChangeAddressOtpViewModel viewModel = this.vm;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onOtpReady();
                }
                break;
            }
        }
    }

    /**
     * Only variable id 19 is accepted and routed to setVm; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setVm((ChangeAddressOtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
