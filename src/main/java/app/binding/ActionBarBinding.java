/*
 * Holds the views of an exchange confirmation screen built from a coordinator layout, app bar,
 * toolbar and scroll view, together with an ExchangeConfirmViewModel variable. A concrete subclass
 * supplies setItem and the rebind logic, while this class only keeps the view references.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import exchange.confirm.ExchangeConfirmViewModel;

public abstract class ActionBarBinding extends ViewDataBinding  {

    /**
     * Left mutable, unlike the view fields, because setItem is the abstract entry point through
     * which the variable is replaced.
     */
    public ExchangeConfirmViewModel item;
    public final TextView titleView;
    public final TextView subtitleView;
    public final Button actionButton;
    public final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;

    /**
     * Passes the binding component, root view and observed-field count to ViewDataBinding. It then
     * keeps the title, subtitle, action button, coordinator layout and toolbar as final fields.
     */
    public ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , TextView headerView
        , TextView titleView
        , ImageView iconView
        , TextView subtitleView
        , Button actionButton
        , NestedScrollView scrollView
        , CoordinatorLayout coordinatorLayout
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }

    public abstract void setItem(ExchangeConfirmViewModel item);

}
