/*
 * Concrete binding of the privacy policy layout. It finds toolbar, agreeText and riskText by id,
 * tags the root with itself, and records pending work as bits in mDirtyFlags under the instance
 * lock. setViewModel and invalidateAll set bits and request a rebind, and executeBindings takes
 * the bits and clears them.
 */
package cryptobinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import provider.factory.PrivacyPolicyViewModel;
import tech.prirelix.global.R;

/**
 * The binding of privacy_policy_fragment: the views are looked up by id.
 */
public class PrivacyPolicyFragmentBinding extends PrivacyPolicyBinding {

  // one bit per observed LiveData, then one for the model, then one for a full rebind
  private long mDirtyFlags = -1L;

  public PrivacyPolicyFragmentBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0
        , (Toolbar) root.findViewById(R.id.toolbar)
        , (TextView) root.findViewById(R.id.agreeText)
        , (TextView) root.findViewById(R.id.riskText));
    // With this tag, DataBindingUtil.getBinding on the root returns this instance.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x3 is the model bit plus the full-rebind bit; with zero observed fields no other flags
      // exist.
      mDirtyFlags = 0x3L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id is taken: null or a PrivacyPolicyViewModel becomes the model, and anything
    // else returns false.
    if (variable == null || variable instanceof PrivacyPolicyViewModel) {
      setViewModel((PrivacyPolicyViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable PrivacyPolicyViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields every id lands here, so a field change never marks the binding
    // dirty.
    if (localFieldId < 0 || localFieldId >= 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock keeps the bit of a concurrent setViewModel for the next pass.
      mDirtyFlags = 0;
    }
    PrivacyPolicyViewModel viewModel = mViewModel;
  }
}
