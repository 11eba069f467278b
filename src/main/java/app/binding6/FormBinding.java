/*
 * Drives an edit-beneficiary form from EditBeneficiaryViewModel. Nine LiveData values feed a
 * content-state layout, three text views, two text inputs with their error layouts and the submit
 * button, while edits in the two inputs flow back into the recipient name and account. Each
 * LiveData has a local field id 0 to 8 whose dirty bit is 1 shifted left by that id; bit 0x200
 * marks a new view model and 0x400 a full rebind. onFieldChange and setViewModel set bits and
 * executeBindings consumes them, re-reading only the values whose bits are set. onClick validates
 * the two recipient fields before starting a save, and onRetry passes a content-state retry on to
 * the view model.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.transfer.edit.EditBeneficiaryViewModel;
import app.transfer.edit.SaveBeneficiaryContinuation;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import listeners.CheckedListener;
import listeners.ClickListener;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import kotlin.text.StringsKt;
import util.ObjectUtils;

public class FormBinding extends BaseFormBinding implements ClickListener.ClickHandler, CheckedListener.CheckedHandler {
  /**
   * Maps the ids of views without binding expressions to slots 10 to 16 of the 17-slot array built
   * by mapBindings; slots 0 to 9 hold the root and the tagged views.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.appBar, 10);
    VIEW_IDS.put(com.ixrerex.nfc.R.id.toolbar, 11);
    VIEW_IDS.put(R.id.nestedScrollView, 12);
    VIEW_IDS.put(R.id.countryVg, 13);
    VIEW_IDS.put(R.id.currencyVg, 14);
    VIEW_IDS.put(R.id.paymentTypeVg, 15);
    VIEW_IDS.put(R.id.detailsVg, 16);
  }

  // views
  public final ContentStateLayout contentState;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView labelText;

  public final TextInputEditText firstInput;

  public final TextInputEditText secondInput;

  // listeners
  public final View.OnClickListener submitListener;

  /**
   * Given to bindContentState together with the load state; onRetry below is the handler method
   * behind it.
   */
  public final ContentBindings.RetryAction stateListener;

  // Writes the text of firstInput back into viewModel.recipientName
  public InverseBindingListener countryWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Edits made while no view model or no recipientName LiveData is bound are dropped by the
      // null checks below. A stored value sets bit 0x10 through onFieldChange and schedules a
      // rebind.
      String recipientName = TextViewBindingAdapter.getTextString(firstInput);
      EditBeneficiaryViewModel viewModel = FormBinding.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelRecipientName = viewModel.recipientName;
        if (viewModelRecipientName != null) {
          viewModelRecipientName.setValue(recipientName);
        }
      }
    }
  };

  // Writes the text of secondInput back into viewModel.recipientAccount
  public InverseBindingListener currencyWatcher = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Same null handling as the name watcher; a stored value sets bit 0x8 through onFieldChange.
      String recipientAccount = TextViewBindingAdapter.getTextString(secondInput);
      EditBeneficiaryViewModel viewModel = FormBinding.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelRecipientAccount = viewModel.recipientAccount;
        if (viewModelRecipientAccount != null) {
          viewModelRecipientAccount.setValue(recipientAccount);
        }
      }
    }
  };

  // bits 0x1..0x100: observed live data, 0x200: view model, 0x400: full rebind
  public long dirtyFlags = -1L;

  public FormBinding(DataBindingComponent bindings, View root) {
    // No included layouts, so the includes argument is null.
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 17, null, VIEW_IDS));
  }

  private FormBinding(DataBindingComponent bindings, View root, Object[] views) {
    // Nine local fields, one per observed LiveData, matching local ids 0 to 8 in onFieldChange.
    super(bindings, root, 9, (AppBarLayout) views[10], (Button) views[9], (LinearLayout) views[13],
        (LinearLayout) views[14], (LinearLayout) views[16], (TextInputLayout) views[5],
        (NestedScrollView) views[12], (TextInputLayout) views[7], (LinearLayout) views[15],
        (Toolbar) views[11]);
    // Clears the layout tags that mapBindings read to locate each bound view.
    this.submitButton.setTag(null);
    ((CoordinatorLayout) views[0]).setTag(null);
    this.contentState = (ContentStateLayout) views[1];
    this.contentState.setTag(null);
    this.titleText = (TextView) views[2];
    this.titleText.setTag(null);
    this.subtitleText = (TextView) views[3];
    this.subtitleText.setTag(null);
    this.labelText = (TextView) views[4];
    this.labelText.setTag(null);
    this.firstInput = (TextInputEditText) views[6];
    this.firstInput.setTag(null);
    this.secondInput = (TextInputEditText) views[8];
    this.secondInput.setTag(null);
    this.firstInputLayout.setTag(null);
    this.secondInputLayout.setTag(null);
    // Stores this binding on the root view under R.id.dataBinding, where the data binding library
    // looks it up for that view.
    root.setTag(R.id.dataBinding, this);
    // Handler ids: 2 for the submit click and 1 for the retry listener. Neither onClick nor
    // onRetry reads the id, since each has a single source.
    submitListener = new ClickListener(this, 2);
    stateListener = new CheckedListener(this, 1);
    // Replaces the all-ones initial flags with 0x400, so the first executeBindings reads every
    // value and attaches the listeners.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Takes a snapshot of the bits and clears them under the lock. A change that arrives during
    // this pass sets its bit again and gets its own pass.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    EditBeneficiaryViewModel viewModel = this.viewModel;
    ContentState viewModelLoadStateGetValue;
    String viewModelAmountGetValue;
    String viewModelRecipientAccountGetValue;
    String viewModelRecipientNameGetValue;
    String viewModelAccountErrorGetValue;
    String viewModelPaymentTypeDescriptionGetValue;
    String viewModelNameErrorGetValue;
    boolean saveEnabled;
    String viewModelCurrencyGetValue;

    // 0x7ff covers all eleven bits. When none of them is set, every value stays null or false and
    // none of the view updates below runs.
    if ((0x7ffL & dirtyFlags) != 0L) {
      // Every value block tests 0x600 plus its own bit, so a new view model or a full rebind
      // re-reads all nine. Example: an edit to the account sets only 0x8, so only the 0x608 block
      // and the secondInput text update run.
      if ((dirtyFlags & 0x601L) != 0L) {
        LiveData viewModelLoadState;
        if (viewModel != null) {
          viewModelLoadState = viewModel.loadState;
        } else {
          viewModelLoadState = null;
        }
        // Moves the observation for local id 0 onto this LiveData, or drops it when null. Later
        // changes then reach onFieldChange with that id.
        updateLiveDataRegistration(0, viewModelLoadState);
        if (viewModelLoadState != null) {
          viewModelLoadStateGetValue = (ContentState) viewModelLoadState.getValue();
        } else {
          viewModelLoadStateGetValue = null;
        }
      } else {
        viewModelLoadStateGetValue = null;
      }
      if ((dirtyFlags & 0x602L) != 0L) {
        LiveData viewModelAmount;
        if (viewModel != null) {
          viewModelAmount = viewModel.amount;
        } else {
          viewModelAmount = null;
        }
        updateLiveDataRegistration(1, viewModelAmount);
        if (viewModelAmount != null) {
          viewModelAmountGetValue = (String) viewModelAmount.getValue();
        } else {
          viewModelAmountGetValue = null;
        }
      } else {
        viewModelAmountGetValue = null;
      }
      if ((dirtyFlags & 0x604L) != 0L) {
        LiveData viewModelCurrency;
        if (viewModel != null) {
          viewModelCurrency = viewModel.currency;
        } else {
          viewModelCurrency = null;
        }
        updateLiveDataRegistration(2, viewModelCurrency);
        if (viewModelCurrency != null) {
          viewModelCurrencyGetValue = (String) viewModelCurrency.getValue();
        } else {
          viewModelCurrencyGetValue = null;
        }
      } else {
        viewModelCurrencyGetValue = null;
      }
      if ((dirtyFlags & 0x608L) != 0L) {
        LiveData viewModelRecipientAccount;
        if (viewModel != null) {
          viewModelRecipientAccount = viewModel.recipientAccount;
        } else {
          viewModelRecipientAccount = null;
        }
        updateLiveDataRegistration(3, viewModelRecipientAccount);
        if (viewModelRecipientAccount != null) {
          viewModelRecipientAccountGetValue = (String) viewModelRecipientAccount.getValue();
        } else {
          viewModelRecipientAccountGetValue = null;
        }
      } else {
        viewModelRecipientAccountGetValue = null;
      }
      if ((dirtyFlags & 0x610L) != 0L) {
        LiveData viewModelRecipientName;
        if (viewModel != null) {
          viewModelRecipientName = viewModel.recipientName;
        } else {
          viewModelRecipientName = null;
        }
        updateLiveDataRegistration(4, viewModelRecipientName);
        if (viewModelRecipientName != null) {
          viewModelRecipientNameGetValue = (String) viewModelRecipientName.getValue();
        } else {
          viewModelRecipientNameGetValue = null;
        }
      } else {
        viewModelRecipientNameGetValue = null;
      }
      if ((dirtyFlags & 0x620L) != 0L) {
        LiveData viewModelAccountError;
        if (viewModel != null) {
          viewModelAccountError = viewModel.accountError;
        } else {
          viewModelAccountError = null;
        }
        updateLiveDataRegistration(5, viewModelAccountError);
        if (viewModelAccountError != null) {
          viewModelAccountErrorGetValue = (String) viewModelAccountError.getValue();
        } else {
          viewModelAccountErrorGetValue = null;
        }
      } else {
        viewModelAccountErrorGetValue = null;
      }
      if ((dirtyFlags & 0x640L) != 0L) {
        LiveData viewModelPaymentTypeDescription;
        if (viewModel != null) {
          viewModelPaymentTypeDescription = viewModel.paymentTypeDescription;
        } else {
          viewModelPaymentTypeDescription = null;
        }
        updateLiveDataRegistration(6, viewModelPaymentTypeDescription);
        if (viewModelPaymentTypeDescription != null) {
          viewModelPaymentTypeDescriptionGetValue = (String) viewModelPaymentTypeDescription.getValue();
        } else {
          viewModelPaymentTypeDescriptionGetValue = null;
        }
      } else {
        viewModelPaymentTypeDescriptionGetValue = null;
      }
      if ((dirtyFlags & 0x680L) != 0L) {
        LiveData viewModelNameError;
        if (viewModel != null) {
          viewModelNameError = viewModel.nameError;
        } else {
          viewModelNameError = null;
        }
        updateLiveDataRegistration(7, viewModelNameError);
        if (viewModelNameError != null) {
          viewModelNameErrorGetValue = (String) viewModelNameError.getValue();
        } else {
          viewModelNameErrorGetValue = null;
        }
      } else {
        viewModelNameErrorGetValue = null;
      }
      if ((dirtyFlags & 0x700L) != 0L) {
        LiveData viewModelSaveEnabled;
        if (viewModel != null) {
          viewModelSaveEnabled = viewModel.saveEnabled;
        } else {
          viewModelSaveEnabled = null;
        }
        updateLiveDataRegistration(8, viewModelSaveEnabled);
        // safeUnbox turns a missing LiveData or a null value into false, which disables the
        // button.
        saveEnabled = ViewDataBinding.safeUnbox(
            viewModelSaveEnabled != null ? (Boolean) viewModelSaveEnabled.getValue() : null);
      } else {
        saveEnabled = false;
      }
    } else {
      viewModelCurrencyGetValue = null;
      viewModelLoadStateGetValue = null;
      viewModelAmountGetValue = null;
      viewModelRecipientAccountGetValue = null;
      viewModelRecipientNameGetValue = null;
      viewModelAccountErrorGetValue = null;
      viewModelPaymentTypeDescriptionGetValue = null;
      viewModelNameErrorGetValue = null;
      saveEnabled = false;
    }
    if ((dirtyFlags & 0x700L) != 0L) {
      this.submitButton.setEnabled(saveEnabled);
    }
    // Listeners and text watchers are attached only on a full rebind, not again when the view
    // model changes.
    if ((0x400L & dirtyFlags) != 0L) {
      this.submitButton.setOnClickListener(submitListener);
      // Only the inverse listener is given; the before, on and after callbacks are null, so every
      // text change runs countryWatcher.
      TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, countryWatcher);
      TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, currencyWatcher);
    }
    if ((0x601L & dirtyFlags) != 0L) {
      // The load state passed here is null while no view model is bound.
      ContentBindings.bindContentState(this.contentState, stateListener, viewModelLoadStateGetValue);
    }
    if ((0x602L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.titleText, viewModelAmountGetValue);
    }
    if ((0x604L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.subtitleText, viewModelCurrencyGetValue);
    }
    if ((dirtyFlags & 0x640L) != 0L) {
      TextViewBindingAdapter.setText(this.labelText, viewModelPaymentTypeDescriptionGetValue);
    }
    if ((dirtyFlags & 0x610L) != 0L) {
      // When the text differs from what the input shows, setting it fires countryWatcher, which
      // writes the same value back into recipientName.
      TextViewBindingAdapter.setText(this.firstInput, viewModelRecipientNameGetValue);
    }
    if ((0x608L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.secondInput, viewModelRecipientAccountGetValue);
    }
    if ((dirtyFlags & 0x680L) != 0L) {
      // A null error clears any error shown on the name field layout.
      this.firstInputLayout.setError(viewModelNameErrorGetValue);
    }
    if ((dirtyFlags & 0x620L) != 0L) {
      this.secondInputLayout.setError(viewModelAccountErrorGetValue);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a LiveData change by its local field id, the same id used in
    // updateLiveDataRegistration; an unknown id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoadState((MutableLiveData<ContentState>) object, fieldId);
      case 1 :
        return onChangeViewModelAmount((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onChangeViewModelCurrency((MutableLiveData<String>) object, fieldId);
      case 3 :
        return onChangeViewModelRecipientAccount((MutableLiveData<String>) object, fieldId);
      case 4 :
        return onChangeViewModelRecipientName((MutableLiveData<String>) object, fieldId);
      case 5 :
        return onChangeViewModelAccountError((MutableLiveData<String>) object, fieldId);
      case 6 :
        return onChangeViewModelPaymentTypeDescription((MutableLiveData<String>) object, fieldId);
      case 7 :
        return onChangeViewModelNameError((MutableLiveData<String>) object, fieldId);
      case 8 :
        return onChangeViewModelSaveEnabled((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler below sets the bit equal to 1 shifted left by its local id (0x1 here), and does
   * so only for fieldId 0. Returning true reports the binding as dirty so that a rebind follows.
   */
  private boolean onChangeViewModelLoadState(MutableLiveData<ContentState> ViewModelLoadState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAmount(MutableLiveData<String> ViewModelAmount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCurrency(MutableLiveData<String> ViewModelCurrency, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRecipientAccount(MutableLiveData<String> ViewModelRecipientAccount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRecipientName(MutableLiveData<String> ViewModelRecipientName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAccountError(MutableLiveData<String> ViewModelAccountError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPaymentTypeDescription(MutableLiveData<String> ViewModelPaymentTypeDescription, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNameError(MutableLiveData<String> ViewModelNameError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * Local id 8 maps to bit 0x100, the last LiveData bit before the view-model bit 0x200.
   */
  private boolean onChangeViewModelSaveEnabled(MutableLiveData<Boolean> ViewModelSaveEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  @Override
  public void setViewModel(EditBeneficiaryViewModel viewModel) {
    // Bit 0x200 lies inside every value mask, so the next pass re-reads all nine LiveData and
    // re-registers them on the new model. 19 matches the id accepted by setVariable.
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View view) {
    EditBeneficiaryViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      // Flag missing or blank fields, then save only when the form is valid
      CharSequence recipientName = viewModel.recipientName.getValue();
      // isBlank treats whitespace-only text as missing, so "  " sets the name error just as null
      // does. A filled field does not clear an earlier error here.
      if (recipientName == null || StringsKt.isBlank(recipientName)) {
        viewModel.nameError.setValue(viewModel.getStringRes(R.string.general_error_incorrectField));
      }
      CharSequence recipientAccount = viewModel.recipientAccount.getValue();
      if (recipientAccount == null || StringsKt.isBlank(recipientAccount)) {
        viewModel.accountError.setValue(viewModel.getStringRes(R.string.general_error_incorrectField));
      }
      // updateSaveEnabled runs before saveEnabled is read, so the check below sees the value
      // computed after the errors above were set.
      viewModel.updateSaveEnabled();
      // areEqual against Boolean.TRUE makes a null saveEnabled count as not enabled.
      if (ObjectUtils.areEqual(viewModel.saveEnabled.getValue(), Boolean.TRUE)) {
        // Launches the save in the view model's coroutine scope, with SaveBeneficiaryContinuation
        // as the work to run.
        viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getAnalytics(),
            false, null, null, null, new SaveBeneficiaryContinuation(viewModel));
      }
    }
  }

  @Override
  public final void onRetry(int sourceId) {
    // Nothing happens while no view model is bound.
    BaseViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.retry();
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 is the id that setViewModel reports through notifyPropertyChanged; any other id
        // returns false and leaves the binding unchanged.
        if (19 == variableId) {
            setViewModel((EditBeneficiaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
