/*
 * Abstract base for the swipe row binding. It keeps the action button, icon, swipe layout and two
 * text views, and holds the item state that the subclass binds through setViewModel.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;

import notifications.list.NotificationItemState;

public abstract class SwipeItemBindingBase extends ViewDataBinding {

    public final Button actionButton;

    /**
     * Null until setViewModel; the subclass reads it on every bind and click and checks it for
     * null.
     */
    public NotificationItemState viewModel;

    public final ImageView icon;

    public final SwipeLayout swipeLayout;

    public final TextView subtitle;

    public final TextView title;

    public SwipeItemBindingBase(Object bindingComponent, View view, int localFieldCount, CardView cardView,
                                   TextView subtitle, ImageView icon, Button actionButton,
                                   ConstraintLayout constraintLayout, SwipeLayout swipeLayout, TextView title)
    {
        super(bindingComponent, view, localFieldCount);

        // The parameter named subtitle is stored as title, and the one named title as subtitle.
        // The subclass binds through these fields, so a caller must pass views in parameter order.
        this.title = subtitle;
        this.icon = icon;
        this.actionButton = actionButton;
        this.swipeLayout = swipeLayout;
        this.subtitle = title;
    }

    public abstract void setViewModel( NotificationItemState viewModel);

    public static final int NO_VALUE = 0;
}
