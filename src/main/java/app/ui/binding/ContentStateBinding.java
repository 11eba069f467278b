/*
 * Base that keeps the content-state layout, a button, an icon and a message view from the inflated
 * layout; subclasses pass them in this parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public abstract class ContentStateBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE = 0x0;

  public final ContentStateLayout contentState;

  public final Button retryBtn;

  public final ImageView iconIv;

  public final TextView messageTv;

  public ContentStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ContentStateLayout contentState, Button retryBtn, ImageView fullscreenIconIv,
          TextView fullscreenMessageTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentState = contentState;
    this.retryBtn = retryBtn;
    // The fullscreen-prefixed parameters are stored under the shorter names iconIv and messageTv.
    this.iconIv = fullscreenIconIv;
    this.messageTv = fullscreenMessageTv;
  }
}
