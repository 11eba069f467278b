package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.status.rejected.RejectedViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

/**
 * Base for the rejected-status layout. Subclasses assign viewModel in setViewModel and observe its
 * LiveData.
 */
public abstract class ContentStateBinding extends ViewDataBinding {

    // variables
    public RejectedViewModel viewModel;

    // views
    public final ContentStateLayout contentStateLayout;
    public final Button retryButton;
    public final Toolbar toolbar;


    /**
     * @param bindingComponent The bindingComponent used with data binding.
     * @param root             The root view on which binding was inflated.
     * @param localFieldCount  The number of observed fields.
     */
    public ContentStateBinding(Object bindingComponent, View root, int localFieldCount, ContentStateLayout contentStateLayout, TextView descriptionTv, Guideline guideline, TextView identityTitleTv, Button retryButton, Toolbar toolbar) {
        // localFieldCount sizes the LiveData observer slots that the subclass registers with
        // updateLiveDataRegistration. Its slot ids must stay below this count.
        super(bindingComponent, root, localFieldCount);

        this.contentStateLayout = contentStateLayout;
        this.retryButton = retryButton;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(RejectedViewModel viewModel);
}
