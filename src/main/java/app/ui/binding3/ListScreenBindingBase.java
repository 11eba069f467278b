/*
 * Abstract binding base for a collapsing-toolbar list screen. It keeps the list and toolbar views,
 * holds the NotificationsViewModel that a subclass binds, and leaves setViewModel to that
 * subclass.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.notifications.nav.NotificationsViewModel;

public abstract class ListScreenBindingBase extends ViewDataBinding {

    public final RecyclerView list;

    /**
     * Null until the subclass setViewModel writes it; read on each bind and retry.
     */
    public NotificationsViewModel viewModel;

    public final Toolbar toolbar;

    /**
     * The app bar, the empty-state scroll view and the collapsing toolbar are accepted to match
     * the layout but are not stored.
     */
    public ListScreenBindingBase(Object component, View view, int int1, AppBarLayout appBarLayout,
                                 NestedScrollView emptyVg, RecyclerView list, Toolbar toolbar, CollapsingToolbarLayout collapsingToolbarLayout)
    {
        super(component, view, int1);
        this.list = list;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel( NotificationsViewModel viewModel);
}
