/*
 * Abstract binding for a screen built from a toolbar, a phone input with a flag image, a label, a
 * title, and confirm, next and close controls. It holds a QuaviViaViewModel for a subclass to
 * bind. The constructor receives every mapped view but keeps only the eight exposed as fields;
 * appBarLayout, bottomBarrier, contentArea and textView are not stored.
 */
package app.ui.binding8;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import quavivia.QuaviViaViewModel;
import tech.prirelix.global.presentation.ui.widget.PhoneInputView;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull public final Button confirmButton;

  @NonNull public final ImageView closeImage;

  @NonNull public final ImageView flagImage;

  @NonNull public final TextView labelView;

  @NonNull public final Button nextButton;

  @NonNull public final PhoneInputView phoneInput;

  @NonNull public final Toolbar toolbar;

  @NonNull public final TextView titleText;

  /**
   * Assigned by implementations of setViewModel; nothing in this class reads it.
   */
  public QuaviViaViewModel viewModel;

  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Barrier bottomBarrier, NestedScrollView contentArea,
      Button confirmButton, TextView labelView, PhoneInputView phoneInput, Button nextButton,
      ImageView closeImage, TextView textView, Toolbar toolbar, ImageView flagImage,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.phoneInput = phoneInput;
    this.nextButton = nextButton;
    this.closeImage = closeImage;
    this.labelView = labelView;
    this.toolbar = toolbar;
    this.flagImage = flagImage;
  }

  public abstract void setViewModel(@Nullable QuaviViaViewModel vm);
}
