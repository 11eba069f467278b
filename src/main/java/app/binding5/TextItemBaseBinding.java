/*
 * Abstract data-binding base for a one-text category item. It keeps the title view and holds the
 * category filter model and click listener, which a subclass stores through the two abstract
 * setters and reads when binding and clicking.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.education.subject.CategoryFilter;
import app.education.item.CategoryClickListener;

public abstract class TextItemBaseBinding extends ViewDataBinding
{
    public static final int DEFAULT_FLAG = 0;

    public final TextView titleView;

    public CategoryFilter itemModel;

    public CategoryClickListener actionHandler;


    public TextItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setItemModel(CategoryFilter vm);

    public abstract void setActionHandler(CategoryClickListener categoryClickListener);
}
