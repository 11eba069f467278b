/*
 * Holds the two month pickers of the transaction month picker layout and the view model they bind
 * to. Instances come from inflate, which asks DataBindingUtil for the binding of that layout.
 * Subclasses implement setViewModel.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.monthpicker.MonthPickerDialogViewModel;
import tech.prirelix.global.R;

public abstract class PickerScreenBinding extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    public final NumberPicker endPicker;
    public final NumberPicker startPicker;
    public MonthPickerDialogViewModel viewModel;

    /**
     * Of the views passed in, only the two NumberPickers are kept. The first picker argument
     * becomes endPicker and the second becomes startPicker, so the argument order matters.
     */
    public PickerScreenBinding(Object obj, View view, int i, View view2, Guideline guideline, TextView textView, NumberPicker numberPicker, NumberPicker numberPicker2, View view3) {
        super(obj, view, i);
        this.endPicker = numberPicker;
        this.startPicker = numberPicker2;
    }

    public abstract void setViewModel(MonthPickerDialogViewModel monthPickerDialogViewModel);

    /**
     * The result depends on which binding class DataBindingUtil maps to this layout id, and it is
     * attached to root only when attachToRoot is true.
     */
    public static PickerScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.transaction_month_picker_fragment, root, attachToRoot);
    }
}
