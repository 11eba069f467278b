/*
 * Binds a payment form screen to a PayBeneficiaryViewModel. executeBindings observes eight
 * LiveData fields and writes them into a content state layout, four text views, an input layout's
 * error, the note input and the submit button's enabled state. Each field owns one bit of
 * mDirtyFlags (0x1 to 0x80), with 0x100 for a replaced model and 0x200 for a full rebind; LiveData
 * callbacks set these bits through onFieldChange, and one pass clears them and refreshes only the
 * matching views. Edits to the note flow back into noteText via textWatcher. Submit taps land in
 * onClick, which checks the note, recomputes isSubmitEnabled and launches
 * UpdateBeneficiaryContinuation only when it reads true. Retry taps call retry().
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding6.ContentBindings;
import app.ui.base.BaseViewModel;
import callback.CheckedListener;
import callback.ClickListener;
import pay.beneficiary.PayBeneficiaryViewModel;
import pay.beneficiary.UpdateBeneficiaryContinuation;
import state.ContentState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import util.ObjectUtils;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class PaymentPayBeneficiaryFragmentBindingImpl extends AppBarFormBinding implements ClickListener.ClickHandler, CheckedListener.CheckedHandler {
  /**
   * Views found by id rather than binding tag go to slots 9 to 12, so mapBindings gets 13 slots.
   * Slot 12 is passed to the superclass as its container.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.appBar, 9);
    viewIdMap.put(com.ixrerex.nfc.R.id.toolbar, 10);
    viewIdMap.put(com.ixrerex.dv.R.id.scrollView, 11);
    viewIdMap.put(R.id.detailsVg, 12);
  }

  public final ContentStateLayout stateLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView hintView;

  public final TextView captionView;

  public final TextInputLayout inputLayout;

  public final TextInputEditText inputEdit;

  public final Button submitButton;

  /**
   * Attached to the submit button; onClick does not check its source id 2 and treats every click
   * as a submit.
   */
  public final View.OnClickListener clickListener;

  /**
   * Passed to the state layout with source id 1; onRetry ignores the id as well.
   */
  public final ContentBindings.RetryAction stateCallback;

  /**
   * Reverse half of the note binding: every edit writes the input's text into noteText, which sets
   * bit 0x2 and rebinds. setText then finds the same text and leaves the field alone. Nothing is
   * written while mViewModel is null.
   */
  public InverseBindingListener textWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.noteText.getValue()
      String textValue = TextViewBindingAdapter.getTextString(inputEdit);
      // viewModel
      PayBeneficiaryViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.noteText
      MutableLiveData<String> viewModelNoteText = null;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelNoteText = viewModel.noteText;

        if (viewModelNoteText != null) {
          // read viewModel.noteText.setValue(inverse)
          viewModelNoteText.setValue(((String) (textValue)));
        }
      }
    }
  };
  /**
   * Bits: 0x1 loadState, 0x2 noteText, 0x4 bankNameText, 0x8 amountText, 0x10 validationError,
   * 0x20 recipientNameText, 0x40 paymentTypeDescription, 0x80 isSubmitEnabled, 0x100 model
   * replaced, 0x200 full rebind.
   */
  public long mDirtyFlags = -1L;

  public PaymentPayBeneficiaryFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIdMap));
  }

  private PaymentPayBeneficiaryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 8 LiveData slots, numbered 0 to 7 in the same order as the low bits of mDirtyFlags.
    super(bindingComponent, root, 8
        , (AppBarLayout) bindings[9]
        , (LinearLayout) bindings[12]
        , (NestedScrollView) bindings[11]
        , (Toolbar) bindings[10]
        );
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.stateLayout = (ContentStateLayout) bindings[1];
    this.stateLayout.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.subtitleView = (TextView) bindings[3];
    this.subtitleView.setTag(null);
    this.hintView = (TextView) bindings[4];
    this.hintView.setTag(null);
    this.captionView = (TextView) bindings[5];
    this.captionView.setTag(null);
    this.inputLayout = (TextInputLayout) bindings[6];
    this.inputLayout.setTag(null);
    this.inputEdit = (TextInputEditText) bindings[7];
    this.inputEdit.setTag(null);
    this.submitButton = (Button) bindings[8];
    this.submitButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.clickListener = new ClickListener(this, 2);
    this.stateCallback = new CheckedListener(this, 1);
    // Replaces the -1 start value with 0x200, which every mask includes, so the first pass reads
    // all eight fields and attaches the watcher and the click listener.
    invalidateAll();
  }

  @Override
  public void setViewModel(PayBeneficiaryViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x100 is part of every field mask (0x301 through 0x380) but not of the 0x200 block. A
      // new model therefore refreshes every view without adding the listeners again.
      mDirtyFlags |= 0x100L;
    }
    // 19 is the id that setVariable accepts for the view model.
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any pending bits; 0x200 alone already satisfies every mask.
      mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Case numbers are the slots given to updateLiveDataRegistration in executeBindings: 0 is
    // loadState and 7 is isSubmitEnabled. Unknown slots return false and request no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoadState((MutableLiveData<ContentState>) object, fieldId);
      case 1 :
        return onChangeViewModelNoteText((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewModelBankNameText((MutableLiveData<String>) object, fieldId);
      case 3 :
        return onChangeViewModelAmountText((MutableLiveData<String>) object, fieldId);
      case 4 :
        return onChangeViewModelValidationError((MutableLiveData<String>) object, fieldId);
      case 5 :
        return onChangeViewModelRecipientNameText((MutableLiveData<String>) object, fieldId);
      case 6 :
        return onChangeViewModelPaymentTypeDescription((MutableLiveData<String>) object, fieldId);
      case 7 :
        return onChangeViewModelIsSubmitEnabled((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoadState(MutableLiveData<ContentState> ViewModelLoadState, int fieldId) {
    // Only fieldId 0, a change of the whole value, marks a bit; the seven handlers below follow
    // the same rule.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNoteText(MutableLiveData<String> ViewModelNoteText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBankNameText(MutableLiveData<String> ViewModelBankNameText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAmountText(MutableLiveData<String> ViewModelAmountText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelValidationError(MutableLiveData<String> ViewModelValidationError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRecipientNameText(MutableLiveData<String> ViewModelRecipientNameText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPaymentTypeDescription(MutableLiveData<String> ViewModelPaymentTypeDescription,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsSubmitEnabled(MutableLiveData<Boolean> ViewModelIsSubmitEnabled,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock, so bits raised while views are being updated survive for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelNoteTextGetValue = null;
    java.lang.String viewModelAmountTextGetValue = null;
    LiveData viewModelLoadState = null;
    ContentState viewModelLoadStateGetValue = null;
    PayBeneficiaryViewModel viewModel = mViewModel;
    LiveData viewModelNoteText = null;
    LiveData viewModelAmountText = null;
    LiveData viewModelValidationError = null;
    java.lang.String viewModelBankNameTextGetValue = null;
    java.lang.String viewModelRecipientNameTextGetValue = null;
    java.lang.String viewModelValidationErrorGetValue = null;
    boolean viewModelIsSubmitEnabled = false;
    LiveData viewModelBankNameText = null;
    LiveData viewModelIsSubmitEnabled1 = null;
    LiveData viewModelPaymentTypeDescription = null;
    LiveData viewModelRecipientNameText = null;
    java.lang.String viewModelPaymentTypeDescriptionGetValue = null;
    java.lang.Boolean viewModelIsSubmitEnabledGetValue = null;

    // 0x3ff is the union of all ten bits.
    if ((dirtyFlags & 0x3ffL) != 0) {


      // Each read block re-registers its slot on the current LiveData; with a null model, null is
      // registered and that slot stops observing.
      if ((dirtyFlags & 0x301L) != 0) {

          if (viewModel != null) {
            // read viewModel.loadState
            viewModelLoadState = viewModel.loadState;
          }
          updateLiveDataRegistration(0, viewModelLoadState);


          if (viewModelLoadState != null) {
            // read viewModel.loadState.getValue()
            viewModelLoadStateGetValue = (ContentState) viewModelLoadState.getValue();
          }
      }
      if ((dirtyFlags & 0x302L) != 0) {

          if (viewModel != null) {
            // read viewModel.noteText
            viewModelNoteText = viewModel.noteText;
          }
          updateLiveDataRegistration(1, viewModelNoteText);


          if (viewModelNoteText != null) {
            // read viewModel.noteText.getValue()
            viewModelNoteTextGetValue = (String) viewModelNoteText.getValue();
          }
      }
      if ((dirtyFlags & 0x304L) != 0) {

          if (viewModel != null) {
            // read viewModel.bankNameText
            viewModelBankNameText = viewModel.bankNameText;
          }
          updateLiveDataRegistration(2, viewModelBankNameText);


          if (viewModelBankNameText != null) {
            // read viewModel.bankNameText.getValue()
            viewModelBankNameTextGetValue = (String) viewModelBankNameText.getValue();
          }
      }
      if ((dirtyFlags & 0x308L) != 0) {

          if (viewModel != null) {
            // read viewModel.amountText
            viewModelAmountText = viewModel.amountText;
          }
          updateLiveDataRegistration(3, viewModelAmountText);


          if (viewModelAmountText != null) {
            // read viewModel.amountText.getValue()
            viewModelAmountTextGetValue = (String) viewModelAmountText.getValue();
          }
      }
      // Example: when only validationError changes, dirtyFlags is 0x10, so only this read block
      // and the setError write below run.
      if ((dirtyFlags & 0x310L) != 0) {

          if (viewModel != null) {
            // read viewModel.validationError
            viewModelValidationError = viewModel.validationError;
          }
          updateLiveDataRegistration(4, viewModelValidationError);


          if (viewModelValidationError != null) {
            // read viewModel.validationError.getValue()
            viewModelValidationErrorGetValue = (String) viewModelValidationError.getValue();
          }
      }
      if ((dirtyFlags & 0x320L) != 0) {

          if (viewModel != null) {
            // read viewModel.recipientNameText
            viewModelRecipientNameText = viewModel.recipientNameText;
          }
          updateLiveDataRegistration(5, viewModelRecipientNameText);


          if (viewModelRecipientNameText != null) {
            // read viewModel.recipientNameText.getValue()
            viewModelRecipientNameTextGetValue = (String) viewModelRecipientNameText.getValue();
          }
      }
      if ((dirtyFlags & 0x340L) != 0) {

          if (viewModel != null) {
            // read viewModel.paymentTypeDescription
            viewModelPaymentTypeDescription = viewModel.paymentTypeDescription;
          }
          updateLiveDataRegistration(6, viewModelPaymentTypeDescription);


          if (viewModelPaymentTypeDescription != null) {
            // read viewModel.paymentTypeDescription.getValue()
            viewModelPaymentTypeDescriptionGetValue = (String) viewModelPaymentTypeDescription.getValue();
          }
      }
      if ((dirtyFlags & 0x380L) != 0) {

          if (viewModel != null) {
            // read viewModel.isSubmitEnabled
            viewModelIsSubmitEnabled1 = viewModel.isSubmitEnabled;
          }
          updateLiveDataRegistration(7, viewModelIsSubmitEnabled1);


          if (viewModelIsSubmitEnabled1 != null) {
            // read viewModel.isSubmitEnabled.getValue()
            viewModelIsSubmitEnabledGetValue = (Boolean) viewModelIsSubmitEnabled1.getValue();
          }
          // safeUnbox maps a null Boolean to false, so the submit button stays disabled until
          // isSubmitEnabled holds true.
          viewModelIsSubmitEnabled = ViewDataBinding.safeUnbox(viewModelIsSubmitEnabledGetValue);
      }
    }
    if ((dirtyFlags & 0x301L) != 0) {

      ContentBindings.bindContentState(this.stateLayout, this.stateCallback, viewModelLoadStateGetValue);
    }
    // amountText fills titleView; below, recipientNameText fills subtitleView,
    // paymentTypeDescription fills hintView and bankNameText fills captionView.
    if ((dirtyFlags & 0x308L) != 0) {

      TextViewBindingAdapter.setText(this.titleView, viewModelAmountTextGetValue);
    }
    if ((dirtyFlags & 0x320L) != 0) {

      TextViewBindingAdapter.setText(this.subtitleView, viewModelRecipientNameTextGetValue);
    }
    if ((dirtyFlags & 0x340L) != 0) {

      TextViewBindingAdapter.setText(this.hintView, viewModelPaymentTypeDescriptionGetValue);
    }
    if ((dirtyFlags & 0x304L) != 0) {

      TextViewBindingAdapter.setText(this.captionView, viewModelBankNameTextGetValue);
    }
    if ((dirtyFlags & 0x310L) != 0) {

      // A null validationError value clears the error shown on the input layout.
      this.inputLayout.setError(viewModelValidationErrorGetValue);
    }
    if ((dirtyFlags & 0x302L) != 0) {

      TextViewBindingAdapter.setText(this.inputEdit, viewModelNoteTextGetValue);
    }
    // In the first pass the note text was set above, before the watcher is attached here, so
    // filling the field from noteText does not write back into it.
    if ((dirtyFlags & 0x200L) != 0) {

      TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, textWatcher);
      this.submitButton.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x380L) != 0) {

      this.submitButton.setEnabled(viewModelIsSubmitEnabled);
    }
  }

  // callback for onRetry
  @Override
  public final void onRetry(int sourceId) {
    // viewModel
    BaseViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      // Runs for any source id; stateCallback is the only CheckedListener created here.
      viewModel.retry();
    }
  }

  // callback for the submit button
  @Override
  public final void onClick(int sourceId, View callbackArg) {
    // viewModel
    PayBeneficiaryViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      String noteText = viewModel.noteText.getValue();
      // the note must hold 1 to 255 characters
      boolean noteValid = false;
      // Trace: null or "" leaves noteValid false; "Rent" (4 characters) sets it true; a note of
      // 256 characters fails length < 256.
      if (noteText != null && noteText.length() != 0) {
        int length = noteText.length();
        noteValid = 1 <= length && length < 256;
      }
      if (!noteValid) {
        // Only sets the error message. Submission below depends solely on isSubmitEnabled after
        // updateSubmitEnabled, not on noteValid directly.
        viewModel.validationError.setValue(viewModel.getStringRes(R.string.general_error_incorrectField));
      }
      // isSubmitEnabled is read after updateSubmitEnabled returns. areEqual against Boolean.TRUE
      // makes a null value count as disabled, so nothing is launched.
      viewModel.updateSubmitEnabled();
      if (ObjectUtils.areEqual(viewModel.isSubmitEnabled.getValue(), Boolean.TRUE)) {
        // launch with the default arguments selected by the mask
        viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getDispatcher(),
            false, null, null, null, new UpdateBeneficiaryContinuation(viewModel));
      }
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 19 is accepted; any other id returns false and leaves the model unchanged.
        if (19 == variableId) {
            setViewModel((PayBeneficiaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
