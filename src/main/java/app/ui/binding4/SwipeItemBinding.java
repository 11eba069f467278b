/*
 * Declares the views of a swipeable card row (the content, the remove area and the SwipeLayout
 * around them) and the card item they show, with inflate building the row from its layout through
 * DataBindingUtil.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;

import app.list.bind.TopUpItem;

public abstract class SwipeItemBinding extends ViewDataBinding {
	public static final int DEFAULT_VALUE = 0;
	public final LinearLayout contentLayout;
	public final LinearLayout removeLayout;
	public final SwipeLayout swipeLayout;
	public TopUpItem.CardItem item;

	public SwipeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                        LinearLayout contentLayout,
	                        LinearLayout removeLayout,
	                        SwipeLayout swipeLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.contentLayout = contentLayout;
		this.removeLayout = removeLayout;
		this.swipeLayout = swipeLayout;
	}

	public abstract void setItem(TopUpItem.CardItem item);

	/**
	 * Returns the concrete binding for this layout; attachToRoot true adds the view to root
	 * immediately.
	 */
	public static SwipeItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
		return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.top_up_payment_method_card_item, root, attachToRoot);
	}
}
