/*
 * Abstract binding for a review-name form holding a ReviewNameViewModel. The form has three text
 * inputs, three buttons, a scroll container, a frame container and a ContentStateLayout. The
 * constructor receives every view in the subclass's slot order, including input layouts, a
 * guideline and two text views, and assigns only the ones that have fields. setViewModel is left
 * to the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.review.name.ReviewNameViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public abstract class InputFormBinding extends ViewDataBinding {
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText phoneInput;
    public final FrameLayout contentContainer;
    public final Button loginButton;
    public final NestedScrollView scrollContainer;
    public final Button registerButton;
    public final ContentStateLayout contentState;
    public final Button forgotButton;
    /**
     * Stays null until something assigns it; the base class never sets it.
     */
    public ReviewNameViewModel viewModel;

    /**
     * Parameter order must match the casts the subclass makes from its slot array. Several
     * arguments share a type, such as the three TextInputEditText and the three Button arguments,
     * so reordering them compiles but silently swaps views.
     */
    public InputFormBinding(Object obj, View view, int i, TextInputEditText emailInput, TextInputLayout textInputLayout, ConstraintLayout constraintLayout, TextView textView, TextInputEditText passwordInput, TextInputLayout textInputLayout2, Guideline guideline, TextView textView2, TextInputEditText phoneInput, TextInputLayout textInputLayout3, FrameLayout contentContainer, Button loginButton, NestedScrollView scrollContainer, Button registerButton, ContentStateLayout contentState, Button forgotButton) {
        super(obj, view, i);
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.contentContainer = contentContainer;
        this.loginButton = loginButton;
        this.scrollContainer = scrollContainer;
        this.registerButton = registerButton;
        this.contentState = contentState;
        this.forgotButton = forgotButton;
    }

    public abstract void setViewModel(ReviewNameViewModel reviewNameViewModel);
}
