/*
 * Abstract binding for the incoming request item layout. It exposes the title, subtitle, body
 * message and icon views and an IncomingItem variable, and inflate builds the concrete binding
 * through DataBindingUtil.
 */
package app.binding7;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    public static final int noFlags = 0;

    public final android.widget.TextView title;

    public final android.widget.TextView subtitle;

    public final android.widget.TextView bodyMessage;

    public final android.widget.ImageView icon;

    /**
     * Assigned by the concrete setItem, which also schedules the rebind.
     */
    public splitbill3.FenbeRenItem.IncomingItem item;
    public ProfileHeaderBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView title
        , android.widget.TextView subtitle
        , android.widget.TextView bodyMessage
        , android.widget.ImageView icon
        ) {
            super(bindingComponent, root, localFieldCount);
            this.title = title;

            this.subtitle = subtitle;

            this.bodyMessage = bodyMessage;

            this.icon = icon;

    }
    public abstract void setItem(splitbill3.FenbeRenItem.IncomingItem item);

    public static ProfileHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class registered for this layout; attachToRoot decides
        // whether the inflated view is added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.split_the_bill_incoming_request_item, root, attachToRoot);
    }
}
