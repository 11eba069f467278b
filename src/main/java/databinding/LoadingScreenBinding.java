/*
 * Abstract binding for a loading screen made of a content state container, an animated progress
 * bar and a toolbar, with a QrScannerViewModel that subclasses bind through setViewModel. The
 * three views are stored as final fields assigned once in the constructor.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import tormero.qr.scanner.QrScannerViewModel;
import tech.prirelix.global.presentation.ui.progress.LottieProgressBar;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public abstract class LoadingScreenBinding extends ViewDataBinding {

  public final ContentStateLayout contentState;

  public final LottieProgressBar progressBar;

  public final Toolbar toolbar;

  public QrScannerViewModel viewModel;

  public LoadingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentStateLayout contentState, LottieProgressBar progressBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentState = contentState;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(QrScannerViewModel viewModel);
}
