/*
 * Declares the views and model slot of affiliate_how_to_fragment for a generated subclass to fill.
 * The subclass finds the toolbar, tab strip and pager and passes them to the constructor, which
 * stores them as final fields. Both inflate methods give the layout id to DataBindingUtil, which
 * builds the concrete binding registered for that layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.defaults2.PlaceholderViewModel;
import com.google.android.material.tabs.TabLayout;
import tech.prirelix.global.R;

/**
 * Base binding of affiliate_how_to_fragment: the toolbar and the onboarding pages with their tab indicator.
 */
public abstract class AffiliateHowToBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stays null until the subclass's setViewModel stores a model; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected PlaceholderViewModel mViewModel;

  protected AffiliateHowToBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable PlaceholderViewModel viewModel);

  @Nullable
  public PlaceholderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AffiliateHowToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root at once; with false, root only
    // supplies layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.affiliate_how_to_fragment, root, attachToRoot);
  }

  @NonNull
  public static AffiliateHowToBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds the root view itself.
    return DataBindingUtil.inflate(inflater, R.layout.affiliate_how_to_fragment, null, false);
  }
}
