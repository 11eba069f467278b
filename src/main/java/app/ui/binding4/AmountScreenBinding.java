/*
 * Holds direct references to the views of an amount-entry screen, plus the view model the layout
 * reads, so callers reach each view without a lookup. A concrete subclass supplies setViewModel
 * and fills the fields through this constructor. Every view field is final, so the set of views is
 * fixed once the binding exists, while viewModel can be replaced later.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import tech.prirelix.global.presentation.ui.widget.NumberFormatEditText;
import tech.prirelix.global.presentation.ui.widget.NumericKeyboardView;
import topup.amount.AmountViewModel;

public abstract class AmountScreenBinding extends ViewDataBinding {
	public final NumberFormatEditText amountInput;
	public final ContentStateLayout stateLayout;
	public final ImageButton backButton;
	public final ImageView icon;
	public final NumericKeyboardView keyboard;
	public final ImageView clearIcon;
	public final TextView titleText;
	public final ImageView trailingIcon;
	public final TextView subtitleText;
	public final FrameLayout contentFrame;
	public final TextView hintText;
	public final Toolbar toolbar;
	public final LinearLayout bottomContainer;
	/**
	 * Starts as null, since no constructor argument sets it; it stays null until something assigns
	 * it.
	 */
	public AmountViewModel viewModel;

	/**
	 * Passes the binding component, root view and local field count to ViewDataBinding, then
	 * stores each view in its field. Views are matched by position, so callers must keep this
	 * exact order. Several parameters share a type (ImageView, TextView), so swapping two of them
	 * still compiles but wires the wrong view.
	 */
	public AmountScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                           LinearLayout bottomContainer,
	                           NumberFormatEditText amountInput,
	                           ImageView center,
	                           Barrier inputBarrier,
	                           ContentStateLayout stateLayout,
	                           ImageButton backButton,
	                           ImageView icon,
	                           NumericKeyboardView keyboard,
	                           ImageView clearIcon,
	                           TextView titleText,
	                           ImageView trailingIcon,
	                           TextView label,
	                           TextView subtitleText,
	                           FrameLayout contentFrame,
	                           TextView hintText,
	                           Toolbar toolbar) {
		super(_bindingComponent, _root, _localFieldCount);
		this.amountInput = amountInput;
		this.stateLayout = stateLayout;
		this.backButton = backButton;
		this.icon = icon;
		this.keyboard = keyboard;
		this.clearIcon = clearIcon;
		this.titleText = titleText;
		this.trailingIcon = trailingIcon;
		this.subtitleText = subtitleText;
		this.contentFrame = contentFrame;
		this.hintText = hintText;
		this.toolbar = toolbar;
		this.bottomContainer = bottomContainer;
	}

	public abstract void setViewModel(AmountViewModel viewModel);
}
