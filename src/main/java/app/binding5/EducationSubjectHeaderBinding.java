/*
 * Ties the subject header's root view to a binding that writes nothing to any view: a rebind only
 * clears the dirty flags, and the view model is stored without scheduling a rebind.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import education.subject.ui.SubjectViewModel;
import tech.prirelix.global.R;

/**
 * Binding for the subject header layout. The layout maps no views and observes nothing; the view
 * model is kept for the header's owner.
 */
public class EducationSubjectHeaderBinding extends SubjectHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * All bits set, so hasPendingBindings reports true until the first executeBindings.
   */
  public long mDirtyFlags = -1L;

  public EducationSubjectHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // A length of 1 maps only the root, with no included layouts or id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, null));
  }

  private EducationSubjectHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Zero local fields, because nothing is observed.
    super(bindingComponent, root, 0);
    root.setTag(null);
    root.setTag(R.id.dataBinding, this);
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
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is rejected, so the view model can only be set through setViewModel.
    return false;
  }

  @Override
  public void setViewModel(@Nullable SubjectViewModel viewModel) {
    // No dirty bit or rebind follows, since no view reads the model.
    this.mViewModel = viewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
