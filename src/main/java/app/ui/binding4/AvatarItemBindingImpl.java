/*
 * Binds one bank provider item to its row: setItem records the item and marks it dirty, and
 * executeBindings later reads the item's label and icon and pushes them into the views. A long bit
 * mask tracks pending work under the object's lock, with bit 1 for a new item and bit 2 for a full
 * refresh, so the next executeBindings picks up a change made by any thread.
 */
package app.ui.binding4;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import bankaccount.provider.ui.BankProvidersItem;
import app.ui.binding6.ImageBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import tech.prirelix.global.R;

public class AvatarItemBindingImpl extends AvatarItemBinding {
	/**
	 * Starts with all bits set, so hasPendingBindings is true before the first pass; the
	 * constructor then resets it to 2 through invalidateAll.
	 */
	public long dirtyFlags = -1L;

	public AvatarItemBindingImpl(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the root for three views, and their order in the array decides which
		// becomes the avatar, the label and the container.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
	}

	// The view tree is mapped once and the resulting views are handed over here.
	private AvatarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(ImageView) bindings[1],
				(TextView) bindings[2],
				(ConstraintLayout) bindings[0]);
		this.avatar.setTag(null);
		this.label.setTag(null);
		this.container.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void setItem(BankProvidersItem item) {
		this.item = item;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(11);
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		BankProvidersItem item = this.item;

		java.lang.String label = null;
		Uri icon = null;

		// Mask 3 covers both bits. With a null item, label and icon stay null, so the views are
		// cleared instead of keeping a prior row's data.
		if ((dirtyFlags & 3L) != 0L) {
			if (item != null) {
				label = item.getLabel();
				icon = item.getIcon();
			}
		}
		if ((dirtyFlags & 3L) != 0L) {
			ImageBindings.loadImage(this.avatar, icon, null, null, null, null, Boolean.TRUE, null, null);
			TextViewBindingAdapter.setText(this.label, label);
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
        if (variable instanceof BankProvidersItem) {
            setItem((BankProvidersItem) variable);
            return true;
        }
        return false;
    }
}
