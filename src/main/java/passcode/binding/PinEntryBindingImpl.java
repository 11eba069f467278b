/*
 * Keeps a PIN entry screen in step with seven LiveData values of its view model and sends user
 * actions back to it. A LiveData change reaches onFieldChange with its local slot, which sets one
 * dirty bit under the lock on this. executeBindings then takes and clears the bits, re-reads and
 * re-observes only the affected LiveData and pushes the values into the views. Text typed into the
 * PIN field flows back through an inverse listener into the view model's errorText. Submit clicks
 * and retries from the state layout reach the view model through onClick and onRetry.
 */
package passcode.binding;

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
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.otp.BaseOtpViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;

import callback.ClickHandler;
import callback.StateHandler;

import com.chaos.view.PinView;

import restore.passcode.verifyphone.RestorePassCodeVerifyPhoneViewModel;

import state.ContentState;

import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

/**
 * Binds the view model's texts, state and enabled flag to the PIN entry views and writes the
 * typed PIN back into the view model.
 */
public class PinEntryBindingImpl extends PinEntryBindingBase implements ClickHandler.Listener, StateHandler.Listener {
  /**
   * Views with no binding expressions: the scroll view goes to index 6 and the barrier to index 7
   * of the bindings array.
   */
  public static final SparseIntArray viewIdMap;

  /**
   * Root view at index 0; executeBindings passes it each state read from the view model.
   */
  public final @NonNull ContentStateLayout stateLayout;

  /**
   * Built with callback id 2; onClick ignores the id and calls the view model's onOtpReady.
   */
  public final View.OnClickListener submitButtonClickHandler;

  /**
   * Built with callback id 1 and passed, together with each state, to ContentBindings; its onRetry
   * forwards to the view model's retry.
   */
  public final ContentBindings.RetryAction stateLayoutStateHandler;

