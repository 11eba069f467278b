/*
 * Abstract binding for an underage status screen. It keeps the ContentStateLayout, the retry
 * Button and an UnderageViewModel for the implementing class to bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import underage.UnderageViewModel;

public abstract class OnbStatusUnderageFragmentBinding extends ViewDataBinding {

    public final Button btnRetry;
    public final ContentStateLayout contentStateLayout;
    /**
     * Assigned by the implementation's setViewModel and read at bind, click and retry time.
     */
    public UnderageViewModel mViewModel;

    /**
     * Only contentStateLayout and btnRetry are stored. The description, guideline, title and
     * toolbar views are accepted, but no field here keeps them.
     */
    public OnbStatusUnderageFragmentBinding(Object bindingComponent, View root, int localFieldCount, ContentStateLayout contentStateLayout, TextView descriptionTv, Guideline guideline, TextView identityTitleTv, Button btnRetry, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.contentStateLayout = contentStateLayout;
        this.btnRetry = btnRetry;
    }

    public abstract void setViewModel(UnderageViewModel viewModel);

}
