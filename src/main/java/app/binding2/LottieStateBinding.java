/*
 * Keeps the six stored view references as final fields, set once by the constructor from the view
 * array the subclass maps. The local field count passed up sizes the observer slots the subclass
 * registers.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import zalleren.ZalleRenViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

/**
 * Holds the view references and the ZalleRenViewModel variable for the animated info-state
 * layout; LottieActionBindingImpl does the binding.
 */
public abstract class LottieStateBinding extends ViewDataBinding {
  public final LottieAnimationView lottieView;

  public final ContentStateLayout contentStateLayout;

  public final ConstraintLayout rootView;

  public final Button retryButton;

  public final TextView titleText;

  public final Toolbar toolbar;

  /**
   * Read by the subclass on every bind, click and retry; it is null until setViewModel runs.
   */
  public ZalleRenViewModel mViewModel;

  public LottieStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieView, ContentStateLayout contentStateLayout,
      ConstraintLayout rootView, Button retryButton, TextView titleText, TextView titleTv,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
    this.contentStateLayout = contentStateLayout;
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(ZalleRenViewModel viewModel);
}
