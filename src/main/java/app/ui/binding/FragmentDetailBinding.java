/*
 * Base for the detail screen binding that stores nine of the thirteen views its constructor
 * receives. contentContainer, descriptionLabelTv, nestedScrollView and toolbar are accepted but
 * not kept, so subclasses that need them must hold their own references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentDetailBinding extends ViewDataBinding {
  public final TextView titleTv;

  public final TextView subtitleTv;

  public final ImageView iconIv;

  public final FrameLayout addressLayout;

  public final TextView phoneTv;

  public final TextView emailTv;

  public final Button retryBtn;

  public final TextView descriptionTv;

  public final TextView footerTv;

  /**
   * Arguments are positional and several share the TextView type, so a subclass that passes them
   * in another order still compiles but binds the wrong views.
   */
  public FragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
          LinearLayout contentContainer, TextView titleTv, TextView subtitleTv,
          TextView descriptionLabelTv, ImageView iconIv, FrameLayout addressLayout, TextView phoneTv,
          TextView emailTv, NestedScrollView nestedScrollView, Button retryBtn,
          TextView descriptionTv, TextView footerTv, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.subtitleTv = subtitleTv;
    this.iconIv = iconIv;
    this.addressLayout = addressLayout;
    this.phoneTv = phoneTv;
    this.emailTv = emailTv;
    this.retryBtn = retryBtn;
    this.descriptionTv = descriptionTv;
    this.footerTv = footerTv;
  }
}
