/*
 * Base for a data binding that exposes two LinearLayout panels and a FullScreenEventsViewModel
 * slot. A subclass casts the mapped views into the constructor and implements setViewModel, while
 * getViewModel returns the stored model.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import call.fullscreen.actions.FullScreenEventsViewModel;

public abstract class AudioCallPanelBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setViewModel assigns it; getViewModel returns it unchanged.
   */
  public FullScreenEventsViewModel mViewModel;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public AudioCallPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftPanel, TextView audioCallProgress, TextView audioCallSupport,
      TextView audioCallWitty, LinearLayout rightPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }

  public abstract void setViewModel(FullScreenEventsViewModel viewModel);

  public FullScreenEventsViewModel getViewModel() {
    return mViewModel;
  }
}
