/*
 * Abstract binding base for a screen driven by RenbeTorOptionViewModel. It holds a save button,
 * title and subtitle texts, an icon, a yes radio button, a text field with its TextInputLayout, a
 * radio group and a toolbar.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import renbetor.RenbeTorOptionViewModel;

public abstract class TinInputBinding extends ViewDataBinding {
    public final MaterialButton saveButton;
    public final TextView titleText;
    public final ImageView iconView;
    public final RadioButton radioYes;
    public final TextInputEditText tinInput;
    public final TextInputLayout tinLayout;
    public final RadioGroup optionGroup;
    public final Toolbar toolbar;
    public final TextView subtitleText;
    public RenbeTorOptionViewModel mViewModel;

    /**
     * Go by types, not parameter names: saveButton3 is the TextInputEditText stored as tinInput,
     * iconView3 is the TextInputLayout stored as tinLayout, doneButton is the RadioGroup and
     * doneButton2 is the Toolbar. radioNo and doneButton3 are accepted but not stored.
     */
    public TinInputBinding(Object dataBindingComponent, View root, int localFieldCount, MaterialButton saveButton2, RadioButton radioNo, TextView titleText2, ImageView iconView2, RadioButton radioYes2, TextInputEditText saveButton3, TextInputLayout iconView3, RadioGroup doneButton, Toolbar doneButton2, TextView subtitleText2, RadioButton doneButton3) {
        super(dataBindingComponent, root, localFieldCount);
        this.saveButton = saveButton2;
        this.titleText = titleText2;
        this.iconView = iconView2;
        this.radioYes = radioYes2;
        this.tinInput = saveButton3;
        this.tinLayout = iconView3;
        this.optionGroup = doneButton;
        this.toolbar = doneButton2;
        this.subtitleText = subtitleText2;
    }

    public abstract void setViewModel(RenbeTorOptionViewModel renbeTorOptionViewModel);
}
