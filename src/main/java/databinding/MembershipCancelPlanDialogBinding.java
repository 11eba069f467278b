/*
 * Declares the confirm and close buttons and the model slot of membership_cancel_plan_dialog. The
 * generated subclass passes the two buttons to the constructor and supplies setViewModel. Both
 * inflate methods resolve the concrete binding through DataBindingUtil by this layout id, one into
 * an optional parent and one standalone.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.membership.applylimit.CancelPlanDialogViewModel;
import tech.prirelix.global.R;

/**
 * Base binding of membership_cancel_plan_dialog: the confirm and close buttons of the cancel-plan dialog.
 */
public abstract class MembershipCancelPlanDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;
  @NonNull
  public final Button closeButton;

  /**
   * Holds the model most recently stored by the subclass's setViewModel, or null before that.
   */
  @Bindable
  protected CancelPlanDialogViewModel mViewModel;

  /**
   * The two buttons share one type, so their order in the call decides which one becomes
   * confirmButton.
   */
  protected MembershipCancelPlanDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, Button closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.closeButton = closeButton;
  }

  public abstract void setViewModel(@Nullable CancelPlanDialogViewModel viewModel);

  @Nullable
  public CancelPlanDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MembershipCancelPlanDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated dialog view to root; false uses root only for layout
    // parameters.
    return DataBindingUtil.inflate(inflater, R.layout.membership_cancel_plan_dialog, root, attachToRoot);
  }

  @NonNull
  public static MembershipCancelPlanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.membership_cancel_plan_dialog, null, false);
  }
}
