/*
 * Declares view references for a footer with a container and two rows, plus the payment method
 * view model it reads, and inflates the footer from its layout through DataBindingUtil.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import paymentmethod.PaymentMethodViewModel;

public abstract class SalaryFormBinding extends ViewDataBinding {
	public static final int DEFAULT_VALUE = 0;
	public final LinearLayout container;
	public final LinearLayout manualRow;
	public final LinearLayout salaryRow;
	public PaymentMethodViewModel viewModel;

	public SalaryFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                         LinearLayout container,
	                         LinearLayout manualRow,
	                         LinearLayout salaryRow) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.manualRow = manualRow;
		this.salaryRow = salaryRow;
	}

	public abstract void setViewModel(PaymentMethodViewModel viewModel);

	/**
	 * When attachToRoot is true, the inflated view is added to root at once; otherwise the caller
	 * adds it.
	 */
	public static SalaryFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.top_up_payment_method_footer, root, attachToRoot);
	}
}
