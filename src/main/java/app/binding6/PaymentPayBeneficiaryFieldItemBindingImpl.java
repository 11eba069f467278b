/*
 * Maps a three-view row (a root LinearLayout and two TextViews) and keeps it in step with one
 * BeneficiaryDetailsModel through a two-bit dirty mask. setViewModel raises 0x1 and invalidateAll
 * sets 0x2. executeBindings clears the mask and, when either bit was set, rereads getLabel() and
 * getValue() and rewrites both texts.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.bankTransfer.payConfirm.BeneficiaryDetailsModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import tech.prirelix.global.R;

/**
 * Two-line row bound to a BeneficiaryDetailsModel: the label goes in the title, the value in the
 * subtitle. No LiveData is observed, so the row changes only when setViewModel is called again.
 */
public class PaymentPayBeneficiaryFieldItemBindingImpl extends PaymentPayBeneficiaryFieldItemBinding {
  /**
   * Starts at -1 so the row counts as pending; the constructor's invalidateAll then narrows it to
   * 0x2.
   */
  public long mDirtyFlags = -1L;

  public final TextView titleView;

  public final TextView subtitleView;

  public PaymentPayBeneficiaryFieldItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private PaymentPayBeneficiaryFieldItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 LiveData slots, which matches onFieldChange always returning false.
    super(bindingComponent, root, 0
        );
    ((LinearLayout) bindings[0]).setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    this.subtitleView = (TextView) bindings[2];
    this.subtitleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setViewModel(BeneficiaryDetailsModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 11 is the variable id that setVariable accepts for this model.
    notifyPropertyChanged(11);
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelValue = null;
    java.lang.String viewModelLabel = null;
    BeneficiaryDetailsModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null model both strings stay null, and both TextViews are cleared.
      if (viewModel != null) {
        // read viewModel.label
        viewModelLabel = viewModel.getLabel();
        // read viewModel.value
        viewModelValue = viewModel.getValue();
      }
    }
    // Uses the same 0x3 mask as the read block, so reads and writes always happen in the same
    // pass.
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.titleView, viewModelLabel);
      TextViewBindingAdapter.setText(this.subtitleView, viewModelValue);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any id other than 11 returns false and the value is dropped.
    if (11 == variableId) {
      setViewModel((BeneficiaryDetailsModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
