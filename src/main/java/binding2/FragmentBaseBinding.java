/*
 * Abstract base for a data-binding class that holds six views and an AboutUsViewModel; subclasses
 * pass the views to the constructor and implement setViewModel.
 */
package binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.aboutus.AboutUsViewModel;

public abstract class FragmentBaseBinding extends ViewDataBinding {
    /**
     * Not final: subclass setViewModel assigns it, and it is read later when clicks arrive, so it
     * can be null before then.
     */
    public AboutUsViewModel viewModel;
    public final ImageView backImage;
    public final ImageView closeImage;
    public final ImageView contentImage;
    public final ImageView logoImage;
    public final Toolbar toolbar;
    public final TextView versionText;

    /**
     * appBar and contentLayout are accepted but not kept in fields; localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    public FragmentBaseBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, TextView versionText, NestedScrollView contentLayout, ImageView logoImage, ImageView backImage, ImageView closeImage, Toolbar toolbar, ImageView contentImage) {
        super(bindingComponent, root, localFieldCount);
        this.versionText = versionText;
        this.logoImage = logoImage;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.toolbar = toolbar;
        this.contentImage = contentImage;
    }

    public abstract void setViewModel(AboutUsViewModel viewModel);
}
