/*
 * Abstract binding for the slide-menu sheet. It holds the dim view, three icons, the content
 * layout and the scroll view. The ValriRaViewModel slot is filled by a subclass through
 * setViewModel and read on every binding pass and click.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.valrira.ValriRaViewModel;

public abstract class MeSectionSlideMenuBottomSheetBinding extends ViewDataBinding {

  /**
   * Stays null until setViewModel runs. While it is null the subclass binds default values and
   * ignores clicks.
   */
  public ValriRaViewModel mViewModel;

  @NonNull public final View bottomSheetDim;
  @NonNull public final ImageView firstIcon;
  @NonNull public final ImageView secondIcon;
  @NonNull public final ImageView thirdIcon;
  @NonNull public final LinearLayout contentLayout;
  @NonNull public final NestedScrollView scrollView;

  /**
   * The parameter order follows the subclass's bindings array, so the two must be changed
   * together.
   */
  public MeSectionSlideMenuBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSheetDim, ImageView firstIcon, ImageView itemArrowImg, TextView itemDescriptionTv,
      ImageView itemIconIv, TextView itemTitleTv, ImageView secondIcon, ImageView thirdIcon,
      View valriRaMinimizeV, LinearLayout contentLayout, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetDim = bottomSheetDim;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
  }

  public abstract void setViewModel(@Nullable ValriRaViewModel viewModel);
}
