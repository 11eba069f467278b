/*
 * Abstract data-binding base for the privacy policy layout. It exposes the toolbar, agreeText and
 * riskText views and the PrivacyPolicyViewModel variable. Its static inflate helpers return the
 * concrete binding that DataBindingUtil picks for the layout.
 */
package cryptobinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import provider.factory.PrivacyPolicyViewModel;
import tech.prirelix.global.R;

/**
 * Base binding of privacy_policy_fragment: the toolbar and the two statement texts whose links the fragment makes clickable.
 */
public abstract class PrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView agreeText;
  @NonNull
  public final TextView riskText;

  /**
   * Holds whatever setViewModel last stored; getViewModel reads it back, and it is null before the
   * first set.
   */
  @Bindable
  protected PrivacyPolicyViewModel mViewModel;

  /**
   * The three views arrive already found; PrivacyPolicyFragmentBinding passes zero observed
   * fields.
   */
  protected PrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, TextView agreeText, TextView riskText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.agreeText = agreeText;
    this.riskText = riskText;
  }

  public abstract void setViewModel(@Nullable PrivacyPolicyViewModel viewModel);

  @Nullable
  public PrivacyPolicyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.privacy_policy_fragment, root, attachToRoot);
  }

  @NonNull
  public static PrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root layout params are ignored and the view is returned unattached.
    return DataBindingUtil.inflate(inflater, R.layout.privacy_policy_fragment, null, false);
  }
}
