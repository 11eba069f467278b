/*
 * Declares the abstract data-binding type for a card item layout: a root ConstraintLayout, an icon
 * ImageView and a title TextView, plus the NotificationItemPresenter variable a subclass pushes
 * into them through setItem. ItemBinding in this document implements it by reading the item's
 * title and icon resource and sending root clicks to the item's navigate method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dashboard.NotificationItemPresenter;

public abstract class BaseItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    // variables
    public NotificationItemPresenter item;
    // views
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;

    static {
        DEFAULT_VALUE = 0;
    }

    // constructs
    public BaseItemBinding(Object bindingComponent,
                           @NonNull View view,
                           int localFieldCount,
                           ConstraintLayout root,
                           ImageView icon,
                           TextView title) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    public abstract void setItem(@Nullable NotificationItemPresenter item);

    /**
     * Inflates the fixed m2m card item layout through DataBindingUtil, which returns the binding
     * mapped to that layout cast to this type; attachToRoot follows the usual LayoutInflater
     * meaning.
     */
    public static BaseItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.dashboard_m2m_card_item, root, attachToRoot);
    }
}
