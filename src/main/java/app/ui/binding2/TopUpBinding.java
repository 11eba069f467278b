/*
 * Declares the abstract binding for a top-up and transaction-details layout, holding eleven view
 * references and a TransactionDetailsViewModel. TopUpBindingImpl finds the views in the inflated
 * layout, passes them up through this constructor and implements setViewModel.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import feature.transactiondetails.TransactionDetailsViewModel;

import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public abstract class TopUpBinding extends ViewDataBinding {
   /**
    * Left mutable so setViewModel can replace it; TopUpBindingImpl reads it on each
    * executeBindings pass and on each click.
    */
   public TransactionDetailsViewModel viewModel;
   public final TextView titleText;
   public final TextInputEditText amountInput;
   public final TextInputLayout amountLayout;
   public final ContentStateLayout contentState;
   public final TextView subtitleText;
   public final RecyclerView historyList;
   public final ImageView iconImage;
   public final TextView buttonText;
   public final TextView hintText;
   public final Toolbar toolbar;
   public final TextView footerText;

   /**
    * Stores the views exactly as given, after ViewDataBinding records the component, the root and
    * the number of observable slots.
    */
   public TopUpBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextInputEditText amountInput, TextInputLayout amountLayout, ContentStateLayout contentState, TextView subtitleText, RecyclerView historyList, ImageView iconImage, TextView buttonText, TextView hintText, Toolbar toolbar, TextView footerText) {
      super(bindingComponent, root, localFieldCount);
      this.titleText = titleText;
      this.amountInput = amountInput;
      this.amountLayout = amountLayout;
      this.contentState = contentState;
      this.subtitleText = subtitleText;
      this.historyList = historyList;
      this.iconImage = iconImage;
      this.buttonText = buttonText;
      this.hintText = hintText;
      this.toolbar = toolbar;
      this.footerText = footerText;
   }

   public abstract void setViewModel(TransactionDetailsViewModel viewModel);
}
