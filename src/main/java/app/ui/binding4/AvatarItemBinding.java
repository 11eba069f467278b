/*
 * Declares the view references for one bank provider row (avatar image, label and container) and
 * the item they show, and offers inflate to build the row from its layout through DataBindingUtil.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import bankaccount.provider.ui.BankProvidersItem;

public abstract class AvatarItemBinding extends ViewDataBinding {
	public static final int DEFAULT_VALUE = 0;
	public final ImageView avatar;
	public final TextView label;
	public final ConstraintLayout container;
	public BankProvidersItem item;

	public AvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                         ImageView avatar,
	                         TextView label,
	                         ConstraintLayout container) {
		super(_bindingComponent, _root, _localFieldCount);
		this.avatar = avatar;
		this.label = label;
		this.container = container;
	}

	public abstract void setItem(BankProvidersItem item);

	/**
	 * Returns the concrete binding for this layout. When attachToRoot is false, the caller adds
	 * the view itself, as list adapters do.
	 */
	public static AvatarItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.tl_bank_providers_item, root, attachToRoot);
	}
}
