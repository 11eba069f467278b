/*
 * Holds the container, title and description views of one FAQ search result row, plus its
 * FaqItemState from the faqsearch package, which is set through setViewModel.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import faqsearch.FaqItemState;

public abstract class FaqSearchItemBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public FaqItemState viewModel;

    public final ConstraintLayout container;

    public final TextView titleTv;

    public final TextView descriptionTv;

    /**
     * The ImageView argument is accepted but not kept in a field.
     */
    public FaqSearchItemBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, TextView textView, ImageView imageView, TextView textView2) {
        super(obj, view, i);
        this.container = constraintLayout;
        this.titleTv = textView;
        this.descriptionTv = textView2;
    }

    public abstract void setViewModel(FaqItemState faqSearchItemState);
}
