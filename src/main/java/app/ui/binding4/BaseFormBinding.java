/*
 * Abstract data-binding base for a form screen backed by a CvvViewModel: it keeps three text
 * inputs, the first input's layout, a content state layout, a title, a submit button and a toolbar
 * as public final fields. A subclass passes the views to the constructor and implements
 * setViewModel to fill the viewModel slot.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import feature.topup.cvv.CvvViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public abstract class BaseFormBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setViewModel runs.
     */
    public CvvViewModel viewModel;

    public final TextInputEditText firstInput;

    public final TextInputLayout firstInputLayout;

    public final TextInputEditText secondInput;

    public final TextInputEditText thirdInput;

    public final ContentStateLayout contentStateLayout;

    public final TextView titleView;

    public final Button submitButton;

    public final Toolbar toolbar;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its observer slots by it, so a
     * subclass must pass at least one more than the highest LiveData index it registers.
     */
    public BaseFormBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount
        , final TextInputEditText firstInput
        , final TextInputLayout firstInputLayout
        , final TextInputEditText secondInput
        , final TextInputLayout secondInputLayout
        , final TextInputEditText thirdInput
        , final TextInputLayout thirdInputLayout
        , final ContentStateLayout contentStateLayout
        , final TextView titleView
        , final Button submitButton
        , final Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.contentStateLayout = contentStateLayout;
        this.titleView = titleView;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(CvvViewModel ViewModel);
}
