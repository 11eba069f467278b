/*
 * Abstract binding base for a card-plan selection screen. The constructor forwards the component,
 * root and local-field count to ViewDataBinding and keeps the title text, list and toolbar as
 * final references. Subclasses implement setViewModel for a SelectCardPlanViewModel.
 */
package app.databinding6;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cardplan2.SelectCardPlanViewModel;

public abstract class ToolbarListBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final Toolbar toolbar;

    public SelectCardPlanViewModel viewModel;

    public ToolbarListBaseBinding(Object component, View root, int localFieldCount,
            TextView titleText, RecyclerView recyclerView, TextView endPaddingView,
            Toolbar toolbar) {
        // The super call must come first; the three view fields are final and are assigned exactly
        // once here.
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(SelectCardPlanViewModel viewModel);
}
