/*
 * Abstract base for a route screen's binding. The constructor forwards component, root and
 * observed-field count to ViewDataBinding and keeps the views that subclasses bind as public final
 * fields. The bound view model lives in mViewModel for getViewModel to return.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.tormero.observer.DriverViewModel;

public abstract class RouteBaseBinding extends ViewDataBinding {
  public final LinearLayout containerLl;

  public final Button primaryBtn;

  public final TextView messageTv;

  public final ImageView iconIv;

  public final TextView originLabelTv;

  public final TextView titleTv;

  public final Button secondaryBtn;

  public final ConstraintLayout routeContainer;

  public final TextView subtitleTv;

  public final TextView detailsTv;

  public final Toolbar toolbar;

  /**
   * Written through a subclass's setViewModel and null until one is bound.
   */
  public DriverViewModel mViewModel;

  /**
   * The arguments are positional. Swapping two of the same type still compiles but wires the wrong
   * view to a field.
   */
  public RouteBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLl, Button primaryBtn, ImageView bottomDotIv, TextView messageTv,
      ImageView iconIv, TextView originLabelTv, TextView destinationLabelTv, TextView titleTv,
      Button secondaryBtn, ConstraintLayout routeContainer, TextView subtitleTv, View routeV,
      View spacingV, TextView startLabelTv, TextView detailsTv, Toolbar toolbar,
      ImageView topDotIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLl = containerLl;
    this.primaryBtn = primaryBtn;
    this.messageTv = messageTv;
    this.iconIv = iconIv;
    this.originLabelTv = originLabelTv;
    this.titleTv = titleTv;
    this.secondaryBtn = secondaryBtn;
    this.routeContainer = routeContainer;
    this.subtitleTv = subtitleTv;
    this.detailsTv = detailsTv;
    this.toolbar = toolbar;
  }

  /**
   * An implementation must store the argument in mViewModel, since getViewModel returns that
   * field.
   */
  public abstract void setViewModel(DriverViewModel viewModel);

  public DriverViewModel getViewModel() {
    return mViewModel;
  }
}
