package app.binding6;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import garteNor.GarteNorViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

/**
 * Base of the binding of the add-beneficiary screen (payment_beneficiary_add_fragment): the form
 * list, its content state, the submit button and the toolbar, bound to a GarteNorViewModel.
 */
public abstract class ContentBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ContentStateLayout contentState;
    public final Button retryButton;
    /** The form rows; the screen reads it as recyclerView, the binding as contentView. */
    public final RecyclerView contentView;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    public final LinearLayout typeLayout;
    @Nullable
    public GarteNorViewModel viewModel;

    public ContentBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar,
            ContentStateLayout contentState, Button retryButton, RecyclerView contentView,
            NestedScrollView scrollView, Toolbar toolbar, LinearLayout typeLayout) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.contentState = contentState;
        this.retryButton = retryButton;
        this.contentView = contentView;
        this.recyclerView = contentView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.typeLayout = typeLayout;
    }

    public abstract void setViewModel(@Nullable GarteNorViewModel viewModel);
}
