/*
 * Base binding for a layout with a motion layout, content panel, list, title and toolbar, driven
 * by a WelneNiaViewModel. The subclass finds the views once and passes them to the constructor.
 * The model is then stored through setViewModel, which in the shown subclass marks it dirty and
 * schedules a rebind.
 */
package app.databinding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import welneNia.WelneNiaViewModel;

public abstract class AbstractLimitsBinding extends ViewDataBinding {

    public WelneNiaViewModel viewModel;
    public final MotionLayout motionLayout;
    public final LinearLayout contentLayout;
    public final RecyclerView limitsList;
    public final TextView titleText;
    public final Toolbar toolbar;

    public AbstractLimitsBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, MotionLayout motionLayout, LinearLayout contentLayout, RecyclerView limitsList, TextView titleText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.motionLayout = motionLayout;
        this.contentLayout = contentLayout;
        this.limitsList = limitsList;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    /**
     * Implementations keep the model in viewModel and flag it so the next binding pass rereads its
     * LiveData values.
     */
    public abstract void setViewModel(WelneNiaViewModel viewModel);
}
