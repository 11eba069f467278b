/*
 * Base for the card binding that keeps only the userCardView argument, as rootLayout, from the
 * views its constructor receives. The three image views are accepted but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {
  public static final int DEFAULT_STATE = 0x0;

  public final ConstraintLayout rootLayout;

  public CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ImageView cardEmptyIconIv, ImageView cardVirtualIv, ConstraintLayout userCardView,
          ImageView wittyLogoIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = userCardView;
  }
}
