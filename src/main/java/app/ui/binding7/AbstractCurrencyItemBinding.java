/*
 * Base binding for a list row that exposes the row's image view and name text view to callers; it
 * holds no view model and binds no data itself.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractCurrencyItemBinding extends ViewDataBinding {

    public final ImageView symbolView;

    public final TextView nameView;

    public static final int NO_VARIABLE_ID = 0;

    public AbstractCurrencyItemBinding(Object component, View root, int id, TextView nameView, TextView numbersView, final ImageView symbolView) {

        super(component, root, id);
        this.nameView = nameView;
        this.symbolView = symbolView;
    }

}
