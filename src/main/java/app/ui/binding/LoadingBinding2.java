/*
 * Abstract binding that only holds five views of a loading screen: root layout, icon, action
 * button, progress bar and message text. It declares no variable or binding logic, so callers set
 * state on these views directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.presentation.ui.progress.LottieProgressBar;

public abstract class LoadingBinding2 extends ViewDataBinding {

  @NonNull public final ConstraintLayout root;
  @NonNull public final ImageView icon;
  @NonNull public final Button actionButton;
  @NonNull public final LottieProgressBar progressBar;
  @NonNull public final TextView messageView;

  public LoadingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView icon, Button actionButton, LottieProgressBar progressBar,
      TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon = icon;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.messageView = messageView;
  }
}
