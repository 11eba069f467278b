/*
 * Binds a TransactionV2State to a status row. setItem stores the item, sets bit 1 and asks for a
 * rebind, while invalidateAll sets bit 2. executeBindings takes both bits under the lock and reads
 * every value it needs from the item in one block. It then writes texts, a text color, image
 * visibility, a tint and image sources to the row's views. The two avatar images receive opposite
 * visibility flags, and the third image follows whether the item has an icon.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding6.ImageBindings;
import app.ui.binding6.ViewBindings;
import tech.prirelix.global.R;
import transactions.list.TransactionV2State;

public class ItemStatusBindingImpl extends ItemStatusBinding {

    public long dirtyFlags;

    public ItemStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots, all found by binding tag: 0 is the root, 1 to 3 are the images, 4 is
        // primaryTv, 5 is tertiaryTv and 6 is secondaryTv.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private ItemStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ConstraintLayout) bindings[0]);
        // invalidateAll replaces this with 2 before any pass.
        this.dirtyFlags = -1L;
        this.primaryTv.setTag(null);
        this.secondaryTv.setTag(null);
        this.tertiaryTv.setTag(null);
        this.primaryIv.setTag(null);
        this.secondaryIv.setTag(null);
        this.tertiaryIv.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(TransactionV2State item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long localFlags;
        synchronized (this) {
            localFlags = this.dirtyFlags;
            // Clearing the bits inside the same lock means a setItem during the pass leaves bit 1
            // set for the next pass.
            this.dirtyFlags = 0L;
        }

        TransactionV2State itemValue = this.item;
        boolean logoPresent = false;
        boolean tertiaryVisible = false;
        String primaryText = null;
        int resolvedColor = 0;
        String rawTitle = null;
        boolean noLogo = false;
        int logoColor = 0;
        Drawable placeholder = null;
        int symbolIcon = 0;
        Drawable logo = null;
        String providedTitle = null;
        Uri fallback = null;

        // Mask 3 matches the item bit and the invalidateAll bit alike, so any pass with pending
        // work recomputes every value.
        if ((localFlags & 3L) != 0L) {
            Integer rawColor = null;
            // With a null item every value keeps its default: texts, drawables and the Uri stay
            // null, the colors stay 0 and noLogo stays false.
            if (itemValue != null) {
                placeholder = itemValue.getAvatarPlaceholder();
                rawTitle = itemValue.getTitle();
                rawColor = itemValue.getAmountColor();
                noLogo = itemValue.getHasNoAvatar();
                logo = itemValue.getIcon();
                symbolIcon = itemValue.getTextColor();
                logoColor = itemValue.getBackgroundColor();
                primaryText = itemValue.getAmountText();
                fallback = itemValue.getAvatarUri();
                providedTitle = itemValue.getSubtitle();
            }
            // A null amount color unboxes to 0, which becomes primaryTv's text color.
            resolvedColor = ViewDataBinding.safeUnbox(rawColor);
            // primaryIv gets noLogo and secondaryIv gets its opposite. For example, an item with
            // no avatar gives noLogo true, so primaryIv is flagged visible and secondaryIv is not;
            // a null item gives the reverse.
            logoPresent = !noLogo;
            tertiaryVisible = logo != null;
        }
        if ((localFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryTv, primaryText);
            this.primaryTv.setTextColor(resolvedColor);
            TextViewBindingAdapter.setText(this.secondaryTv, providedTitle);
            TextViewBindingAdapter.setText(this.tertiaryTv, rawTitle);
            ViewBindings.setVisibleOrInvisible(this.primaryIv, noLogo);
            // The tint helper receives the item's text color and background color values, both 0
            // for a null item.
            ImageBindings.applyBackgroundTint(this.primaryIv, symbolIcon, null, logoColor, null);
            ImageBindings.loadImage(this.primaryIv, null, null, placeholder, null, null, null, null, null);
            ViewBindings.setVisibleOrInvisible(this.secondaryIv, logoPresent);
            // secondaryIv loads the avatar Uri, which is null for a null item.
            ImageBindings.loadImage(this.secondaryIv, fallback, null, null, null, null, true, null, null);
            // tertiaryIv is flagged visible exactly when icon is non-null.
            ViewBindings.setVisibleOrInvisible(this.tertiaryIv, tertiaryVisible);
            // A null icon clears any drawable left from an earlier item.
            this.tertiaryIv.setImageDrawable(logo);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies mask 3, so a full rebind also rewrites every view.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int id, Object data, int value) {
        return false;
    }

    /** Variable id 9 is item, the id setItem announces; any other id is not taken. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 9) {
            setItem((TransactionV2State) variable);
            return true;
        }
        return false;
    }
}
