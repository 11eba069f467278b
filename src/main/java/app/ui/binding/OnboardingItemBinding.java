/*
 * Base for an onboarding row that keeps the icon, title and subtitle views and the four variables
 * the subclass reads in its binding pass and click handler. The arrow and background views are
 * accepted but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.landing2.ActionModel;

public abstract class OnboardingItemBinding extends ViewDataBinding {

  public final ImageView iconIv;

  public final TextView titleTv;

  public final TextView subtitleTv;

  /**
   * The public variable fields change no dirty bits when assigned directly; the abstract setters
   * are the path that triggers a rebind.
   */
  public Integer iconRes;

  public ActionModel action;

  public String subtitle;

  public String title;

  public OnboardingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ImageView continueOnboardingArrowIv, View continueOnboardingBg,
          ImageView onboardingItemIcon, TextView onboardingItemTitle,
          TextView onboardingItemSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIv = onboardingItemIcon;
    this.titleTv = onboardingItemTitle;
    this.subtitleTv = onboardingItemSubtitle;
  }

  public abstract void setIconRes(Integer iconRes);

  public abstract void setAction(ActionModel action);

  public abstract void setSubtitle(String subtitle);

  public abstract void setTitle(String title);
}
