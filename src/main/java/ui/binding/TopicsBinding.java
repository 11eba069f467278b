/*
 * Exposes the topics RecyclerView of the FAQ topics layout to callers; the label TextView is
 * passed in but not kept.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import faq.landing.topics.FaqViewModel;

public abstract class TopicsBinding extends ViewDataBinding {

    public final RecyclerView topicsRecycler;

    public TopicsBinding(Object obj, View view, int i, RecyclerView recyclerView, TextView textView) {
        super(obj, view, i);
        this.topicsRecycler = recyclerView;
    }

    public abstract void setViewModel(FaqViewModel faqViewModel);
}
