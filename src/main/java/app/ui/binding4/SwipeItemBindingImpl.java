/*
 * Binds a card item to a swipeable row. setItem stores the item and sets dirty bit 1, and
 * invalidateAll sets bit 2. executeBindings takes the mask under the lock, reads the title,
 * description and optional image resource, then updates the icon's visibility and image and both
 * texts. The remove button and content area are found by id only and carry no bound data.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.daimajia.swipe.SwipeLayout;

import app.list.bind.TopUpItem;
import app.ui.binding6.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import tech.prirelix.global.R;

public class SwipeItemBindingImpl extends SwipeItemBinding {
	/**
	 * Maps the remove button and content ids to slots 4 and 5, which the constructor passes on as
	 * removeLayout and contentLayout.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	public long dirtyFlags = -1L;
	/**
	 * These views are filled from the item but kept only in this subclass, because the base
	 * binding exposes just the swipe parts.
	 */
	public final ImageView icon;
	public final TextView title;
	public final TextView subtitle;

	static {
		sViewsWithIds.put(R.id.removeBtn, 4);
		sViewsWithIds.put(com.ixrerex.dv.R.id.content, 5);
	}

	public SwipeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
	}

	// The view tree is mapped once and the resulting views are handed over here.
	private SwipeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(LinearLayout) bindings[5],
				(LinearLayout) bindings[4],
				(SwipeLayout) bindings[0]);
		this.icon = (ImageView) bindings[1];
		this.icon.setTag(null);
		this.title = (TextView) bindings[2];
		this.title.setTag(null);
		this.subtitle = (TextView) bindings[3];
		this.subtitle.setTag(null);
		this.swipeLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void setItem(TopUpItem.CardItem item) {
		this.item = item;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(9);
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		TopUpItem.CardItem item = this.item;

		String title = null;
		String description = null;
		// Defaults used when the item is null or unchanged: icon hidden and resource 0.
		int iconRes = 0;
		boolean hasIcon = false;

		if ((dirtyFlags & 3L) != 0L) {
			if (item != null) {
				title = item.getTitle();
				java.lang.Integer image = item.getImage();
				description = item.getDescription();
				// safeUnbox turns a null image into 0, so setImageResource always gets an int,
				// while hasIcon keeps the null case separate. For example, a null image gives
				// iconRes 0 and hasIcon false, which hides the icon.
				iconRes = safeUnbox(image);
				hasIcon = image != null;
			}
		}
		// Same mask 3 as above: either a new item or a full refresh rewrites all four views
		// together.
		if ((dirtyFlags & 3L) != 0L) {
			ViewBindings.setVisibleOrGone(this.icon, hasIcon);
			this.icon.setImageResource(iconRes);
			TextViewBindingAdapter.setText(this.title, title);
			TextViewBindingAdapter.setText(this.subtitle, description);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int __fieldId) {
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof TopUpItem.CardItem) {
            setItem((TopUpItem.CardItem) variable);
            return true;
        }
        return false;
    }
}
