/*
 * Binds a ChangeEmailPhoneOtpViewModel to the PIN screen through dirty flags. Seven LiveData
 * fields are observed in slots 0 to 6, and each change sets its bit in mDirtyFlags.
 * executeBindings then reads and applies only the matching groups, with 0x80 marking a new view
 * model and 0x100 a full pass. One click listener, the retry callback and a PinView text watcher
 * route user actions back to the view model.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.chaos.view.PinView;

import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import listeners.ClickHandler;
import listeners.StateChangeListener;
import app.otp.BaseOtpViewModel;
import t70.ChangeEmailPhoneOtpViewModel;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProfileChangeEmailPhoneOtpFragmentBindingImpl extends ProfileChangeEmailPhoneOtpFragmentBinding implements
    ClickHandler.ClickCallback, StateChangeListener.StateChangeCallback {

  /**
   * Only the barrier is untagged. mapBindings places it in slot 6, after the tagged views in slots
   * 0 to 5, giving the seven slots requested below.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barrier, 6);
  }

  /**
   * Root ContentStateLayout from slot 0; bindState receives it together with retryCallback and the
   * current state.
   */
  @NonNull
  public final ContentStateLayout value;

  /**
   * Callback id 1; retries reported through it reach onRetry.
   */
  @NonNull
  public final ContentBindings.RetryAction retryCallback;

  /**
   * Callback id 2, and the only click listener, so onClick needs no id check.
   */
  @NonNull
  public final View.OnClickListener submitClickListener;

  // Inverse Binding Event Handlers
  public InverseBindingListener pinValueListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Runs after each PinView edit once the full pass has installed it. It copies the text into
      // a LiveData of the view model; with no model or no LiveData the edit is lost.
      final String pinViewValue = TextViewBindingAdapter.getTextString(pinView);
      final BaseOtpViewModel viewModel = mViewModel;
      // viewModel != null
      final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        final MutableLiveData<String> viewModelErrorText = viewModel.errorText;
        // viewModel.errorText != null
        final boolean viewModelErrorTextJavaLangObjectNull = (viewModelErrorText) != (null);
        if (viewModelErrorTextJavaLangObjectNull) {
          // The write marks slot 3 dirty, and the rebind sets the same text back on the PinView.
          // TextViewBindingAdapter.setText skips unchanged text, so no loop forms.
          viewModelErrorText.setValue(pinViewValue);
        }
      }
    }
  };

  /**
   * Bits 0x1 to 0x40 follow LiveData slots 0 to 6, 0x80 a new view model, and 0x100 a full pass.
   * The constructor's invalidateAll replaces the initial -1, and access is guarded by this
   * object's lock.
   */
  public long mDirtyFlags = -1L;

  public ProfileChangeEmailPhoneOtpFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null,
        sViewsWithIds));
  }

  // The views are mapped first so they can be handed to the parent constructor.
  private ProfileChangeEmailPhoneOtpFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 7 here is the LiveData slot count, matching the slot ids handled in onFieldChange.
    super(bindingComponent, root, 7, (Barrier) bindings[6], (TextView) bindings[1],
        (TextView) bindings[4], (PinView) bindings[2], (Button) bindings[5],
        (TextView) bindings[3]);
    this.tvTitle.setTag(null);
    this.tvSubtitle.setTag(null);
    this.value = ((ContentStateLayout) bindings[0]);
    this.value.setTag(null);
    this.pinView.setTag(null);
    this.submitButton.setTag(null);
    this.tvError.setTag(null);
    // Lets DataBindingUtil find this binding from the root view.
    root.setTag(R.id.dataBinding, this);
    // listeners
    retryCallback = new StateChangeListener(this, 1);
    submitClickListener = new ClickHandler(this, 2);
    // Last step on purpose: the first pass it schedules installs the listeners and registers all
    // seven slots, so every field must already be set.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Nonzero includes the 0x100 left by the constructor until the first executeBindings.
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
      // 0x100 is part of every group mask, so the next pass rereads all fields and reattaches the
      // text watcher and click listener.
      mDirtyFlags = 256L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Each case casts to the type registered for that slot in executeBindings. Returning true
    // makes the binding request a rebind; false, for an unknown slot or another fieldId, leaves
    // the views as they are.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelHintText((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelState((MutableLiveData<ContentState>) object, fieldId);
      case 2 :
        return onChangeViewModelDescriptionText((MutableLiveData<String>) object, fieldId);
      case 3 :
        return onChangeViewModelErrorText((MutableLiveData<String>) object, fieldId);
      case 4 :
        return onChangeViewModelButtonText((MutableLiveData<String>) object, fieldId);
      case 5 :
        return onChangeViewModelIsResendEnabled((MutableLiveData<Boolean>) object, fieldId);
      case 6 :
        return onChangeViewModelTitleText((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelHintText(final MutableLiveData<String> ViewModelHintText,
      final int fieldId) {
    // LiveData changes arrive with fieldId 0; only then is bit 0x1 set for slot 0.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelState(final MutableLiveData<ContentState> ViewModelState,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelDescriptionText(
      final MutableLiveData<String> ViewModelDescriptionText, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelErrorText(final MutableLiveData<String> ViewModelErrorText,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelButtonText(final MutableLiveData<String> ViewModelButtonText,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelIsResendEnabled(
      final MutableLiveData<Boolean> ViewModelIsResendEnabled, final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTitleText(final MutableLiveData<String> ViewModelTitleText,
      final int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable final ChangeEmailPhoneOtpViewModel ViewModel) {
    // Assigned before flagging so the scheduled pass sees the new model. 0x80 makes every group
    // rerun and move its observer to the new model's LiveData, or drop it when the model is null.
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    // Same id that setVariable accepts, so property listeners on the binding learn of the swap.
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Swapping the flags under the lock keeps changes that arrive during the pass for the next
    // one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A single read, so one pass never mixes two view models.
    final BaseOtpViewModel viewModel = mViewModel;
    // field declarations
    String viewModelButtonTextGet = null;
    String viewModelErrorTextGet = null;
    String viewModelTitleTextGet = null;
    boolean viewModelDescriptionTextJavaLangObjectNull = false;
    ContentState viewModelStateGet = null;
    boolean androidDatabindingViewDataBindingSafeUnboxViewModelIsResendEnabledGet = false;
    String viewModelDescriptionTextGet = null;
    String viewModelHintTextGet = null;

    // Read generation
    if ((dirtyFlags & 0x1ffL) != 0) {
      // Example: after setViewModel alone the flags are 0x80, and 0x80 & 0x181 is nonzero, so this
      // group rereads like every other. A lone slot 2 change (0x4) skips it.
      if ((dirtyFlags & 0x181L) != 0) {
        final LiveData<String> ViewModelHintText = viewModel != null
            ? viewModel.hintText
            : null;
        // A null argument clears the observer in slot 0; a new LiveData replaces the old one.
        updateLiveDataRegistration(0, ViewModelHintText);
        if (ViewModelHintText != null) {
          // read viewModel.hintText.getValue()
          viewModelHintTextGet = ViewModelHintText.getValue();
        }
      }
      if ((dirtyFlags & 0x182L) != 0) {
        final LiveData<ContentState> ViewModelState = viewModel != null
            ? viewModel.state
            : null;
        updateLiveDataRegistration(1, ViewModelState);
        if (ViewModelState != null) {
          // read viewModel.state.getValue()
          viewModelStateGet = ViewModelState.getValue();
        }
      }
      // Also derives whether the description is non-null. That flag goes to
      // ViewBindings.setVisible for the subtitle and stays false when there is no value.
      if ((dirtyFlags & 0x184L) != 0) {
        final LiveData<String> ViewModelDescriptionText = viewModel != null
            ? viewModel.descriptionText
            : null;
        updateLiveDataRegistration(2, ViewModelDescriptionText);
        if (ViewModelDescriptionText != null) {
          // read viewModel.descriptionText.getValue()
          viewModelDescriptionTextGet = ViewModelDescriptionText.getValue();
        }
        // read viewModel.descriptionText.getValue() != null
        viewModelDescriptionTextJavaLangObjectNull = (viewModelDescriptionTextGet) != (null);
      }
      if ((dirtyFlags & 0x188L) != 0) {
        final LiveData<String> ViewModelErrorText = viewModel != null
            ? viewModel.errorText
            : null;
        updateLiveDataRegistration(3, ViewModelErrorText);
        if (ViewModelErrorText != null) {
          // read viewModel.errorText.getValue()
          viewModelErrorTextGet = ViewModelErrorText.getValue();
        }
      }
      if ((dirtyFlags & 0x190L) != 0) {
        final LiveData<String> ViewModelButtonText = viewModel != null
            ? viewModel.buttonText
            : null;
        updateLiveDataRegistration(4, ViewModelButtonText);
        if (ViewModelButtonText != null) {
          // read viewModel.buttonText.getValue()
          viewModelButtonTextGet = ViewModelButtonText.getValue();
        }
      }
      if ((dirtyFlags & 0x1a0L) != 0) {
        final LiveData<Boolean> ViewModelIsResendEnabled = viewModel != null
            ? viewModel.isResendEnabled
            : null;
        // safeUnbox maps a missing model, a missing LiveData or a null value to false, so the
        // submit button is disabled in each of those cases.
        updateLiveDataRegistration(5, ViewModelIsResendEnabled);
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isResendEnabled.getValue())
        androidDatabindingViewDataBindingSafeUnboxViewModelIsResendEnabledGet = ViewDataBinding
            .safeUnbox(ViewModelIsResendEnabled != null
                ? ViewModelIsResendEnabled.getValue()
                : null);
      }
      if ((dirtyFlags & 0x1c0L) != 0) {
        final LiveData<String> ViewModelTitleText = viewModel != null
            ? viewModel.titleText
            : null;
        updateLiveDataRegistration(6, ViewModelTitleText);
        if (ViewModelTitleText != null) {
          // read viewModel.titleText.getValue()
          viewModelTitleTextGet = ViewModelTitleText.getValue();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x181L) != 0) {
      // Writes follow all reads and reuse the read masks, so each view only gets values fetched in
      // this pass.
      TextViewBindingAdapter.setText(this.tvTitle, viewModelHintTextGet);
    }
    if ((dirtyFlags & 0x184L) != 0) {
      ViewBindings.setVisible(this.tvSubtitle, viewModelDescriptionTextJavaLangObjectNull);
      TextViewBindingAdapter.setText(this.tvSubtitle, viewModelDescriptionTextGet);
    }
    if ((dirtyFlags & 0x182L) != 0) {
      ContentBindings.bindState(this.value, retryCallback, viewModelStateGet);
    }
    if ((dirtyFlags & 0x188L) != 0) {
      TextViewBindingAdapter.setText(this.pinView, viewModelErrorTextGet);
    }
    // Listener attachment needs 0x100, which invalidateAll sets. A new view model keeps the
    // existing listeners, because they read mViewModel when they fire.
    if ((dirtyFlags & 0x100L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.pinView, null, null, null, pinValueListener);
      this.submitButton.setOnClickListener(submitClickListener);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
      this.submitButton.setEnabled(androidDatabindingViewDataBindingSafeUnboxViewModelIsResendEnabledGet);
    }
    if ((dirtyFlags & 0x190L) != 0) {
      TextViewBindingAdapter.setText(this.submitButton, viewModelButtonTextGet);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
      TextViewBindingAdapter.setText(this.tvError, viewModelTitleTextGet);
    }
  }

  @Override
  public final void onClick(final int callbackId, final View ignored) {
    // localize variables for thread safety
    final ChangeEmailPhoneOtpViewModel viewModel = mViewModel;
    // viewModel != null
    final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    // callbackId is ignored, so every click calls onOtpReady once a model is set.
    if (viewModelJavaLangObjectNull) {
      viewModel.onOtpReady();
    }
  }

  @Override
  public final void onRetry(final int callbackId) {
    // localize variables for thread safety
    final ChangeEmailPhoneOtpViewModel viewModel = mViewModel;
    // viewModel != null
    final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    // Retries with no view model are ignored.
    if (viewModelJavaLangObjectNull) {
      viewModel.retry();
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19 maps to the view model. Null clears it, and a value of any other type throws
        // ClassCastException on the cast.
        if (19 == variableId) {
            setViewModel((ChangeEmailPhoneOtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
