/*
 * Holds the views and view-model slot for a details screen binding on ViewDataBinding, and leaves
 * setViewModel to a concrete subclass. A subclass constructor passes the looked-up views in. The
 * getters return the model, the toolbar and the two RecyclerViews.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dalvatia.DalvaTiaViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public abstract class DetailsScreenBinding extends ViewDataBinding {

	public final TextView titleTvBinding;
	public final TextView subtitleTvBinding;
	public final ContentStateLayout contentStateBinding;
	public final TextView amountTvBinding;
	public final ConstraintLayout rootBinding;
	public final TextView descriptionTvBinding;
	public final RecyclerView participantsRvBinding;
	public final RecyclerView transactionsRvBinding;
	public final TextView dateTvBinding;
	public final TextView statusTvBinding;
	public final TextView footerTvBinding;
	public final Toolbar toolbarBinding;
	/**
	 * Null until a concrete setViewModel stores a model; getViewModel returns it as is.
	 */
	public DalvaTiaViewModel mViewModel;

	/**
	 * Callers must pass views in exactly this parameter order. Many parameters share the TextView,
	 * ImageView or RecyclerView type, so a swapped pair would still compile and bind the wrong
	 * view.
	 */
	public DetailsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout noActivityClBinding, TextView noActivityTvBinding, TextView titleTvBinding, TextView secondaryTvBinding, TextView subtitleTvBinding, ContentStateLayout contentStateBinding, TextView amountTvBinding, ConstraintLayout rootBinding, ImageView noActivityIvBinding, TextView descriptionTvBinding, TextView participantsLabelBinding, ImageView dividerBinding, RecyclerView participantsRvBinding, RecyclerView transactionsRvBinding, TextView activityLabelBinding, TextView dateTvBinding, TextView statusTvBinding, TextView contributionLabelBinding, TextView footerTvBinding, Toolbar toolbarBinding) {
		super(_bindingComponent, _root, _localFieldCount);
		this.titleTvBinding = titleTvBinding;
		this.subtitleTvBinding = subtitleTvBinding;
		this.contentStateBinding = contentStateBinding;
		this.amountTvBinding = amountTvBinding;
		this.rootBinding = rootBinding;
		this.descriptionTvBinding = descriptionTvBinding;
		this.participantsRvBinding = participantsRvBinding;
		this.transactionsRvBinding = transactionsRvBinding;
		this.dateTvBinding = dateTvBinding;
		this.statusTvBinding = statusTvBinding;
		this.footerTvBinding = footerTvBinding;
		this.toolbarBinding = toolbarBinding;
	}

	/**
	 * Left to the concrete binding, which decides how a new model marks itself dirty and triggers
	 * a rebind.
	 */
	public abstract void setViewModel(DalvaTiaViewModel viewModel);

	public DalvaTiaViewModel getViewModel() {
		return mViewModel;
	}

	public Toolbar getToolbar() {
		return toolbarBinding;
	}

	public RecyclerView getParticipantsRv() {
		return participantsRvBinding;
	}

	public RecyclerView getTransactionsRv() {
		return transactionsRvBinding;
	}
}