  /**
   * Reverse half of the PIN field's two-way text: each edit writes the field's text into the view
   * model's errorText, the same LiveData whose value executeBindings sets as the field's text.
   * With no view model or no errorText, the edit is dropped.
   */
  public InverseBindingListener pinViewandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String pinViewTextValue =  TextViewBindingAdapter.getTextString(pinView);
      BaseOtpViewModel viewModel = PinEntryBindingImpl.this.viewModel;
      if ((viewModel != null)) {
        MutableLiveData<String> viewModelErrorText = viewModel.errorText;
        if ((viewModelErrorText != null)) {
          // Setting the value sets bit 8 and rebinds the field with the same text;
          // TextViewBindingAdapter.setText leaves unchanged text alone, so the round trip stops
          // there.
          viewModelErrorText.setValue(pinViewTextValue);
        }
      }
    }
  };

  /**
   * Bits 1 to 64 stand for LiveData slots 0 to 6 in onFieldChange order, 128 for a new view model
   * and 256 for a full invalidation; -1 holds until the constructor's invalidateAll sets 256.
   */
  public long dirtyFlags = -1L;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.nestedScrollView, 6);
    viewIdMap.put(R.id.barrier, 7);
  }

  public PinEntryBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root) {
    // Eight bound views and no included layouts.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root , 8 , null, viewIdMap ));
  }

  private PinEntryBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Seven observed local fields, one per LiveData slot. Array indexes: 1 error, 2 PIN, 3 title,
    // 4 helper, 5 submit, 6 scroll view, 7 barrier.
    super(_bindingComponent, _root, 7, (Barrier) bindings[7], (TextView) bindings[1], (TextView) bindings[4], (NestedScrollView) bindings[6], (PinView) bindings[2], (Button) bindings[5], (TextView) bindings[3]);
    this.errorView.setTag(null);
    this.helperView.setTag(null);
    this.stateLayout = (ContentStateLayout) bindings[0];
    this.stateLayout.setTag(null);
    this.pinView.setTag(null);
    this.submitButton.setTag(null);
    this.titleView.setTag(null);
    setRootTag(_root);
    // listeners
    submitButtonClickHandler = new ClickHandler(PinEntryBindingImpl.this, 2);
    stateLayoutStateHandler = new StateHandler(PinEntryBindingImpl.this, 1);
    // Comes after both handlers exist, since the first executeBindings attaches them under bit
    // 256.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 256 alone passes every mask in executeBindings, so all values are re-read and the
      // listeners are attached.
      dirtyFlags = 256;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // No child bindings here, so only this binding's own bits count.
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void setViewModel(@Nullable RestorePassCodeVerifyPhoneViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 128 is in every value mask, so a new view model makes the next pass re-read and
      // re-observe all seven LiveData.
      dirtyFlags |= 128;
    }
    // 19 is the variable id that setVariable accepts.
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateLiveDataRegistration calls in executeBindings. Each handler
    // sets bit 2 to the power of its slot, only for fieldId 0, and returns true so a rebind
    // follows; for example slot 3, errorText, sets 8.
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
  private boolean onChangeViewModelHintText(MutableLiveData<String> ViewModelHintText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelState(MutableLiveData<ContentState> ViewModelState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDescriptionText(MutableLiveData<String> ViewModelDescriptionText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 4;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelErrorText(MutableLiveData<String> ViewModelErrorText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 8;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelButtonText(MutableLiveData<String> ViewModelButtonText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 16;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsResendEnabled(MutableLiveData<Boolean> ViewModelIsResendEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 32;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitleText(MutableLiveData<String> ViewModelTitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 64;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    String viewModelHintText = null;
    ContentState viewModelState = null;
    String viewModelDescriptionText = null;
    boolean viewModelDescriptionTextNotNull = false;
    String viewModelErrorText = null;
    String viewModelButtonText = null;
    boolean viewModelIsResendEnabled = false;
    String viewModelTitleText = null;
    synchronized(this) {
      // Copy and clear under the lock, so changes made during binding set bits for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Held as a BaseOtpViewModel, whose LiveData fields the blocks below read; a null view model
    // leaves every value at its default of null or false.
    BaseOtpViewModel viewModel = this.viewModel;
    // 0x1ff is all nine bits; each inner mask joins 256, 128 and one slot's bit.
    if ((dirtyFlags & 0x1ffL) != 0) {
      if ((dirtyFlags & 0x181L) != 0) {
        {
          // read ViewModel.hintText
          final MutableLiveData<String> viewModelLiveDataHintText = viewModel != null ? viewModel.hintText : null;
          // Moves slot 0's observation to the current hintText LiveData, or drops it when that is
          // null, so the LiveData of a new view model is the one watched.
          updateLiveDataRegistration(0, viewModelLiveDataHintText);
          if (viewModelLiveDataHintText != null) {
            // read ViewModel.hintText.getValue()
            viewModelHintText = viewModelLiveDataHintText.getValue();
          }
        }
      }
      if ((dirtyFlags & 0x182L) != 0) {
        {
          // read ViewModel.state
          final MutableLiveData<ContentState> viewModelLiveDataState = viewModel != null ? viewModel.state : null;
          updateLiveDataRegistration(1, viewModelLiveDataState);
          if (viewModelLiveDataState != null) {
            // read ViewModel.state.getValue()
            viewModelState = viewModelLiveDataState.getValue();
          }
        }
      }
      if ((dirtyFlags & 0x184L) != 0) {
        {
          // read ViewModel.descriptionText
          final MutableLiveData<String> viewModelLiveDataDescriptionText = viewModel != null ? viewModel.descriptionText : null;
          updateLiveDataRegistration(2, viewModelLiveDataDescriptionText);
          if (viewModelLiveDataDescriptionText != null) {
            // read ViewModel.descriptionText.getValue()
            viewModelDescriptionText = viewModelLiveDataDescriptionText.getValue();
          }
          // read (ViewModel.descriptionText.getValue()) != (null)
          viewModelDescriptionTextNotNull = (viewModelDescriptionText) != (null);
        }
      }
      // Example: only errorText changing gives flags of 8; 8 & 0x188 is 8, so only this read and
      // the PIN field's setText run.
      if ((dirtyFlags & 0x188L) != 0) {
        {
          // read ViewModel.errorText
          final MutableLiveData<String> viewModelLiveDataErrorText = viewModel != null ? viewModel.errorText : null;
          updateLiveDataRegistration(3, viewModelLiveDataErrorText);
          if (viewModelLiveDataErrorText != null) {
            // read ViewModel.errorText.getValue()
            viewModelErrorText = viewModelLiveDataErrorText.getValue();
          }
        }
      }
      if ((dirtyFlags & 0x190L) != 0) {
        {
          // read ViewModel.buttonText
          final MutableLiveData<String> viewModelLiveDataButtonText = viewModel != null ? viewModel.buttonText : null;
          updateLiveDataRegistration(4, viewModelLiveDataButtonText);
          if (viewModelLiveDataButtonText != null) {
            // read ViewModel.buttonText.getValue()
            viewModelButtonText = viewModelLiveDataButtonText.getValue();
          }
        }
      }
      if ((dirtyFlags & 0x1a0L) != 0) {
        {
          // read ViewModel.isResendEnabled
          final MutableLiveData<Boolean> viewModelLiveDataIsResendEnabled = viewModel != null ? viewModel.isResendEnabled : null;
          updateLiveDataRegistration(5, viewModelLiveDataIsResendEnabled);
          if (viewModelLiveDataIsResendEnabled != null) {
            // read ViewModel.isResendEnabled.getValue()
            Boolean viewModelIsResendEnabledGetValue = viewModelLiveDataIsResendEnabled.getValue();
            // read ViewModel.isResendEnabled.getValue() ? true
            viewModelIsResendEnabled = ViewDataBinding.safeUnbox(viewModelIsResendEnabledGetValue);
          }
        }
      }
      if ((dirtyFlags & 0x1c0L) != 0) {
        {
          // read ViewModel.titleText
          final MutableLiveData<String> viewModelLiveDataTitleText = viewModel != null ? viewModel.titleText : null;
          updateLiveDataRegistration(6, viewModelLiveDataTitleText);
          if (viewModelLiveDataTitleText != null) {
            // read ViewModel.titleText.getValue()
            viewModelTitleText = viewModelLiveDataTitleText.getValue();
          }
        }
      }
    }
    // hintText is the text shown in errorView.
    if ((dirtyFlags & 0x181L) != 0) {
      {
        // read TextViewBindingAdapter.setText(ErrorView, ViewModel.hintText.getValue())
        TextViewBindingAdapter.setText(this.errorView, viewModelHintText);
      }
    }
    if ((dirtyFlags & 0x184L) != 0) {
      {
        // read ViewBindings.setVisibleOrGone(HelperView, (ViewModel.descriptionText.getValue()) != (null))
        ViewBindings.setVisibleOrGone(this.helperView, viewModelDescriptionTextNotNull);
      }
      {
        // read TextViewBindingAdapter.setText(HelperView, ViewModel.descriptionText.getValue())
        TextViewBindingAdapter.setText(this.helperView, viewModelDescriptionText);
      }
    }
    if ((dirtyFlags & 0x182L) != 0) {
      {
        // read ContentBindings.bindContentState(StateLayout, StateLayoutStateHandler, (ViewModel.state.getValue()))
        ContentBindings.bindContentState(this.stateLayout, stateLayoutStateHandler, viewModelState);
      }
    }
    // The PIN field shows errorText, the LiveData that the inverse listener writes to.
    if ((dirtyFlags & 0x188L) != 0) {
      {
        // read TextViewBindingAdapter.setText(PinView, ViewModel.errorText.getValue())
        TextViewBindingAdapter.setText(this.pinView, viewModelErrorText);
      }
    }
    // Only when bit 256 is set, as it is by invalidateAll, are the text watcher and click listener
    // attached.
    if ((dirtyFlags & 0x100L) != 0) {
      {
        // read TextViewBindingAdapter.setTextWatcher(PinView, (null), (null), (null), PinViewandroidTextAttrChanged)
        TextViewBindingAdapter.setTextWatcher(this.pinView, null, null, null, pinViewandroidTextAttrChanged);
      }
      {
        // read SubmitButton.setOnClickListener(SubmitButtonClickHandler)
        this.submitButton.setOnClickListener(submitButtonClickHandler);
      }
    }
    // The button's enabled state follows isResendEnabled, and is false when that is null.
    if ((dirtyFlags & 0x1a0L) != 0) {
      {
        // read SubmitButton.setEnabled(ViewModelIsResendEnabled)
        submitButton.setEnabled(viewModelIsResendEnabled);
      }
    }
    if ((dirtyFlags & 0x190L) != 0) {
      {
        // read TextViewBindingAdapter.setText(SubmitButton, ViewModel.buttonText.getValue())
        TextViewBindingAdapter.setText(this.submitButton, viewModelButtonText);
      }
    }
    if ((dirtyFlags & 0x1c0L) != 0) {
      {
        // read TextViewBindingAdapter.setText(TitleView, ViewModel.titleText.getValue())
        TextViewBindingAdapter.setText(this.titleView, viewModelTitleText);
      }
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and changes nothing.
        if (19 == variableId) {
            setViewModel((RestorePassCodeVerifyPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

  /**
   * With no view model set, the click does nothing; the callback id is not consulted, so every
   * click that reaches this method calls onOtpReady.
   */
  @Override
  public final void onClick(final int callbackId, final View ignored) {
    // localize variables for thread safety
    final RestorePassCodeVerifyPhoneViewModel viewModel = this.viewModel;
    // viewModel != null
    final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onOtpReady();
    }
  }

  /**
   * Same shape as onClick: a retry from the state layout calls the view model's retry, or does
   * nothing when no view model is set.
   */
  @Override
  public final void onRetry(final int callbackId) {
    // localize variables for thread safety
    final RestorePassCodeVerifyPhoneViewModel viewModel = this.viewModel;
    // viewModel != null
    final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.retry();
    }
  }
}
