/*
 * Holds the FAQ landing screen views that other code reaches by field, among them the content
 * state layout, motion layout, retry button and new chat label. It also holds the bound
 * FaqViewModel, which is set through setViewModel.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import faq.landing.topics.FaqViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public abstract class ChatBinding extends ViewDataBinding {

    public final ContentStateLayout contentState;

    public final MotionLayout motionLayout;

    public final TextView titleTv;

    public final TextView subtitleTv;

    public final Button retryButton;

    public final Toolbar toolbar;

    public final TextView newChatLabelTv;

    public FaqViewModel viewModel;

    /**
     * TextView arguments map by position: the third becomes titleTv, the fourth subtitleTv and the
     * fifth newChatLabelTv. The image, linear layout and first two text views are not kept.
     */
    public ChatBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout, ContentStateLayout contentStateLayout, MotionLayout motionLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, Button button, Toolbar toolbar, TextView textView5) {
        super(obj, view, i);
        this.contentState = contentStateLayout;
        this.motionLayout = motionLayout;
        this.titleTv = textView3;
        this.subtitleTv = textView4;
        this.retryButton = button;
        this.toolbar = toolbar;
        this.newChatLabelTv = textView5;
    }

    public abstract void setViewModel(FaqViewModel faqViewModel);
}
