/*
 * Declares the typed view references and the CallViewModel slot for a call screen binding. A
 * subclass casts each view out of its mapped view array, hands it to the constructor, and reads
 * mViewModel when binding values and handling clicks.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import callmenu.CallViewModel;

public abstract class AudioCallScreenBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setViewModel stores a model; no getter is declared here, so readers
   * use the field.
   */
  public CallViewModel mViewModel;

  public final ConstraintLayout callOffer;

  public final ImageView btnCallCancel;

  public final ImageView btnCallHangup;

  public final ImageView btnCallMute;

  public final ImageView btnCallPlay;

  public final ImageView btnPermissions;

  public final ConstraintLayout layoutCallBottom;

  public final IndicatorView permissionsInV;

  public final ViewPager2 permissionsVp;

  public final CardView hintCard;

  public final FrameLayout rootLayout;

  public final Toolbar toolbar;

  public final ImageView toolbarFlip;

  /**
   * Every argument arrives cast from a slot of the subclass's mapped view array, so a layout
   * change that alters a view's type fails with a ClassCastException when the binding is
   * constructed.
   */
  public AudioCallScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout callOffer, TextView audioCallProgress, TextView audioCallSupport,
      TextView audioCallWitty, ImageView btnCallCancel, ImageView btnCallHangup,
      ImageView btnCallMute, ImageView btnCallPlay, ImageView btnPermissions,
      ConstraintLayout layoutCallBottom, IndicatorView permissionsInV, ViewPager2 permissionsVp,
      CardView hintCard, FrameLayout rootLayout, Toolbar toolbar, ImageView toolbarFlip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callOffer = callOffer;
    this.btnCallCancel = btnCallCancel;
    this.btnCallHangup = btnCallHangup;
    this.btnCallMute = btnCallMute;
    this.btnCallPlay = btnCallPlay;
    this.btnPermissions = btnPermissions;
    this.layoutCallBottom = layoutCallBottom;
    this.permissionsInV = permissionsInV;
    this.permissionsVp = permissionsVp;
    this.hintCard = hintCard;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.toolbarFlip = toolbarFlip;
  }

  public abstract void setViewModel(CallViewModel viewModel);
}
