package sharebinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.share.invite.InviteEarningsViewModel;
import tech.prirelix.global.R;

/**
 * The binding of share_invites_earnings_fragment: the views are looked up by id; each LiveData of the model has its own dirty bit.
 */
public class ShareInvitesEarningsFragmentBinding extends ShareInviteEarningsFragmentBinding {

  // one bit per observed LiveData, then one for the model, then one for a full rebind
  private long mDirtyFlags = -1L;

  public ShareInvitesEarningsFragmentBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1
        , (Toolbar) root.findViewById(R.id.toolbar)
        , (TextView) root.findViewById(R.id.countTv)
        , (RecyclerView) root.findViewById(R.id.recyclerView));
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x7L;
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
    if (variable == null || variable instanceof InviteEarningsViewModel) {
      setViewModel((InviteEarningsViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable InviteEarningsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId < 0 || localFieldId >= 1) {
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
    InviteEarningsViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x7L) != 0) {
      LiveData<String> data0 = viewModel != null ? viewModel.getPeopleCountText() : null;
      // registers under local id 0: a change of this LiveData sets bit 0x1
      updateLiveDataRegistration(0, data0);
      String v = data0 != null ? data0.getValue() : null;
      this.countTv.setText(v);
    }
  }
}
