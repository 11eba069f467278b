/*
 * Abstract binding of the source-of-funds form: the constructor copies each given view into a
 * public final field, and the view model is kept in mViewModel, which getViewModel returns as is.
 * Subclasses decide in setViewModel how a new model is stored and bound.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.nordero.NordeRoViewModel;
import tech.prirelix.global.presentation.ui.widget.LabeledCheckBox;

/**
 * Stores nine checkboxes and the submit button; textView is accepted but not kept. submitButton
 * sits between the fifth and sixth checkboxes, so positional callers must follow the parameter
 * order, not the numeric one.
 */
public abstract class OnbFinanceSourceFundsFragmentBinding extends ViewDataBinding {

    /**
     * localFieldCount goes to ViewDataBinding unchanged; it is the number of observable slots a
     * subclass may register, and OnbFinanceSourceFundsFragmentBindingImpl passes 10.
     */
    public OnbFinanceSourceFundsFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull LabeledCheckBox firstCheckBox
        , @NonNull LabeledCheckBox secondCheckBox
        , @NonNull LabeledCheckBox thirdCheckBox
        , @NonNull LabeledCheckBox fourthCheckBox
        , @NonNull LabeledCheckBox fifthCheckBox
        , @NonNull Button submitButton
        , @NonNull LabeledCheckBox sixthCheckBox
        , @NonNull LabeledCheckBox seventhCheckBox
        , @NonNull LabeledCheckBox eighthCheckBox
        , @NonNull LabeledCheckBox ninthCheckBox
        , @NonNull TextView textView
    ) {
        // Java requires the super call first, so the view fields are assigned only after
        // ViewDataBinding is set up.
        super(bindingComponent, root, localFieldCount);
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        this.fifthCheckBox = fifthCheckBox;
        this.submitButton = submitButton;
        this.sixthCheckBox = sixthCheckBox;
        this.seventhCheckBox = seventhCheckBox;
        this.eighthCheckBox = eighthCheckBox;
        this.ninthCheckBox = ninthCheckBox;
    }

    /**
     * Abstract, so each concrete binding defines how a model reaches its views; getViewModel below
     * only reads the field.
     */
    public abstract void setViewModel(@Nullable NordeRoViewModel viewModel);

    @Nullable
    public NordeRoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Null until a subclass's setViewModel assigns it. Callbacks must check for null before use.
     */
    public NordeRoViewModel mViewModel;
    /**
     * Every view field is final and set once in the constructor, so a binding never points at
     * other views later.
     */
    @NonNull
    public final LabeledCheckBox firstCheckBox;
    @NonNull
    public final LabeledCheckBox secondCheckBox;
    @NonNull
    public final LabeledCheckBox thirdCheckBox;
    @NonNull
    public final LabeledCheckBox fourthCheckBox;
    @NonNull
    public final LabeledCheckBox fifthCheckBox;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final LabeledCheckBox sixthCheckBox;
    @NonNull
    public final LabeledCheckBox seventhCheckBox;
    @NonNull
    public final LabeledCheckBox eighthCheckBox;
    @NonNull
    public final LabeledCheckBox ninthCheckBox;
}
