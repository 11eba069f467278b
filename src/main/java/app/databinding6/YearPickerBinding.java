/*
 * An abstract binding base for a picker dialog that keeps the cancel button and the wheel picker
 * as fields, alongside the view model. YearPickerItemBinding maps the views and implements
 * setViewModel(). inflate() returns that concrete binding through this base type.
 */
package app.databinding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class YearPickerBinding extends androidx.databinding.ViewDataBinding {

    public static final int UNSET;
    static {
        UNSET = 0;
    }
    public student.verification.ui.StudentFlowViewModel mViewModel;
    public final android.widget.Button cancelButton;
    public final tech.prirelix.global.presentation.views.wheel.WheelPicker yearWheel;

    public YearPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bottomDivider
        , android.widget.Button cancelButton
        , android.widget.LinearLayout topCornerView
        , android.view.View topDivider
        , tech.prirelix.global.presentation.views.wheel.WheelPicker yearWheel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.yearWheel = yearWheel;
    }
    /**
     * Returns null until setViewModel() has stored a model.
     */
    public student.verification.ui.StudentFlowViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(student.verification.ui.StudentFlowViewModel ViewModel);

    /**
     * The generic DataBindingUtil.inflate returns the binding registered for this layout, typed as
     * this base.
     */
    public static YearPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.card_year_picker_dialog, root, attachToRoot);
    }
}
