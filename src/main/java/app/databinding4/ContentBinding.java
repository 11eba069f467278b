/*
 * Holds the four views of membership_limit_apply_dialog and its ApplyLimitDialogViewModel, and
 * builds the binding from that layout through DataBindingUtil. ContentBindingImpl takes the views
 * from the root, marks a new model as dirty in setViewModel and reads the model again on each
 * button click, so the model can be replaced after the listeners are attached.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.membership.applylimit.ApplyLimitDialogViewModel;
import tech.prirelix.global.R;

/**
 * Base binding of membership_limit_apply_dialog: the texts of the plan change and its apply and close buttons.
 */
public abstract class ContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageTv;
  @NonNull
  public final TextView proRataTv;
  @NonNull
  public final Button applyButton;
  @NonNull
  public final Button closeButton;

  /**
   * Written by the subclass's setViewModel; while it is null, both buttons ignore clicks and both
   * texts are set to null.
   */
  @Bindable
  protected ApplyLimitDialogViewModel mViewModel;

  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageTv, TextView proRataTv, Button applyButton, Button closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTv = messageTv;
    this.proRataTv = proRataTv;
    this.applyButton = applyButton;
    this.closeButton = closeButton;
  }

  public abstract void setViewModel(@Nullable ApplyLimitDialogViewModel viewModel);

  @Nullable
  public ApplyLimitDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.membership_limit_apply_dialog, root, attachToRoot);
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and the caller must
    // attach the view itself.
    return DataBindingUtil.inflate(inflater, R.layout.membership_limit_apply_dialog, null, false);
  }
}
