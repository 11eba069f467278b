package app.databinding6;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cardplan2.CardSpacing;
import tech.prirelix.global.R;

/**
 * Binds one CardSpacing item onto a tinted container, an icon and a message. Bit 1 of dirtyFlags
 * marks a new item and bit 2 a full invalidation. Mask 3 in executeBindings covers both.
 */
public class StatusCardBinding extends ImageItemBinding  {

    public long dirtyFlags = -1L;
    public final TextView messageView;

    public StatusCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private StatusCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[1]
        );
        this.container.setTag(null);
        this.icon.setTag(null);
        this.messageView = (TextView) bindings[2];
        this.messageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 2, so the first pass always reapplies every view.
        invalidateAll();
    }



    @Override
    public void setImageItem(CardSpacing imageItem) {
        this.mImageItem = imageItem;
        // Synchronized because executeBindings reads and clears the flags under the same lock.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Snapshot and clear in one locked step. A change that arrives mid-pass sets fresh
            // bits and requests another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CardSpacing imageItem = this.mImageItem;
        int iconResId = 0;
        int messageResId = 0;
        int bgColor = 0;
        int textColor = 0;
        long dirtyFlagsMask = 3L;
        boolean shouldInvalidate = ((dirtyFlags & dirtyFlagsMask) != 0);
        if (shouldInvalidate) {
            // With a null item every value stays 0 and is still pushed to the views.
            if (imageItem != null) {
                bgColor = imageItem.getTop();
                textColor = imageItem.getRight();
                messageResId = imageItem.getBottom();
                iconResId = imageItem.getLeft();
            }
        }
        if ((dirtyFlags & dirtyFlagsMask) != 0) {
            // Background tint lists exist only from API 21 on
            if (Build.VERSION.SDK_INT >= 21) {
                this.container.setBackgroundTintList(ColorStateList.valueOf(bgColor));
            }
            this.icon.setImageResource(iconResId);
            this.messageView.setText(messageResId);
            this.messageView.setTextColor(textColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        return result;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setImageItem((CardSpacing) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
