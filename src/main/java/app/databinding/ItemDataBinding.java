/*
 * Fills the four views of the CashbackBalanceBinding base from a DataItem. Each text goes to its
 * view, and a null text hides that view. A non-null image string is parsed as a Uri and loaded
 * into imageView. setViewModel and setVariable store the item, set a flag and request a rebind,
 * and every executeBindings rebinds all the views.
 */
package app.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.binding6.ImageBindings;
import app.ui.binding6.ViewBindings;
import listitem.DataItem;
import tech.prirelix.global.R;

/**
 * Binding of item_data: the title, subtitle and value of the bound DataItem, and its image when it
 * has one. A text that is null hides its view. The item is a plain holder, so a new item is applied
 * on the next executeBindings.
 */
public class ItemDataBinding extends CashbackBalanceBinding {

    public long dirtyFlags = -1L;

    public ItemDataBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (TextView) root.findViewById(R.id.titleTv), (TextView) root.findViewById(R.id.subtitleTv),
                (TextView) root.findViewById(R.id.valueTv), (ImageView) root.findViewById(R.id.imageView));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable DataItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 2 rather than the setter's bit 1. executeBindings never tests which bit is
            // set, so either one triggers the same full pass.
            this.dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Null passes this check, so passing null clears the item, and the next pass hides all
        // three texts and the image.
        if (variable == null || variable instanceof DataItem) {
            setViewModel((DataItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, because every view is rebound on every pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        DataItem item = mViewModel;
        String title = item != null ? item.getTitle() : null;
        String subtitle = item != null ? item.getSubtitle() : null;
        String value = item != null ? item.getValue() : null;
        String image = item != null ? item.getImage() : null;
        titleTv.setText(title);
        // Visibility depends on null alone, so an empty string still shows the view with no text.
        ViewBindings.setVisibleOrGone(titleTv, title != null);
        subtitleTv.setText(subtitle);
        ViewBindings.setVisibleOrGone(subtitleTv, subtitle != null);
        valueTv.setText(value);
        ViewBindings.setVisibleOrGone(valueTv, value != null);
        ViewBindings.setVisibleOrGone(imageView, image != null);
        // With no image the view is hidden and no load starts, so any earlier image stays in the
        // hidden view.
        if (image != null) {
            ImageBindings.loadImage(imageView, Uri.parse(image), null, null, null, null, Boolean.TRUE, null, null);
        }
    }
}
