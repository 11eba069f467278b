/*
 * Keeps the passcode confirmation screen's included passcode layout in step with its view model
 * and a fixed confirmation message. Changes are recorded as bits in dirtyFlags under a lock on
 * this. executeBindings takes and clears those bits, sets the message only on a full invalidation,
 * passes the view model on when it or everything changed, then runs the child's own pending
 * bindings. Invalidation and the lifecycle owner are forwarded to the child too.
 */
package passcode.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.PinEntryBinding;
import app.passcode.confirm.ConfirmPassCodeViewModel;

import tech.prirelix.global.R;

/**
 * Binding for the passcode confirmation screen; forwards the view model and the confirmation
 * message to the included passcode layout.
 */
public class ConfirmPasscodeBindingImpl extends ConfirmPasscodeBindingBase {
  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewIds;

  /**
   * Bit 1 marks a child change, bit 2 a new view model and bit 4 a full invalidation; the starting
   * -1 sets every bit until the constructor's invalidateAll replaces it with 4.
   */
  public long dirtyFlags = -1L;

  static {
    // Three bound views: the root at index 0, the included passcode layout at index 1, and the
    // toolbar at index 2 through viewIds.
    includes = new ViewDataBinding.IncludedLayouts(3);
    includes.setIncludes(0, new String[] {"general_passcode_layout"}, new int[] {1}, new int[] {R.layout.general_passcode_layout});
    viewIds = new SparseIntArray();
    viewIds.put(com.ixrerex.nfc.R.id.toolbar, 2);
  }

  public ConfirmPasscodeBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root , 3 , includes, viewIds ));
  }

  private ConfirmPasscodeBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // One observed local field, the included binding, which onFieldChange sees as id 0.
    super(_bindingComponent, _root, 1, (PinEntryBinding) bindings[1], (Toolbar) bindings[2]);
    final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    // Registers the included layout as a child binding so its changes come back here through
    // onFieldChange.
    setContainedBinding(passcodeLayout);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, since bit 4 alone already passes both masks in executeBindings.
      dirtyFlags = 4;
    }
    passcodeLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending while this binding has dirty bits or the included layout still has its own.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (passcodeLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ConfirmPassCodeViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 2;
    }
    // 19 is the same variable id that setVariable accepts for the view model.
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePasscodeLayout((PinEntryBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePasscodeLayout(PinEntryBinding PasscodeLayout, int fieldId) {
    // Only fieldId 0 marks bit 1. No branch in executeBindings tests bit 1 alone, so a child
    // change just clears here. The child's own work runs through executeBindingsOn.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock, so a change made while the views update sets fresh bits for
      // the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ConfirmPassCodeViewModel viewModel = this.viewModel;
    // Example: after setViewModel alone the flags are 2, so 2 & 4 is 0 and the message is skipped,
    // while 2 & 6 is 2 and the view model is passed on.
    if ((dirtyFlags & 0x4L) != 0) {
      {
        // read android.view.View.getResources()
        final Resources resources = getRoot().getResources();
        {
          // read resources.getString(R.string.auth_label_confirmYouPassCode)
          final String passcodeLayoutMessageReadResourcesGetStringAuthLabelConfirmYouPassCode = resources.getString(R.string.auth_label_confirmYouPassCode);
          {
            // read PasscodeLayout.setMessage(resources.getString(R.string.auth_label_confirmYouPassCode))
            passcodeLayout.setMessage(passcodeLayoutMessageReadResourcesGetStringAuthLabelConfirmYouPassCode);
          }
        }
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      {
        // read PasscodeLayout.setViewModel(viewModel)
        passcodeLayout.setViewModel(viewModel);
      }
    }
    // Runs after the values are forwarded, so the child binds them in this same pass.
    executeBindingsOn(passcodeLayout);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the child the same lifecycle owner as this binding.
    passcodeLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false and leaves the view model unchanged.
    if (19 == variableId) {
      setViewModel((ConfirmPassCodeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
