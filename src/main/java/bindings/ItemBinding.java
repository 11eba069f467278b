/*
 * Holds the four views of an item row (title, subtitle, icon and value text) as final fields set
 * once by the constructor, plus a model field. Subclasses assign the model in setModel and later
 * copy its values into these views.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.model.ItemModel;

public abstract class ItemBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconView;
    public final TextView valueText;
    public ItemModel model;

    // the constructor.
    public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                       TextView e0, TextView e1, ImageView e2, TextView e3) {

        // The superclass constructor must run first; its local field count says how many
        // observable fields the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);

        this.titleText = e0;
        this.subtitleText = e1;
        this.iconView = e2;
        this.valueText = e3;
    }

    /**
     * ItemBindingImpl stores the model, sets dirty bit 1, notifies property 9 and requests a
     * rebind.
     */
    public abstract void setModel(ItemModel itemModel);
}
