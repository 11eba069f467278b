package app.databinding4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import app.membership.applylimit.ApplyLimitDialogViewModel;
import app.membership.applylimit.ContinueClickedCoroutine;
import kotlin.Unit;
import tech.prirelix.global.R;

/**
 * The binding of membership_limit_apply_dialog: the views are looked up by id; each LiveData of the model has its own dirty bit.
 */
public class ContentBindingImpl extends ContentBinding {

  // one bit per observed LiveData, then one for the model, then one for a full rebind
  private long mDirtyFlags = -1L;

  public ContentBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 2
        , (TextView) root.findViewById(R.id.messageTv)
        , (TextView) root.findViewById(R.id.proRataTv)
        , (Button) root.findViewById(R.id.applyButton)
        , (Button) root.findViewById(R.id.closeButton));
    root.setTag(R.id.dataBinding, this);
    this.applyButton.setOnClickListener(view -> {
      // with no model set, a click does nothing
      ApplyLimitDialogViewModel viewModel = mViewModel;
      if (viewModel != null) {
        // the balance is checked first: enough for the pro-rata fee applies, less asks for a top-up
        viewModel.getJobs().launch("continue", ViewModelKt.getViewModelScope(viewModel),
            continuation -> new ContinueClickedCoroutine(viewModel).invoke(continuation));
      }
    });
    this.closeButton.setOnClickListener(view -> {
      // with no model set, a click does nothing
      ApplyLimitDialogViewModel viewModel = mViewModel;
      if (viewModel != null) {
        viewModel.getCloseEvent().setValue(Unit.INSTANCE);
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
    if (variable == null || variable instanceof ApplyLimitDialogViewModel) {
      setViewModel((ApplyLimitDialogViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ApplyLimitDialogViewModel viewModel) {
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
    ApplyLimitDialogViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0xdL) != 0) {
      LiveData<String> data0 = viewModel != null ? viewModel.getMessageText() : null;
      // registers under local id 0: a change of this LiveData sets bit 0x1
      updateLiveDataRegistration(0, data0);
      String v = data0 != null ? data0.getValue() : null;
      this.messageTv.setText(v);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      LiveData<String> data1 = viewModel != null ? viewModel.getProRataText() : null;
      // registers under local id 1: a change of this LiveData sets bit 0x2
      updateLiveDataRegistration(1, data1);
      String v = data1 != null ? data1.getValue() : null;
      this.proRataTv.setText(v);
    }
  }
}
