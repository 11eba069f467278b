/*
 * Holds references to three radio buttons and a confirm button for a layout bound to a
 * ProofResidencyViewModel, and leaves setViewModel to a concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.residency.ProofResidencyViewModel;

public abstract class RadioSelectionBinding extends ViewDataBinding {

    public final Button confirmButton;

    public final RadioButton firstRadio;

    public final RadioButton secondRadio;

    public final RadioButton thirdRadio;

    public ProofResidencyViewModel viewModel;

    /**
     * Argument order differs from field order: the confirm button comes second, between the first
     * and second radios. The int goes to ViewDataBinding as the observed-field count.
     */
    public RadioSelectionBinding(Object obj, View view, int i, RadioButton radioButton, Button button, RadioButton radioButton2, RadioButton radioButton3, TextView textView) {
        super(obj, view, i);
        this.firstRadio = radioButton;
        this.confirmButton = button;
        this.secondRadio = radioButton2;
        this.thirdRadio = radioButton3;
    }

    public abstract void setViewModel(ProofResidencyViewModel proofResidencyViewModel);
}
