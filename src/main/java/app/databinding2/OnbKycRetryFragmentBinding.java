package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.melvizo.MelviZoViewModel;

/**
 * Base binding of the verify-info screen: the two info cards, the start button and the toolbar.
 * The argument order matches the slots cast in OnbKycRetryFragmentBindingImpl.
 */
public abstract class OnbKycRetryFragmentBinding extends ViewDataBinding {

  public final CoordinatorLayout coordinator;

  public final ImageView personalDetailsIv;

  public final Button startIdv;

  public final TextView titleTv;

  public final Toolbar toolbar;

  public final TextView verifyInfoCard1Tv;

  public final TextView verifyInfoCard2Tv;

  protected MelviZoViewModel viewModel;

  public OnbKycRetryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinator, ImageView personalDetailsIv, Button startIdv,
      TextView titleTv, Toolbar toolbar, TextView verifyInfoCard1Tv,
      TextView verifyInfoCard2Tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.personalDetailsIv = personalDetailsIv;
    this.startIdv = startIdv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.verifyInfoCard1Tv = verifyInfoCard1Tv;
    this.verifyInfoCard2Tv = verifyInfoCard2Tv;
  }

  public abstract void setViewModel(MelviZoViewModel viewModel);

  public MelviZoViewModel getViewModel() {
    return viewModel;
  }

  /** The start button, under the name the retry screen reads. */
  public Button getActionButton() {
    return startIdv;
  }

  /** The header image, under the name the retry screen reads. */
  public ImageView getImageView() {
    return personalDetailsIv;
  }
}
