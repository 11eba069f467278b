/*
 * Seven views of a search screen sit in final fields that the constructor assigns once, in
 * parameter order, next to a mutable viewModel. The concrete binding passes slot 2 as closeButton,
 * slot 4 as clearButton and the MotionLayout root as motionLayout. The base itself reads none of
 * them.
 */
package app.binding6;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import torsario.TorsaRioViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

/**
 * Base class holding the views of a search layout bound to a TorsaRioViewModel.
 * Subclasses fill these fields from their bindings array and implement setViewModel.
 */
public abstract class PaymentPayBeneficiaryCurrencyFragmentBinding extends ViewDataBinding {

    /**
     * The concrete binding shows or hides this view with the query and wires its click to clear
     * the query.
     */
    public final ImageView closeButton;
    public final ImageView clearButton;
    public final MotionLayout motionLayout;
    public final ContentStateLayout contentState;
    public final RecyclerView recyclerView;
    /**
     * Two-way bound to the model's searchQuery by the concrete binding.
     */
    public final EditText searchField;
    public final Toolbar toolbar;

    /**
     * Public and not final. The concrete setViewModel assigns it and marks it dirty.
     */
    public TorsaRioViewModel viewModel;

    /**
     * The int goes to ViewDataBinding as the number of observed-field slots; the concrete binding
     * passes 2.
     */
    public PaymentPayBeneficiaryCurrencyFragmentBinding(Object component0, View view0, int visibility0, ImageView ImageViewClose0, ImageView ImageViewClear, MotionLayout MotionLayout0, ContentStateLayout ContentStateLayout0, RecyclerView RecyclerView0, EditText EditTextSearch, Toolbar ToolbarId) {
        super(component0, view0, visibility0);
        this.closeButton = ImageViewClose0;
        this.clearButton = ImageViewClear;
        this.motionLayout = MotionLayout0;
        this.contentState = ContentStateLayout0;
        this.recyclerView = RecyclerView0;
        this.searchField = EditTextSearch;
        this.toolbar = ToolbarId;
    }
    public abstract void setViewModel(TorsaRioViewModel Viewmodel);

}
