/*
 * Binds a TopUpItem.AccountItem into a swipeable row: its image URI goes to an ImageView through
 * ImageBindings.loadImage, and its title and description go to two TextViews. setItem marks bit 0,
 * invalidateAll marks bit 1, and either one makes executeBindings re-read all three values. The
 * remove button and content views are found by id and passed to the base binding.
 */
package app.ui.binding4;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;

import app.list.bind.TopUpItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding6.ImageBindings;
import tech.prirelix.global.R;

public class TopUpPaymentMethodAccItemBindingImpl extends TopUpPaymentMethodAccItemBinding  {

    /**
     * removeBtn and content carry no binding tag, so they are placed by id into slots 4 and 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: item, bit 1: full rebind
    public long mDirtyFlags = -1L;
    // views
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    static {
        sViewsWithIds.put(R.id.removeBtn, 4);
        sViewsWithIds.put(com.ixrerex.dv.R.id.content, 5);
    }

    public TopUpPaymentMethodAccItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root SwipeLayout, 1 to 3 the image and two text views, 4 and 5 the
        // views located by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private TopUpPaymentMethodAccItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0; the item is not observed, so changes inside it show only after
        // setItem or invalidateAll.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (SwipeLayout) bindings[0]
        );
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.swipeLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(TopUpItem.AccountItem Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0 falls inside the 0x3 mask checked in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String itemTitle = null;
        String itemDescription = null;
        Uri itemImageUrl = null;
        TopUpItem.AccountItem item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the URI and both strings null, so the image is loaded with a
                // null URI and the texts are cleared.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.description
                    itemDescription = item.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the URI and a Boolean.TRUE argument are supplied; every other loadImage
            // argument is null.
            ImageBindings.loadImage(this.imageView, itemImageUrl, null, null, null, null, Boolean.TRUE, null, null);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            TextViewBindingAdapter.setText(this.subtitleView, itemDescription);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit; assigned rather than ORed because it already forces every view
                // to refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof TopUpItem.AccountItem) {
            // Matched by type only; variableId is ignored.
            setItem((TopUpItem.AccountItem) variable);
            return true;
        }
        return false;
    }
}
