/*
 * Declares the views of the student verification submit screen and keeps its
 * StudentVerificationViewModel. CardStudentVerificationFragmentBindingImpl maps the layout into
 * this constructor and clears the binding tags on the root layout, the two option layouts and
 * termsTv. It attaches the click listeners on its first bind. Those listeners read viewModel when
 * a click arrives and launch a coroutine on it, so a model set after the bind still receives
 * clicks, and a click before any model is set is dropped. No view text or image is bound from the
 * model; the fields only expose the views.
 */
package app.databinding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import student.verification.ui.StudentVerificationViewModel;

/**
 * Base binding of the student verification submit options screen: submit now, submit later and
 * the terms text. The argument order matches the slots cast in CardStudentVerificationFragmentBindingImpl.
 */
public abstract class CardStudentVerificationFragmentBinding extends ViewDataBinding {

  public final NestedScrollView contentNsv;

  public final TextView descriptionTv;

  public final ImageView iconIv;

  public final ConstraintLayout rootLayout;

  public final ImageView submitLaterArrowIv;

  /**
   * Clicking this layout launches OnSubmitLaterCoroutine with an ApplicationMissingHandler.
   */
  public final ConstraintLayout submitLaterLayout;

  public final TextView submitLaterDescrTv;

  public final ImageView submitLaterIconIv;

  public final TextView submitLaterTitleTv;

  public final ImageView submitNowArrowIv;

  /**
   * Clicking this layout launches SubmitNowClickedCoroutine with an ApplicationMissingFlagHandler.
   */
  public final ConstraintLayout submitNowLayout;

  public final TextView submitNowDescrTv;

  public final ImageView submitNowIconIv;

  public final TextView submitNowTitleTv;

  /**
   * Clicking this view launches TermsClickedCoroutine.
   */
  public final TextView termsTv;

  public final TextView titleTv;

  public final Toolbar toolbar;

  /**
   * Set only through setViewModel. getViewModel returns it, and the result may be null.
   */
  protected StudentVerificationViewModel viewModel;

  public CardStudentVerificationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView contentNsv, TextView descriptionTv, ImageView iconIv,
      ConstraintLayout rootLayout, ImageView submitLaterArrowIv,
      ConstraintLayout submitLaterLayout, TextView submitLaterDescrTv,
      ImageView submitLaterIconIv, TextView submitLaterTitleTv, ImageView submitNowArrowIv,
      ConstraintLayout submitNowLayout, TextView submitNowDescrTv, ImageView submitNowIconIv,
      TextView submitNowTitleTv, TextView termsTv, TextView titleTv, Toolbar toolbar) {
    // The Impl passes 0 here, since it registers no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentNsv = contentNsv;
    this.descriptionTv = descriptionTv;
    this.iconIv = iconIv;
    this.rootLayout = rootLayout;
    this.submitLaterArrowIv = submitLaterArrowIv;
    this.submitLaterLayout = submitLaterLayout;
    this.submitLaterDescrTv = submitLaterDescrTv;
    this.submitLaterIconIv = submitLaterIconIv;
    this.submitLaterTitleTv = submitLaterTitleTv;
    this.submitNowArrowIv = submitNowArrowIv;
    this.submitNowLayout = submitNowLayout;
    this.submitNowDescrTv = submitNowDescrTv;
    this.submitNowIconIv = submitNowIconIv;
    this.submitNowTitleTv = submitNowTitleTv;
    this.termsTv = termsTv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(StudentVerificationViewModel viewModel);

  public StudentVerificationViewModel getViewModel() {
    return viewModel;
  }
}
