/*
 * Base binding for a card with an icon, a title and an action button, driven by a
 * WelneNiaViewModel. The static inflate builds the view tree and its binding in one call, and the
 * model is set afterwards through setViewModel.
 */
package app.databinding4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import welneNia.WelneNiaViewModel;

public abstract class AbstractPlanCardBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public WelneNiaViewModel viewModel;
    public final ImageView icon;
    public final TextView titleText;
    public final Button actionButton;

    public AbstractPlanCardBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, ImageView icon, TextView titleText, TextView m2mLabelTitleTv, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(WelneNiaViewModel viewModel);

    /**
     * DataBindingUtil inflates the membership_limits_fragment_header layout and returns the
     * binding attached to it. With attachToRoot false, root only supplies layout params and the
     * new views are not added to it.
     */
    public static AbstractPlanCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.membership_limits_fragment_header, root, attachToRoot);
    }
}
