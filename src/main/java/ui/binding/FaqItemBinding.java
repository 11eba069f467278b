/*
 * Holds the root container and title text of one FAQ question list item, plus its FaqItemState. It
 * also offers an inflate helper that builds the binding from the item layout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.faq2.FaqItemState;

public abstract class FaqItemBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public FaqItemState viewModel;

    public final ConstraintLayout container;

    public final TextView titleTv;

    public FaqItemBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        super(obj, view, i);
        this.container = constraintLayout;
        this.titleTv = textView;
    }

    public abstract void setViewModel(FaqItemState faqItemState);

    /**
     * DataBindingUtil returns the binding for this layout. With attachToRoot false, root only
     * supplies layout parameters, and the caller must add the view itself.
     */
    public static FaqItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.faq_questions_item, root, attachToRoot);
    }
}
