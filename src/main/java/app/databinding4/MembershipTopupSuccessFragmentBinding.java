/*
 * Holds the toolbar, description text and the apply, top-up and close buttons of
 * membership_topup_success_fragment, with a TopupSuccessViewModel. The inflate factories build the
 * binding from that layout through DataBindingUtil. MembershipTopupSuccessFragmentBindingImpl then
 * observes the model's description text and isEnoughFeature, showing applyButton when that value
 * is true and topUpButton when it is false or null.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import membership.topup.TopupSuccessViewModel;
import tech.prirelix.global.R;

/**
 * Base binding of membership_topup_success_fragment: whether the balance now covers the fee, with the way on to applying the plan or to another top-up.
 */
public abstract class MembershipTopupSuccessFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView descriptionTv;
  @NonNull
  public final Button applyButton;
  @NonNull
  public final Button topUpButton;
  @NonNull
  public final Button closeButton;

  /**
   * Null until setViewModel runs; the button listeners read it at click time and do nothing while
   * it is null.
   */
  @Bindable
  protected TopupSuccessViewModel mViewModel;

  protected MembershipTopupSuccessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, TextView descriptionTv, Button applyButton, Button topUpButton, Button closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.descriptionTv = descriptionTv;
    this.applyButton = applyButton;
    this.topUpButton = topUpButton;
    this.closeButton = closeButton;
  }

  public abstract void setViewModel(@Nullable TopupSuccessViewModel viewModel);

  @Nullable
  public TopupSuccessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MembershipTopupSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view.
    return DataBindingUtil.inflate(inflater, R.layout.membership_topup_success_fragment, root, attachToRoot);
  }

  @NonNull
  public static MembershipTopupSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToRoot false.
    return DataBindingUtil.inflate(inflater, R.layout.membership_topup_success_fragment, null, false);
  }
}
