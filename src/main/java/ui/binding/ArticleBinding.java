/*
 * Holds the views of the FAQ article layout that other code reads directly, plus the bound
 * FaqQuestionViewModel. Subclasses fill the fields from the constructor and push view model data
 * into them when setViewModel is called.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import faq.question.FaqQuestionViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public abstract class ArticleBinding extends ViewDataBinding {

    public final TextView titleTv;

    public final ContentStateLayout contentState;

    public final MotionLayout motionLayout;

    public final TextView relatedLabelTv;

    public final RecyclerView recycler;

    public final Toolbar toolbar;

    /**
     * Set only through setViewModel in the subclass, which also schedules a rebind.
     */
    public FaqQuestionViewModel viewModel;

    /**
     * The int is the count of observed fields handed to the base class; the Impl passes 3.
     */
    public ArticleBinding(Object obj, View view, int i, TextView textView, ContentStateLayout contentStateLayout, MotionLayout motionLayout, NestedScrollView nestedScrollView, TextView textView2, RecyclerView recyclerView, TextView textView3, Toolbar toolbar) {
        super(obj, view, i);
        this.titleTv = textView;
        this.contentState = contentStateLayout;
        this.motionLayout = motionLayout;
        this.relatedLabelTv = textView2;
        this.recycler = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(FaqQuestionViewModel faqQuestionViewModel);
}
