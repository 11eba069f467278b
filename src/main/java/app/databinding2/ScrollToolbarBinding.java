/*
 * Base binding that holds the app bar, nested scroll view and toolbar of a scrolling layout.
 * CoordinatorScrollBinding supplies these from its bindings array, and i goes to ViewDataBinding
 * as the observed-field count.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ScrollToolbarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;

    public ScrollToolbarBinding(Object obj, View view, int i, AppBarLayout appBarLayout, NestedScrollView nestedScrollView, Toolbar toolbar2) {
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.scrollView = nestedScrollView;
        this.toolbar = toolbar2;
    }
}
