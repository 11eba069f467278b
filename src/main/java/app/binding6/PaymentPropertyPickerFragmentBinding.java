/*
 * Abstract binding for a picker screen built around a MotionLayout. It keeps final references to
 * the app bar, two icons, the MotionLayout, a ContentStateLayout, an action button, a list, a
 * search field and the toolbar, plus a PaymentPropertyPickerViewModel in mViewModel. No binding
 * logic runs here: a subclass passes the views in and implements setViewModel.
 */
package app.binding6;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.payment.picker.PaymentPropertyPickerViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public abstract class PaymentPropertyPickerFragmentBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final MotionLayout motionLayout;

  public final ContentStateLayout stateLayout;

  public final Button actionButton;

  public final RecyclerView recyclerView;

  public final EditText searchInput;

  public final Toolbar toolbar;

  public PaymentPropertyPickerViewModel mViewModel;

  public PaymentPropertyPickerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView leftIcon, ImageView rightIcon, MotionLayout motionLayout,
      ContentStateLayout stateLayout, LinearLayout content, Button actionButton,
      RecyclerView recyclerView, EditText searchInput, Toolbar toolbar) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.motionLayout = motionLayout;
    this.stateLayout = stateLayout;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(PaymentPropertyPickerViewModel viewModel);
}
