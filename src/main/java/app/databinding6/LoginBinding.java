/*
 * Abstract binding for a form screen with email and password inputs, a submit button, an error
 * text, a scroll view and a toolbar, tied to a Card3DSViewModel. Callers reach the views through
 * the final fields and the model through getViewModel. setViewModel is abstract and must be
 * supplied by a subclass.
 */
package app.databinding6;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.cards.security.Card3DSViewModel;

public abstract class LoginBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setViewModel stores a model; getViewModel only returns it.
     */
    public Card3DSViewModel mViewModel;
    public final Button submitButton;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    public final TextView errorText;

    /**
     * Of the 11 view arguments, textView, imageView and textView2 are accepted but not stored. The
     * other eight go into the fields, with email input and layout before password input and
     * layout.
     */
    public LoginBinding(Object obj, View view, int i, Button button, TextView textView,
                           ImageView imageView, TextInputEditText textInputEditText,
                           TextInputLayout textInputLayout, TextInputEditText textInputEditText2,
                           TextInputLayout textInputLayout2, NestedScrollView nestedScrollView,
                           TextView textView2, Toolbar toolbar, TextView textView3) {
        super(obj, view, i);
        this.submitButton = button;
        this.emailInput = textInputEditText;
        this.emailLayout = textInputLayout;
        this.passwordInput = textInputEditText2;
        this.passwordLayout = textInputLayout2;
        this.scrollView = nestedScrollView;
        this.toolbar = toolbar;
        this.errorText = textView3;
    }

    public Card3DSViewModel getViewModel() {

        return mViewModel;

    }


    public abstract void setViewModel(Card3DSViewModel card3DSViewModel);
}
