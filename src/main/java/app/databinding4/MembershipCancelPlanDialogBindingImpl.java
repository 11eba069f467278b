/*
 * Binds the confirm and close buttons of membership_cancel_plan_dialog to a
 * CancelPlanDialogViewModel. It observes no LiveData, so its dirty bits only track a model change
 * and a full rebind. The constructor attaches both click listeners once, and each listener reads
 * mViewModel at click time, so a model set or replaced later is reached without any rebind.
 */
package app.databinding4;

import android.view.View;
import android.widget.Button;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.membership.applylimit.CancelPlanDialogViewModel;
import databinding.MembershipCancelPlanDialogBinding;
import kotlin.Unit;
import tech.prirelix.global.R;

/**
 * The binding of membership_cancel_plan_dialog: the views are looked up by id.
 */
public class MembershipCancelPlanDialogBindingImpl extends MembershipCancelPlanDialogBinding {

  // one bit per observed LiveData, then one for the model, then one for a full rebind
  private long mDirtyFlags = -1L;

  /**
   * A local field count of zero means nothing in this layout is observed, so onFieldChange never
   * marks a bit.
   */
  public MembershipCancelPlanDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0
        , (Button) root.findViewById(R.id.confirmButton)
        , (Button) root.findViewById(R.id.closeButton));
    root.setTag(R.id.dataBinding, this);
    this.confirmButton.setOnClickListener(view -> {
      // with no model set, a click does nothing
      CancelPlanDialogViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.cancelPlan();
      }
    });
    this.closeButton.setOnClickListener(view -> {
      // with no model set, a click does nothing
      CancelPlanDialogViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.getCloseEvent().setValue(Unit.INSTANCE);
      }
    });
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x3 sets both the model bit 0x1 and the full rebind bit 0x2.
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
    // The variable id is not checked and null passes, so binding null clears the model and leaves
    // both buttons doing nothing.
    if (variable == null || variable instanceof CancelPlanDialogViewModel) {
      setViewModel((CancelPlanDialogViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable CancelPlanDialogViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields every id fails this test, so the method returns false for any input.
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
      mDirtyFlags = 0;
    }
    CancelPlanDialogViewModel viewModel = mViewModel;
  }
}
