package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import dashboard.NotificationItemPresenter;
import dashboard.callback.ClickCallback;
import tech.prirelix.global.R;

/**
 * Binds a NotificationItemPresenter to the item views. Dirty bits: 0x1 means the item was set, 0x2
 * means full invalidation, which also attaches the click listener.
 */
public class ItemSimpleBinding extends ItemBaseBinding implements ClickCallback.Listener {

    /**
     * Starts at -1 (all bits set), so hasPendingBindings is true until the first executeBindings
     * clears it.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener onRootClick;

    // constructs
    public ItemSimpleBinding(DataBindingComponent bindingComponent,
                             @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the title and 2 the icon. The private constructor
        // casts them in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemSimpleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]);
        this.root.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        // Tags the root so this binding can be looked up again from the view.
        root.setTag(R.id.dataBinding, this);
        // handleClick ignores source id 1 and always navigates.
        this.onRootClick = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Invalidates all the data that is bound to expressions.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2, but the value blocks in executeBindings test 0x3, so the item is
            // re-read as well.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable NotificationItemPresenter item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    /**
     * Executes the specified listener's listener method of a binding expression. This method is invoked
     * by views when an event associated with the method occurs.
     *
     * @param sourceId   an ID selected by the Android platform or the binding
     *                   expression compiler. This ID identifies how to process the event.
     * @param sourceView the {@link android.view.View} that originated the callback
     */
    @Override
    public final void handleClick(int sourceId, View sourceView) {
        // Reads the field once into a local so the null check and the call see the same presenter.
        NotificationItemPresenter item = this.item;
        if (item != null) {
            item.navigate();
        }
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock. A bit set during the rebind stays in the
            // field and causes another pass instead of being lost.
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NotificationItemPresenter item = this.item;
        int drawable = 0;
        Integer iconRes = null;
        String title = null;
        if ((localDirtyFlags & 3L) != 0L) {
            if (item != null) {
                title = item.getTitle();
                iconRes = item.getIconRes();
            }
            // A null item or null iconRes becomes resource 0.
            drawable = ViewDataBinding.safeUnbox(iconRes);
        }
        if ((localDirtyFlags & 2L) != 0L) {
            // Attached only on full invalidation. The callback reads this.item at click time, so
            // setting a new item needs no re-attach.
            this.root.setOnClickListener(onRootClick);
        }
        if ((localDirtyFlags & 3L) != 0L) {
            this.icon.setImageResource(drawable);
            TextViewBindingAdapter.setText(this.title, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof NotificationItemPresenter) {
            setItem((NotificationItemPresenter) variable);
            return true;
        }
        return false;
    }
}
