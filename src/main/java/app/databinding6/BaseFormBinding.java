/*
 * Abstract binding base for a student education details form with first name, last name, email and
 * phone inputs, a submit button and a toolbar. The constructor receives the layout's views,
 * forwards component, root and observed-field count to ViewDataBinding, and keeps eight of them as
 * final fields. The bindable StudentEducationDetailsViewModel sits in mViewModel, returned by
 * getViewModel and left for a subclass's setViewModel to assign.
 */
package app.databinding6;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import student.verification.ui.StudentEducationDetailsViewModel;

public abstract class BaseFormBinding extends ViewDataBinding {

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputEditText firstNameEt;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputEditText lastNameEt;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText phoneEt;

  @Bindable
  public StudentEducationDetailsViewModel mViewModel;

  public BaseFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView contentLayout, Button continueButton, TextView footerTv,
      TextInputEditText firstNameEt, TextInputLayout firstNameLayout, TextInputEditText lastNameEt,
      TextInputLayout lastNameLayout, ConstraintLayout topLayout, TextInputEditText emailEt,
      TextInputLayout emailLayout, TextView subtitleTv, Toolbar toolbar, TextInputEditText phoneEt,
      TextInputLayout phoneLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // submitButton is taken from the continueButton argument, so callers must pass the continue
    // button in that position.
    this.submitButton = continueButton;
    this.firstNameEt = firstNameEt;
    this.firstNameLayout = firstNameLayout;
    this.lastNameEt = lastNameEt;
    this.lastNameLayout = lastNameLayout;
    this.emailEt = emailEt;
    this.toolbar = toolbar;
    // The phone edit text is the last argument kept; the field order here follows the
    // constructor's parameter order.
    this.phoneEt = phoneEt;
  }

  public StudentEducationDetailsViewModel getViewModel() {

      return mViewModel;

  }


  /**
   * Nullable argument; a concrete subclass decides the dirty bit to set and when to request a
   * rebind.
   */
  public abstract void setViewModel(@Nullable StudentEducationDetailsViewModel viewModel);
}
