/*
 * Keeps the passcode creation screen's included passcode layout in step with its view model and a
 * fixed creation title. Dirty bits in dirtyFlags, guarded by a lock on this, are taken and cleared
 * by executeBindings. It sets the title text as the layout's message only on full invalidation,
 * forwards the view model when it or everything changed, then runs the child's pending bindings.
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
import app.passcode4.PassCodeViewModel;

import tech.prirelix.global.R;

/**
 * Binding for the passcode creation screen; forwards the view model and the creation title
 * to the included passcode layout.
 */
public class CreatePasscodeBindingImpl extends CreatePasscodeBindingBase {
  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewIds;

  /**
   * Bit 1 is a child change, bit 2 a new view model and bit 4 a full invalidation; -1 holds until
   * the constructor's invalidateAll sets 4.
   */
  public long dirtyFlags = -1L;

  static {
    // Index 0 is the root, index 1 the included layout and index 2 the toolbar.
    includes = new ViewDataBinding.IncludedLayouts(3);
    includes.setIncludes(0, new String[] {"general_passcode_layout"}, new int[] {1}, new int[] {R.layout.general_passcode_layout});
    viewIds = new SparseIntArray();
    viewIds.put(com.ixrerex.nfc.R.id.toolbar, 2);
  }

  public CreatePasscodeBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root , 3 , includes, viewIds ));
  }

  private CreatePasscodeBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, 1, (PinEntryBinding) bindings[1], (Toolbar) bindings[2]);
    final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    // Links the included layout as a child, so its changes arrive through onFieldChange as local
    // field 0.
    setContainedBinding(passcodeLayout);
    setRootTag(_root);
    // Sets bit 4, so the first executeBindings both sets the message and passes the current view
    // model, which may still be null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4;
    }
    // Also invalidates the child, so it rebinds all of its own values.
    passcodeLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
  public void setViewModel(@Nullable PassCodeViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 2;
    }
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
  /**
   * fieldId 0 sets bit 1, which no test in executeBindings checks alone; the child still rebinds
   * itself through executeBindingsOn.
   */
  private boolean onChangePasscodeLayout(PinEntryBinding PasscodeLayout, int fieldId) {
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
      dirtyFlags = this.dirtyFlags;
      // Clearing under the lock keeps changes made during this pass for the next one.
      this.dirtyFlags = 0;
    }
    PassCodeViewModel viewModel = this.viewModel;
    if ((dirtyFlags & 0x4L) != 0) {
      {
        // read android.view.View.getResources()
        final Resources resources = getRoot().getResources();
        {
          // read resources.getString(R.string.auth_title_createYouPassCode)
          final String passcodeLayoutMessageReadResourcesGetStringAuthTitleCreateYouPassCode = resources.getString(R.string.auth_title_createYouPassCode);
          {
            // read PasscodeLayout.setMessage(resources.getString(R.string.auth_title_createYouPassCode))
            passcodeLayout.setMessage(passcodeLayoutMessageReadResourcesGetStringAuthTitleCreateYouPassCode);
          }
        }
      }
    }
    // Mask 6 covers bits 2 and 4: flags of 4 after invalidateAll give 4 & 6 = 4, so the view model
    // is passed along with the message.
    if ((dirtyFlags & 0x6L) != 0) {
      {
        // read PasscodeLayout.setViewModel(viewModel)
        passcodeLayout.setViewModel(viewModel);
      }
    }
    executeBindingsOn(passcodeLayout);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    passcodeLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 19 is accepted; it is the id announced in setViewModel.
    if (19 == variableId) {
      setViewModel((PassCodeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
