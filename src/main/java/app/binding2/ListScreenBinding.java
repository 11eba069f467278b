/*
 * Holds the root, content-state layout, toolbar and list views of a list screen, plus the
 * CashbackHistoryViewModel they bind to. setViewModel is left to a subclass such as
 * TransactionsBinding, which fills these fields from its bindings array.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cashback.list.CashbackHistoryViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public abstract class ListScreenBinding extends ViewDataBinding {

	public final ConstraintLayout rootBinding;
	public final ContentStateLayout contentStateBinding;
	public final Toolbar toolbarBinding;
	public final RecyclerView listBinding;
	/**
	 * Stored by TransactionsBinding.setViewModel and read in its executeBindings and onRetry; null
	 * means no model yet.
	 */
	public CashbackHistoryViewModel mViewModel;

	public ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootBinding, ContentStateLayout contentStateBinding, Toolbar toolbarBinding, RecyclerView listBinding) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootBinding = rootBinding;
		this.contentStateBinding = contentStateBinding;
		this.toolbarBinding = toolbarBinding;
		this.listBinding = listBinding;
	}

	public abstract void setViewModel(CashbackHistoryViewModel viewModel);
}
