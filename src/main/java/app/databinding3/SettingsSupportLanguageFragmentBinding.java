/*
 * Finds the toolbar by id, marks the binding dirty and requests a rebind; executeBindings then
 * only clears the flag, so hasPendingBindings turns false after the first pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import supportlanguage.SupportLanguageViewModel;

/**
 * Binding of settings_support_language_fragment. It keeps the toolbar and the view model and binds
 * no values from it.
 */
public class SettingsSupportLanguageFragmentBinding extends ViewDataBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is the toolbar and slot 0 is the root LinearLayout, so mapBindings is asked for 2
    // slots.
    sViewsWithIds.put(tech.prirelix.global.R.id.toolbar, 1);
  }

  public final Toolbar toolbar;

  public SupportLanguageViewModel mViewModel;

  public long mDirtyFlags = -1L;

  public SettingsSupportLanguageFragmentBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null,
        sViewsWithIds));
  }

  private SettingsSupportLanguageFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields are declared, so no LiveData is observed.
    super(bindingComponent, root, 0);
    this.toolbar = (Toolbar) bindings[1];
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(tech.prirelix.global.R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Stores the model without setting a dirty bit or requesting a rebind.
   */
  public void setViewModel(SupportLanguageViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Rejects every id, including 19, which the other bindings route to setViewModel, so only a
    // direct setViewModel call stores the model.
    return false;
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
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
