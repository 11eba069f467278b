/*
 * Holds the icon, the three texts and the button of an error sheet layout, plus the item they
 * show, and leaves it to a subclass to turn that item into view content through setItem. inflate
 * goes through DataBindingUtil, so the data binding library chooses the concrete binding it
 * returns for this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import phone.countrypicker.ToolbarState;

/**
 * Binding of view_error_bottom_sheet_dialog, the content of ErrorBottomSheetDialogView: icon, title,
 * subtitle and body of the item, and its button.
 */
public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView iconIv;
    public final TextView titleTv;
    public final TextView subtitleTv;
    public final TextView bodyTv;
    public final Button button;

    /**
     * Only the subclass's setItem fills this field, and getItem returns it unchanged, so it stays
     * null until an item is set.
     */
    protected ToolbarState mItem;

    protected ImageTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconIv,
            TextView titleTv, TextView subtitleTv, TextView bodyTv, Button button) {
        super(bindingComponent, root, localFieldCount);
        this.iconIv = iconIv;
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.bodyTv = bodyTv;
        this.button = button;
    }

    public abstract void setItem(@Nullable ToolbarState item);

    @Nullable
    public ToolbarState getItem() {
        return mItem;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters, and the new view is not
     * added to it.
     */
    public static ImageTextBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.view_error_bottom_sheet_dialog, root, attachToRoot);
    }
}
