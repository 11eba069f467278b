/*
 * A concrete subclass finds the views of share_main_fragment and passes them to the constructor in
 * its parameter order. It also implements setViewModel and runs the bindings. The screen's code
 * reads the public view fields directly.
 */
package sharebinding;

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
import app.share.invite.ShareViewModel;
import tech.prirelix.global.R;

/**
 * Base binding of share_main_fragment: the invite link with its copy and share buttons, the onboarded friends and the way to the earnings list.
 */
public abstract class ShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView linkTv;
  @NonNull
  public final Button copyButton;
  @NonNull
  public final Button shareButton;
  @NonNull
  public final TextView onboardedTv;
  @NonNull
  public final Button invitesButton;

  @Bindable
  protected ShareViewModel mViewModel;

  protected ShareBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleTv, Toolbar toolbar, TextView linkTv, Button copyButton, Button shareButton, TextView onboardedTv, Button invitesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.linkTv = linkTv;
    this.copyButton = copyButton;
    this.shareButton = shareButton;
    this.onboardedTv = onboardedTv;
    this.invitesButton = invitesButton;
  }

  public abstract void setViewModel(@Nullable ShareViewModel viewModel);

  @Nullable
  public ShareViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate returns the binding registered for this layout id. When attachToRoot
    // is true, the inflated view is also added to root.
    return DataBindingUtil.inflate(inflater, R.layout.share_main_fragment, root, attachToRoot);
  }

  @NonNull
  public static ShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a parent's layout params,
    // and the caller must add it itself.
    return DataBindingUtil.inflate(inflater, R.layout.share_main_fragment, null, false);
  }
}
