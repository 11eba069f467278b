/*
 * Holds the views of a card layout (icon, close button, logo, front and back frames inside a
 * CardView) together with a bound PriteFenViewModel item, and leaves setItem for subclasses to
 * bind that item to those views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.hero.menu.PriteFenViewModel;

public abstract class AbstractCardBinding extends ViewDataBinding
{
    /**
     * Not final, unlike the view references, so the bound item can change after construction while
     * the views stay fixed.
     */
    public PriteFenViewModel item;
    public final ImageView icon;
    public final ImageButton closeButton;
    public final ImageView logo;
    public final FrameLayout frontLayout;
    public final FrameLayout backLayout;
    public final CardView cardView;
    
    /**
     * Passes the binding component, root view and count of observed fields on to ViewDataBinding,
     * then keeps the child views it is given.
     */
    public AbstractCardBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView icon, final ImageButton closeButton, final ImageView logo, final FrameLayout frontLayout, final FrameLayout backLayout, final CardView cardView) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.closeButton = closeButton;
        this.logo = logo;
        this.frontLayout = frontLayout;
        this.backLayout = backLayout;
        this.cardView = cardView;
    }
    
    public abstract void setItem(final PriteFenViewModel item);
}
