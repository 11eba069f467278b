package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import app.cashback.redeem.CashbackTransferViewModel;
import app.ui.binding6.AmountBindings;
import databinding.RedeemSuccessBinding;
import tech.prirelix.global.R;
import tech.prirelix.global.domain.entity.money.Amount;

/**
 * The binding of cashback_redeem_success_dialog: the views are looked up by id; each LiveData of the model has its own dirty bit.
 */
public class CashbackRedeemSuccessDialogBinding extends RedeemSuccessBinding {

  // one bit per observed LiveData, then one for the model, then one for a full rebind
  private long mDirtyFlags = -1L;

  public CashbackRedeemSuccessDialogBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 2
        , (TextView) root.findViewById(R.id.amountTv)
        , (TextView) root.findViewById(R.id.messageTv)
        , (Button) root.findViewById(R.id.button));
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0xfL;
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
    if (variable == null || variable instanceof CashbackTransferViewModel) {
      setViewModel((CashbackTransferViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable CashbackTransferViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId < 0 || localFieldId >= 2) {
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
    CashbackTransferViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0xdL) != 0) {
      LiveData<Amount> data0 = viewModel != null ? viewModel.getAmount() : null;
      // registers under local id 0: a change of this LiveData sets bit 0x1
      updateLiveDataRegistration(0, data0);
      Amount v = data0 != null ? data0.getValue() : null;
      AmountBindings.bindAmount(this.amountTv, v);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      LiveData<String> data1 = viewModel != null ? viewModel.getTransferMessage() : null;
      // registers under local id 1: a change of this LiveData sets bit 0x2
      updateLiveDataRegistration(1, data1);
      String v = data1 != null ? data1.getValue() : null;
      this.messageTv.setText(v);
    }
  }
}
