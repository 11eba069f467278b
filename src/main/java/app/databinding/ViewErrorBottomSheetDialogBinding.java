/*
 * Binds one item to a bottom-sheet view, where the item's icon, title, subtitle, body and button
 * text are each a LiveData. setItem or a LiveData change sets a dirty bit and requests a rebind.
 * executeBindings then takes the bits under the lock and refreshes only the views whose mask they
 * hit. It registers each LiveData under its slot, so later changes come back through
 * onFieldChange. The button's click runs the current item's onBack.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import phone.countrypicker.ToolbarState;
import tech.prirelix.global.R;

/**
 * Binding of view_error_bottom_sheet_dialog: the views are looked up by id; each LiveData of the item
 * has its own dirty bit, and the button runs the item's onBack.
 */
public class ViewErrorBottomSheetDialogBinding extends ImageTextBinding {

    // bits 0-4: icon, title, subtitle, body, buttonText; 0x20 the item; 0x40 a full rebind
    private long dirtyFlags = -1L;

    public ViewErrorBottomSheetDialogBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // The 5 is the count of observed LiveData slots, 0 to 4, the same range onFieldChange
        // accepts.
        super(bindingComponent, root, 5
                , (ImageView) root.findViewById(R.id.iconIv)
                , (TextView) root.findViewById(R.id.titleTv)
                , (TextView) root.findViewById(R.id.subtitleTv)
                , (TextView) root.findViewById(R.id.bodyTv)
                , (Button) root.findViewById(R.id.button));
        root.setTag(R.id.dataBinding, this);
        // The item is read when the click happens, so a click before setItem, or after a null
        // item, does nothing.
        this.button.setOnClickListener(v -> {
            ToolbarState item = mItem;
            if (item != null) {
                item.getOnBack().invoke();
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x7f sets all seven bits, so the next pass re-reads every LiveData and writes every
            // view.
            this.dirtyFlags = 0x7fL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable == null || variable instanceof ToolbarState) {
            setItem((ToolbarState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ToolbarState item) {
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId < 0 || localFieldId >= 5) {
            return false;
        }
        synchronized (this) {
            // For example the body LiveData, slot 3, sets 1 << 3 = 0x8, which only the 0x68 mask
            // picks up.
            this.dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ToolbarState item = mItem;
        // 0x61 covers full rebind, item and icon; a null item, LiveData or value clears the image.
        if ((flags & 0x61L) != 0) {
            LiveData<Integer> icon = item != null ? item.getIcon() : null;
            updateLiveDataRegistration(0, icon);
            Integer res = icon != null ? icon.getValue() : null;
            if (res != null) {
                this.iconIv.setImageResource(res);
            } else {
                this.iconIv.setImageDrawable(null);
            }
        }
        if ((flags & 0x62L) != 0) {
            this.titleTv.setText(text(1, item != null ? item.getTitle() : null));
        }
        if ((flags & 0x64L) != 0) {
            this.subtitleTv.setText(text(2, item != null ? item.getSubtitle() : null));
        }
        if ((flags & 0x68L) != 0) {
            this.bodyTv.setText(text(3, item != null ? item.getBody() : null));
        }
        if ((flags & 0x70L) != 0) {
            this.button.setText(text(4, item != null ? item.getButtonText() : null));
        }
    }

    /** Registers the LiveData under the local id and returns its current value. */
    private String text(int localFieldId, @Nullable LiveData<String> data) {
        // Registering null drops the slot's previous observer, so a null item stops updates from
        // the old item's LiveData.
        updateLiveDataRegistration(localFieldId, data);
        return data != null ? data.getValue() : null;
    }
}
