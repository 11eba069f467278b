package app.databinding4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import app.ui.binding6.ViewBindings;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import membership.topup.ConfirmClickedContinuation;
import membership.topup.TopupSuccessViewModel;
import tech.prirelix.global.R;

/**
 * The binding of membership_topup_success_fragment: the views are looked up by id; each LiveData of the model has its own dirty bit.
 */
public class MembershipTopupSuccessFragmentBindingImpl extends MembershipTopupSuccessFragmentBinding {

  // one bit per observed LiveData, then one for the model, then one for a full rebind
  private long mDirtyFlags = -1L;

  public MembershipTopupSuccessFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 2
        , (Toolbar) root.findViewById(R.id.toolbar)
        , (TextView) root.findViewById(R.id.descriptionTv)
        , (Button) root.findViewById(R.id.applyButton)
        , (Button) root.findViewById(R.id.topUpButton)
        , (Button) root.findViewById(R.id.closeButton));
    root.setTag(R.id.dataBinding, this);
    this.applyButton.setOnClickListener(view -> {
      // with no model set, a click does nothing
      TopupSuccessViewModel viewModel = mViewModel;
      if (viewModel != null) {
        // the chosen option is subscribed, then the screen closes
        viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getDispatchers(), true, null, null, null, new ConfirmClickedContinuation(viewModel));
      }
    });
    this.topUpButton.setOnClickListener(view -> {
      // with no model set, a click does nothing
      TopupSuccessViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.getNavigateToTopUpEvent().setValue(Unit.INSTANCE);
      }
    });
    this.closeButton.setOnClickListener(view -> {
      // with no model set, a click does nothing
      TopupSuccessViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.getDismissEvent().setValue(Unit.INSTANCE);
      }
    });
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
    if (variable == null || variable instanceof TopupSuccessViewModel) {
      setViewModel((TopupSuccessViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable TopupSuccessViewModel viewModel) {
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
    TopupSuccessViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0xdL) != 0) {
      LiveData<String> data0 = viewModel != null ? viewModel.getDescriptionText() : null;
      // registers under local id 0: a change of this LiveData sets bit 0x1
      updateLiveDataRegistration(0, data0);
      String v = data0 != null ? data0.getValue() : null;
      this.descriptionTv.setText(v);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      LiveData<Boolean> data1 = viewModel != null ? viewModel.isEnoughFeature() : null;
      // registers under local id 1: a change of this LiveData sets bit 0x2
      updateLiveDataRegistration(1, data1);
      Boolean v = data1 != null ? data1.getValue() : null;
      ViewBindings.setVisibleOrGone(this.applyButton, v); ViewBindings.setVisibleOrGone(this.topUpButton, v == null || !v);
    }
  }
}
