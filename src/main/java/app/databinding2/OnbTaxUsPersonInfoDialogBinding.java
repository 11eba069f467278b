/*
 * Abstract binding that only exposes three views of a dialog layout: its AppBarLayout, the
 * NestedScrollView holding the content, and the Toolbar. It declares no variables or setters.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class OnbTaxUsPersonInfoDialogBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final NestedScrollView scrollContainer;
    public final Toolbar toolbar;

    public OnbTaxUsPersonInfoDialogBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, NestedScrollView scrollContainer, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.scrollContainer = scrollContainer;
        this.toolbar = toolbar;
    }

}
