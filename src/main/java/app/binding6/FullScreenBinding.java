/*
 * Holds the views of a screen with paired sending and receiving amount inputs, together with the
 * QuoteViewModel they show. Each side has a NumberFormatEditText, a flag image, a
 * LottieProgressBar and a label, and the screen also has an app bar, toolbar, scroll container,
 * icon and action button. A concrete subclass passes the views into the constructor, which stores
 * them in final fields that never change afterwards. The subclass also implements setViewModel.
 */
package app.binding6;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.transfer.QuoteViewModel;
import com.google.android.material.appbar.AppBarLayout;
import tech.prirelix.global.presentation.ui.progress.LottieProgressBar;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import tech.prirelix.global.presentation.ui.widget.NumberFormatEditText;

public abstract class FullScreenBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final TextView titleView;
    public final ConstraintLayout rootLayout;
    public final ContentStateLayout contentState;
    public final Button actionButton;
    public final ImageView iconView;
    /**
     * This field is the binding object of an included layout, not a View, so its own views are
     * reached through it.
     */
    public final ContentListBinding includedToolbar;
    public final LottieProgressBar progressBar;
    public final NestedScrollView scrollView;
    /**
     * The number-formatting input for the sending amount; receivingAmount below is its counterpart
     * on the receiving side.
     */
    public final NumberFormatEditText sendingAmount;
    public final ImageView sendingFlagView;
    public final LottieProgressBar sendingProgress;
    public final TextView sendingLabel;
    public final NumberFormatEditText receivingAmount;
    public final ImageView receivingFlagView;
    public final LottieProgressBar receivingProgress;
    public final ConstraintLayout receivingContainer;
    public final TextView receivingLabel;
    public final Toolbar toolbar;

    /**
     * Unlike the view fields, this is public and not final, and it stays null until something
     * assigns it, normally through setViewModel.
     */
    public QuoteViewModel viewModel;

    /**
     * The int is handed straight to ViewDataBinding, which treats it as the number of
     * observed-field slots this binding tracks, not as a visibility. The subclass decides its
     * value.
     */
    public FullScreenBinding(Object component0, View view0, int visibility0, AppBarLayout AppBarLayoutAppBar, TextView TextViewTitle, ConstraintLayout ConstraintLayoutId, TextView TextViewProductLabel, ContentStateLayout ContentStateLayout0, Button ButtonBtn, ImageView ImageViewIconView, ContentListBinding included_toolbar0, LottieProgressBar ProgressLoader, AppCompatImageView AppCompatImageViewLoader, NestedScrollView NestedScrollViewScrollView, NumberFormatEditText NumberFormatEditTextInputEditText, ImageView ImageViewSendingFlagView, LottieProgressBar AnimatedProgressBar, TextView TextViewSendingLabel, ConstraintLayout ConstraintLayoutLabelError, NumberFormatEditText NumberFormatEditTextReceivingAmount, ImageView ImageViewReceivingFlagView, LottieProgressBar AnimatedProgressBarReceiving, ConstraintLayout ConstraintLayoutReceivingContainer, TextView TextViewReceivingLabel, Toolbar ToolbarId) {
        super(component0, view0, visibility0);
        this.appBar = AppBarLayoutAppBar;
        this.titleView = TextViewTitle;
        this.rootLayout = ConstraintLayoutId;
        this.contentState = ContentStateLayout0;
        this.actionButton = ButtonBtn;
        this.iconView = ImageViewIconView;
        this.includedToolbar = included_toolbar0;
        this.progressBar = ProgressLoader;
        this.scrollView = NestedScrollViewScrollView;
        this.sendingAmount = NumberFormatEditTextInputEditText;
        this.sendingFlagView = ImageViewSendingFlagView;
        this.sendingProgress = AnimatedProgressBar;
        this.sendingLabel = TextViewSendingLabel;
        this.receivingAmount = NumberFormatEditTextReceivingAmount;
        this.receivingFlagView = ImageViewReceivingFlagView;
        this.receivingProgress = AnimatedProgressBarReceiving;
        this.receivingContainer = ConstraintLayoutReceivingContainer;
        this.receivingLabel = TextViewReceivingLabel;
        this.toolbar = ToolbarId;
    }
    /**
     * Declared only; storing the model in viewModel and scheduling any rebind are left to the
     * implementation.
     */
    public abstract void setViewModel(QuoteViewModel Viewmodel);

}
