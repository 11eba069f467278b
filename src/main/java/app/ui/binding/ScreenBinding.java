/*
 * Base for a screen binding that holds a divider, title and subtitle views, a content-state
 * layout, two OnboardingItemBinding rows, a PointsBinding, and a LandingPageViewModel set through
 * the abstract setState. The firstIcon, secondIcon and thirdIcon image views and the scroll view
 * are accepted by the constructor but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.landing2.LandingPageViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public abstract class ScreenBinding extends ViewDataBinding {

  public final View dividerView;

  public final TextView titleTv;

  public final TextView subtitleTv;

  public final ContentStateLayout contentState;

  public final OnboardingItemBinding firstItem;

  public final OnboardingItemBinding secondItem;

  public final PointsBinding thirdItem;

  /**
   * Assigning state directly marks nothing dirty; subclasses receive it through setState.
   */
  public LandingPageViewModel state;

  public ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
          View divider, ImageView firstIcon, ImageView secondIcon, TextView titleTv,
          TextView subtitleTv, ContentStateLayout contentState, OnboardingItemBinding firstItem,
          OnboardingItemBinding secondItem, PointsBinding thirdItem, NestedScrollView scrollView,
          ImageView thirdIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = divider;
    this.titleTv = titleTv;
    this.subtitleTv = subtitleTv;
    this.contentState = contentState;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

  public abstract void setState(LandingPageViewModel state);
}
