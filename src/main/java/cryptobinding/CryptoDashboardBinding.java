/*
 * Abstract data-binding base for the crypto dashboard layout. It holds the toolbar and the
 * PlaceholderViewModel variable and offers static inflate helpers. A concrete subclass looks up
 * the views and implements setViewModel.
 */
package cryptobinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.defaults2.PlaceholderViewModel;
import tech.prirelix.global.R;

/**
 * Base binding of crypto_dashboard_fragment: the crypto wallet dashboard with its toolbar.
 */
public abstract class CryptoDashboardBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected PlaceholderViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks;
   * CryptoDashboardFragmentBinding passes zero.
   */
  protected CryptoDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable PlaceholderViewModel viewModel);

  @Nullable
  public PlaceholderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * DataBindingUtil picks the concrete binding for this layout and returns it as this type.
   */
  @NonNull
  public static CryptoDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.crypto_dashboard_fragment, root, attachToRoot);
  }

  @NonNull
  public static CryptoDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the layout's root are not applied and the view stays
    // unattached.
    return DataBindingUtil.inflate(inflater, R.layout.crypto_dashboard_fragment, null, false);
  }
}
