/*
 * Holds the views of the FAQ questions list layout that callers use directly, plus the bound
 * FaqQuestionsListViewModel, which subclasses update through setViewModel.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.faq2.FaqQuestionsListViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public abstract class ArticlesListBinding extends ViewDataBinding {

    public final ContentStateLayout contentState;

    public final MotionLayout motionLayout;

    public final RecyclerView recycler;

    public final Toolbar toolbar;

    public final TextView titleTv;

    /**
     * Assigned by the subclass's setViewModel and null until the first call.
     */
    public FaqQuestionsListViewModel viewModel;

    /**
     * The int passes the count of observed fields to the data binding base class.
     */
    public ArticlesListBinding(Object obj, View view, int i, ContentStateLayout contentStateLayout, MotionLayout motionLayout, RecyclerView recyclerView, Toolbar toolbar, TextView textView) {
        super(obj, view, i);
        this.contentState = contentStateLayout;
        this.motionLayout = motionLayout;
        this.recycler = recyclerView;
        this.toolbar = toolbar;
        this.titleTv = textView;
    }

    public abstract void setViewModel(FaqQuestionsListViewModel faqQuestionsListViewModel);
}
