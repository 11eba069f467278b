package sharebinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import app.share.invite.ShareViewModel;
import app.ui.binding6.ViewBindings;
import kotlin.Unit;
import tech.prirelix.global.R;

/**
 * The binding of share_main_fragment: the views are looked up by id; each LiveData of the model has its own dirty bit.
 */
public class ShareMainFragmentBinding extends ShareBinding {

  // one bit per observed LiveData, then one for the model, then one for a full rebind
  private long mDirtyFlags = -1L;

  public ShareMainFragmentBinding(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 3
        , (TextView) root.findViewById(R.id.titleTv)
        , (Toolbar) root.findViewById(R.id.toolbar)
        , (TextView) root.findViewById(R.id.linkTv)
        , (Button) root.findViewById(R.id.copyButton)
        , (Button) root.findViewById(R.id.shareButton)
        , (TextView) root.findViewById(R.id.onboardedTv)
        , (Button) root.findViewById(R.id.invitesButton));
    root.setTag(R.id.dataBinding, this);
    this.copyButton.setOnClickListener(view -> {
      // with no model set, a click does nothing
      ShareViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.getCopyLinkEvent().setValue(viewModel.getShareLink().getValue());
      }
    });
    this.shareButton.setOnClickListener(view -> {
      // with no model set, a click does nothing
      ShareViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.getShareTextEvent().setValue(viewModel.getShareLink().getValue());
      }
    });
    this.invitesButton.setOnClickListener(view -> {
      // with no model set, a click does nothing
      ShareViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.getNavigateEvent().setValue(Unit.INSTANCE);
      }
    });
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
    if (variable == null || variable instanceof ShareViewModel) {
      setViewModel((ShareViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ShareViewModel viewModel) {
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
    ShareViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x19L) != 0) {
      LiveData<String> data0 = viewModel != null ? viewModel.getShareLink() : null;
      // registers under local id 0: a change of this LiveData sets bit 0x1
      updateLiveDataRegistration(0, data0);
      String v = data0 != null ? data0.getValue() : null;
      this.linkTv.setText(v);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      LiveData<String> data1 = viewModel != null ? viewModel.getOnboardedText() : null;
      // registers under local id 1: a change of this LiveData sets bit 0x2
      updateLiveDataRegistration(1, data1);
      String v = data1 != null ? data1.getValue() : null;
      this.onboardedTv.setText(v);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      LiveData<Boolean> data2 = viewModel != null ? viewModel.getHasOnboarded() : null;
      // registers under local id 2: a change of this LiveData sets bit 0x4
      updateLiveDataRegistration(2, data2);
      Boolean v = data2 != null ? data2.getValue() : null;
      ViewBindings.setVisibleOrGone(this.invitesButton, v);
    }
  }
}
