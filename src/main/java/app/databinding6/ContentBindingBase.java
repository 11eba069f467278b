/*
 * Abstract base that holds the title, subtitle and content-layout views of an inflated layout,
 * with a static factory that inflates that layout.
 */
package app.databinding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBindingBase extends ViewDataBinding {
    public static final int NO_FLAG = 0;

    public final TextView titleView;
    public final TextView subtitleView;
    public final LinearLayout contentLayout;

    public ContentBindingBase(Object bindingComponent, View root, int localFieldCount, View spacer, TextView titleView, TextView subtitleView, LinearLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
    }

    /**
     * DataBindingUtil.inflate returns the binding built for card_select_plan_learn_more_dialog,
     * typed by this method's return; attachToRoot decides whether the inflated view is added to
     * root.
     */
    public static ContentBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.card_select_plan_learn_more_dialog, root, attachToRoot);
    }
}
