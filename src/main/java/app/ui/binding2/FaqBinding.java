/*
 * Declares an abstract data binding that keeps twenty views of an inflated layout as public final
 * fields and carries a TransactionDetailsLiveViewModel. The constructor hands the binding
 * component, the root view and the observed-field count to ViewDataBinding. It then stores the
 * view references. How a newly assigned model reaches those views is left to the concrete subclass
 * through setViewModel.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import feature.transactiondetails.TransactionDetailsLiveViewModel;

import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public abstract class FaqBinding extends ViewDataBinding {
   /**
    * Not final, so a model can be assigned after the views have been wired, through setViewModel;
    * the field starts as null.
    */
   public TransactionDetailsLiveViewModel viewModel;
   public final TextView titleText;
   public final TextView subtitleText;
   public final TextView labelText;
   public final TextView valueText;
   public final ImageView iconImage;
   public final TextInputEditText inputField;
   public final TextInputLayout inputLayout;
   public final ConstraintLayout summaryLayout;
   public final ContentStateLayout contentState;
   public final TextView headerText;
   public final RecyclerView historyList;
   public final ImageView leftIcon;
   public final ImageView rightIcon;
   public final CardView cardView;
   public final TextView firstText;
   public final TextView secondText;
   public final ConstraintLayout firstLayout;
   public final ConstraintLayout secondLayout;
   public final TextView footerText;
   public final Toolbar toolbar;

   /**
    * localFieldCount tells ViewDataBinding how many observable slots the subclass may register.
    * Each view argument must already be the matching view from the inflated layout, because the
    * constructor stores every reference it keeps without any lookup or check.
    */
   public FaqBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, TextView labelText, TextView valueText, ImageView iconImage, TextInputEditText inputField, TextInputLayout inputLayout, ConstraintLayout summaryLayout, ContentStateLayout contentState, TextView headerText, RecyclerView historyList, LinearLayout actionsLayout, ImageView leftIcon, ImageView rightIcon, CardView cardView, TextView firstText, TextView secondText, ImageView firstIcon, ConstraintLayout firstLayout, ImageView secondIcon, TextView firstLabel, TextView secondLabel, ImageView thirdIcon, ImageView fourthIcon, TextView thirdLabel, TextView fourthLabel, ConstraintLayout secondLayout, TextView footerText, Toolbar toolbar) {
      super(bindingComponent, root, localFieldCount);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.labelText = labelText;
      this.valueText = valueText;
      this.iconImage = iconImage;
      this.inputField = inputField;
      this.inputLayout = inputLayout;
      this.summaryLayout = summaryLayout;
      this.contentState = contentState;
      this.headerText = headerText;
      this.historyList = historyList;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.cardView = cardView;
      this.firstText = firstText;
      this.secondText = secondText;
      this.firstLayout = firstLayout;
      this.secondLayout = secondLayout;
      this.footerText = footerText;
      this.toolbar = toolbar;
   }

   /**
    * Declared abstract, so the concrete binding decides how a new model marks its views stale and
    * triggers a rebind.
    */
   public abstract void setViewModel(TransactionDetailsLiveViewModel viewModel);
}
