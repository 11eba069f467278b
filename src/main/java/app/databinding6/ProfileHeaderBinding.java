/*
 * Declares the title, subtitle and icon views of a header layout together with the
 * BenefitViewState they display; the views are fixed at construction and setViewModel is left to a
 * concrete binding.
 */
package app.databinding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.benefit.BenefitViewState;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;
    public BenefitViewState mViewModel;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;

    public ProfileHeaderBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, ImageView iconView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    /**
     * Returns mViewModel as stored, null until assigned.
     */
    public BenefitViewState getViewModel() {

        return mViewModel;

    }


    public abstract void setViewModel(BenefitViewState benefitViewState);
}
