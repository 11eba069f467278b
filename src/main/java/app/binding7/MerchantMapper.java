/*
 * Holds fourteen view references and a protected view model for a data-binding layout, stored once
 * by the constructor. Subclasses must implement setViewModel, and getViewModel returns the
 * protected field, which this class never assigns.
 */
package app.binding7;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fenberen.contacts.FenbeRenContactsViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

/**
 * Base binding of the split-the-bill contact picker (the name ContactPickerBinding extends). The
 * argument order matches the slots cast in ContactPickerBinding.
 */
public abstract class MerchantMapper extends ViewDataBinding {

  public final ImageView backNav;

  public final RecyclerView contactsRv;

  public final MotionLayout motionLayout;

  /**
   * Despite its name, this field holds a ContentStateLayout, not a button.
   */
  public final ContentStateLayout retryButton;

  public final ImageView emptyIv;

  public final ConstraintLayout emptyState;

  public final Button nextButton;

  public final TextView emptyMsgTv;

  public final EditText searchEditText;

  public final RecyclerView selectedContactsRv;

  public final FrameLayout selectedContactsRvParent;

  public final TextView titleTv;

  public final Toolbar toolbar;

  public final TextView searchButton;

  protected FenbeRenContactsViewModel viewModel;

  /**
   * Each view is stored exactly as passed, with no null check. _localFieldCount goes to
   * ViewDataBinding as the number of observed fields.
   */
  public MerchantMapper(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backNav, RecyclerView contactsRv, MotionLayout motionLayout,
      ContentStateLayout retryButton, ImageView emptyIv, ConstraintLayout emptyState,
      Button nextButton, TextView emptyMsgTv, EditText searchEditText,
      RecyclerView selectedContactsRv, FrameLayout selectedContactsRvParent, TextView titleTv,
      Toolbar toolbar, TextView searchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backNav = backNav;
    this.contactsRv = contactsRv;
    this.motionLayout = motionLayout;
    this.retryButton = retryButton;
    this.emptyIv = emptyIv;
    this.emptyState = emptyState;
    this.nextButton = nextButton;
    this.emptyMsgTv = emptyMsgTv;
    this.searchEditText = searchEditText;
    this.selectedContactsRv = selectedContactsRv;
    this.selectedContactsRvParent = selectedContactsRvParent;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.searchButton = searchButton;
  }

  /**
   * getViewModel reads the protected viewModel field, so an implementation that does not assign it
   * leaves getViewModel returning null.
   */
  public abstract void setViewModel(FenbeRenContactsViewModel viewModel);

  public FenbeRenContactsViewModel getViewModel() {
    return viewModel;
  }
}
