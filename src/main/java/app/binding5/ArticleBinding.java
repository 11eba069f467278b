/*
 * Declares the article page's view references as final fields, which a concrete binding fills once
 * through the constructor, plus a view model slot that can be replaced. The constructor hands the
 * component, root and observed-field count to ViewDataBinding, then stores each view argument in
 * the field of the same name, so the argument position alone decides which view lands in which
 * field.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.education.article.ArticleViewModel;

/**
 * Views of the education article page with its ArticleViewModel. The motion layout that moves the
 * header as the text scrolls is kept as pager.
 */
public abstract class ArticleBinding extends ViewDataBinding {
    public final TextView bodyText;
    public final ImageView imageView;
    public final TextView titleView;
    public final MotionLayout pager;
    public final NestedScrollView scrollView;
    public final LinearLayout navigationButtons;
    public final LinearLayout actionContainer;
    public final TextView actionButton;
    public final LinearLayout previousButton;
    public final TextView previousLabel;
    public final Toolbar toolbar;
    /**
     * Public and not final, so it can be replaced after construction; it stays null until
     * something assigns it.
     */
    public ArticleViewModel viewModel;

    /**
     * Several neighbouring arguments share a type (TextView for bodyText, titleView, actionButton
     * and previousLabel; LinearLayout for navigationButtons, actionContainer and previousButton),
     * so swapping two of them still compiles but wires the wrong views.
     */
    public ArticleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bodyText
        , ImageView imageView
        , TextView titleView
        , MotionLayout pager
        , NestedScrollView scrollView
        , LinearLayout navigationButtons
        , LinearLayout actionContainer
        , TextView actionButton
        , LinearLayout previousButton
        , TextView previousLabel
        , Toolbar toolbar
        ) {
        // _localFieldCount tells the base class how many observed fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyText = bodyText;
        this.imageView = imageView;
        this.titleView = titleView;
        this.pager = pager;
        this.scrollView = scrollView;
        this.navigationButtons = navigationButtons;
        this.actionContainer = actionContainer;
        this.actionButton = actionButton;
        this.previousButton = previousButton;
        this.previousLabel = previousLabel;
        this.toolbar = toolbar;
    }

    /**
     * Implementations take the view model that the article page's views bind to.
     */
    public abstract void setViewModel(ArticleViewModel viewModel);
}
