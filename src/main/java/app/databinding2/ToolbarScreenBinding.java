/*
 * Abstract binding base for a screen with a toolbar, a content layout, title, subtitle and body
 * text views and an action button. The constructor keeps those six views as public fields for
 * subclasses and callers. The ProofViewModel is supplied through the abstract setToolbarModel, and
 * the viewModel field is left for implementations to fill.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.proof.ProofViewModel;

public abstract class ToolbarScreenBinding extends ViewDataBinding {
    public final Button actionButton;
    public final TextView bodyView;
    public final ConstraintLayout contentLayout;
    public final Toolbar toolbar;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Nothing in this class sets it, so it is null until an implementation does.
     */
    public ProofViewModel viewModel;

    public ToolbarScreenBinding(Object bindingComponent,
                                View root,
                                int localFieldCount,
                                ConstraintLayout contentLayout,
                                TextView titleView,
                                TextView subtitleView,
                                Guideline guideline,
                                TextView bodyView,
                                NestedScrollView scrollView,
                                Button actionButton,
                                Toolbar toolbar,
                                View view) {
        // localFieldCount goes to ViewDataBinding, which sizes its observer slots for that many
        // observed fields.
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

    /**
     * The entry point through which a concrete binding receives its ProofViewModel.
     */
    public abstract void setToolbarModel(ProofViewModel proofViewModel);
}
