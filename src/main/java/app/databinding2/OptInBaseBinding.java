/*
 * Holds view references and the TermsAndConditionViewModel slot for a generated opt-in binding
 * subclass. The constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding and assigns the three view fields from its arguments. The subclass must
 * implement setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import tech.prirelix.global.feature.user.tnc.TermsSelectableItem;

import tnc.viewmodel.TermsAndConditionViewModel;

public abstract class OptInBaseBinding extends ViewDataBinding {
    public final Button nextButton;
    public final TermsSelectableItem termsItem;
    public final MaterialCheckBox agreeCheckBox;
    public TermsAndConditionViewModel mViewModel;

    public OptInBaseBinding(Object _bindingComponent , View _root , int _localFieldCount , TextView disclaimerTv ,Button nextButton ,TermsSelectableItem termsItem ,MaterialCheckBox agreeCheckBox ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass
        // registers.
        super(_bindingComponent , _root , _localFieldCount);
        this.nextButton = nextButton;
        this.termsItem = termsItem;
        this.agreeCheckBox = agreeCheckBox;
    }

    public abstract void setViewModel ( TermsAndConditionViewModel ViewModel );
}
