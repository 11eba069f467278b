package app.binding2;

import android.text.Spannable;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import cashback.details.CashbackRefundDetailsViewModel;
import databinding.CashbackRefundDetailsBinding;
import tech.prirelix.global.R;

/**
 * The binding of cashback_refund_details_fragment: the views are looked up by id; each LiveData of the model has its own dirty bit.
 */
public class CashbackRefundDetailsFragmentBinding extends CashbackRefundDetailsBinding {

  // one bit per observed LiveData, then one for the model, then one for a full rebind
  private long mDirtyFlags = -1L;

  public CashbackRefundDetailsFragmentBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 3
        , (Toolbar) root.findViewById(R.id.toolbar)
        , (TextView) root.findViewById(R.id.subtitleTv)
        , (TextView) root.findViewById(R.id.amountTv)
        , (TextView) root.findViewById(R.id.descriptionTv));
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1fL;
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
    if (variable == null || variable instanceof CashbackRefundDetailsViewModel) {
      setViewModel((CashbackRefundDetailsViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable CashbackRefundDetailsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId < 0 || localFieldId >= 3) {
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
      mDirtyFlags = 0;
    }
    CashbackRefundDetailsViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x19L) != 0) {
      LiveData<String> data0 = viewModel != null ? viewModel.getSubtitle() : null;
      // registers under local id 0: a change of this LiveData sets bit 0x1
      updateLiveDataRegistration(0, data0);
      String v = data0 != null ? data0.getValue() : null;
      this.subtitleTv.setText(v);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      LiveData<String> data1 = viewModel != null ? viewModel.getAmountText() : null;
      // registers under local id 1: a change of this LiveData sets bit 0x2
      updateLiveDataRegistration(1, data1);
      String v = data1 != null ? data1.getValue() : null;
      this.amountTv.setText(v);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      LiveData<Spannable> data2 = viewModel != null ? viewModel.getStyledText() : null;
      // registers under local id 2: a change of this LiveData sets bit 0x4
      updateLiveDataRegistration(2, data2);
      Spannable v = data2 != null ? data2.getValue() : null;
      this.descriptionTv.setText(v);
    }
  }
}
