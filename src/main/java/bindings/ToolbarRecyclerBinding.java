/*
 * Declares a toolbar and a RecyclerView as final fields set by the constructor, plus a
 * ListViewModel field. Subclasses assign the model in setModel and bind it to their views.
 */
package bindings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.model.ListViewModel;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {

    // the fields
    public ListViewModel model;
    /**
     * This view and the toolbar stay fixed for the binding's lifetime, while the model can be
     * replaced.
     */
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    // the constructor
    public ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView e0, Toolbar e1) {
        super(_bindingComponent, _root, _localFieldCount);

        this.recyclerView = e0;
        this.toolbar = e1;
    }

    /**
     * The implementation sets dirty bit 2, notifies property 19 and requests a rebind.
     */
    public abstract void setModel(ListViewModel viewModel);
}
