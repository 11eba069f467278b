/*
 * Declares the sixteen views of the car booking route screen and its ActionViewModel slot, with no
 * lookup or binding logic of its own. A subclass supplies the views to the public constructor,
 * which stores them as final fields in the given order, and implements setViewModel. getViewModel
 * only reads back the stored field.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.carbooking.ActionViewModel;

/**
 * Base binding of the car booking route screen (layout with the route, the sliders and the
 * content state). The argument order matches the slots cast in RouteDetailBindingImpl.
 */
public abstract class RouteDetailBinding extends ViewDataBinding {

  public final ImageView bottomDotIv;

  public final TextView primaryLabelTv;

  public final ImageView statusIconIv;

  public final TextView titleTv;

  public final LinearLayout routeDetailsLayout;

  public final TextView destinationLabelTv;

  public final TextView actionLabelTv;

  public final ConstraintLayout destinationView;

  public final LinearLayout routeInfoLayout;

  public final FrameLayout backButtonLayout;

  /**
   * A plain View, used as a shape rather than a widget.
   */
  public final View routeV;

  /**
   * Also a plain View, with no type of its own.
   */
  public final View spacingV;

  public final TextView startLabelTv;

  public final TextView errorMessageTv;

  public final Toolbar toolbar;

  public final ImageView topDotIv;

  protected ActionViewModel mViewModel;

  /**
   * The views are stored exactly as passed, with no null checks. Several parameters share a type,
   * such as eight TextViews and three ImageViews, so an argument placed in the wrong position
   * still compiles.
   */
  public RouteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomDotIv, TextView primaryLabelTv, ImageView statusIconIv, TextView titleTv,
      LinearLayout routeDetailsLayout, TextView destinationLabelTv, TextView actionLabelTv,
      ConstraintLayout destinationView, LinearLayout routeInfoLayout,
      FrameLayout backButtonLayout, View routeV, View spacingV, TextView startLabelTv,
      TextView errorMessageTv, Toolbar toolbar, ImageView topDotIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDotIv = bottomDotIv;
    this.primaryLabelTv = primaryLabelTv;
    this.statusIconIv = statusIconIv;
    this.titleTv = titleTv;
    this.routeDetailsLayout = routeDetailsLayout;
    this.destinationLabelTv = destinationLabelTv;
    this.actionLabelTv = actionLabelTv;
    this.destinationView = destinationView;
    this.routeInfoLayout = routeInfoLayout;
    this.backButtonLayout = backButtonLayout;
    this.routeV = routeV;
    this.spacingV = spacingV;
    this.startLabelTv = startLabelTv;
    this.errorMessageTv = errorMessageTv;
    this.toolbar = toolbar;
    this.topDotIv = topDotIv;
  }

  /**
   * The subclass decides how the model is stored and when the views are refreshed.
   */
  public abstract void setViewModel(ActionViewModel viewModel);

  public ActionViewModel getViewModel() {
    return mViewModel;
  }
}
