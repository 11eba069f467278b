/*
 * Abstract base for the request-money screen binding. It exposes the motion layout, view pager,
 * tab layout and toolbar found in the layout, and declares setViewModel for the
 * RequestMoneyViewModel a subclass receives.
 */
package app.binding7;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import feature.requestmoney.RequestMoneyViewModel;

public abstract class MainBaseBinding extends ViewDataBinding {
    /**
     * The MotionLayout is the layout root, held in slot 0 of the mapped views.
     */
    public final MotionLayout motionLayout;
    public final ViewPager2 pager;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public MainBaseBinding(Object view, View root0, int localFieldCount, final MotionLayout motionLayout, final ViewPager2 pager, final TabLayout tabLayout, final TextView titleTv, final Toolbar toolbar) {
        super(view, root0, localFieldCount);
        this.motionLayout = motionLayout;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(RequestMoneyViewModel requestMoneyViewModel);
}
