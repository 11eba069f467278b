/*
 * Abstract binding for the deny-reason dialog layout, with three labeled check boxes and two
 * buttons, that holds a DenyReasonBottomSheetViewModel for the subclass to bind. The static
 * inflate goes through DataBindingUtil, so it returns the binding registered for that layout
 * rather than a bare view. The constructor takes its views in the subclass's slot order.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.denyreason.DenyReasonBottomSheetViewModel;
import tech.prirelix.global.presentation.ui.widget.LabeledCheckBox;

public abstract class CheckBoxButtonsBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final LabeledCheckBox firstCheckBox;
    public final Button firstButton;
    public final Button secondButton;
    public final LabeledCheckBox secondCheckBox;
    public final LabeledCheckBox thirdCheckBox;
    /**
     * Assigned by the subclass's setViewModel; while it is null the subclass's check-box listeners
     * and click handling do nothing.
     */
    public DenyReasonBottomSheetViewModel viewModel;

    public CheckBoxButtonsBinding(Object obj, View view, int i, LabeledCheckBox checkBox, Button button, View view2, Button button2, LabeledCheckBox checkBox2, LabeledCheckBox checkBox3) {
        super(obj, view, i);
        this.firstCheckBox = checkBox;
        this.firstButton = button;
        this.secondButton = button2;
        this.secondCheckBox = checkBox2;
        this.thirdCheckBox = checkBox3;
    }

    public abstract void setViewModel(DenyReasonBottomSheetViewModel denyReasonBottomSheetViewModel);

    /**
     * attachToRoot follows LayoutInflater: when true, the inflated layout is added to root.
     */
    public static CheckBoxButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.onb_profile_data_deny_reason_dialog, root, attachToRoot);
    }
}
