/*
 * Declares the views and model slot of affiliate_intro_fragment; a generated subclass does the
 * view lookup and binding work. Its constructor receives the toolbar, the tab indicator and the
 * intro pager and keeps them as final fields. The static inflate methods send the layout id
 * through DataBindingUtil, which returns the concrete binding tied to that layout.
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
import app.affiliate.intro.AffiliateIntroViewModel;
import com.google.android.material.tabs.TabLayout;
import tech.prirelix.global.R;

/**
 * Base binding of affiliate_intro_fragment: the toolbar and the intro pages with their tab indicator.
 */
public abstract class AffiliateIntroBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * It is null before the subclass's setViewModel runs, and getViewModel returns whatever was
   * stored last.
   */
  @Bindable
  protected AffiliateIntroViewModel mViewModel;

  protected AffiliateIntroBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable AffiliateIntroViewModel viewModel);

  @Nullable
  public AffiliateIntroViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AffiliateIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters and the caller attaches
    // the view later.
    return DataBindingUtil.inflate(inflater, R.layout.affiliate_intro_fragment, root, attachToRoot);
  }

  @NonNull
  public static AffiliateIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root view gets default layout parameters and nothing is attached.
    return DataBindingUtil.inflate(inflater, R.layout.affiliate_intro_fragment, null, false);
  }
}
