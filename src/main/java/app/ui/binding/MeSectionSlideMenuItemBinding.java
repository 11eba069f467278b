/*
 * Abstract data binding for one menu row layout: it holds the arrow, description, icon and title
 * views that a subclass hands in, and inflates the layout through DataBindingUtil, which returns
 * the binding class generated for that layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;

import tech.prirelix.global.R;

/**
 * Base binding of me_section_slide_menu_item: one row of the Me menu.
 */
public abstract class MeSectionSlideMenuItemBinding extends ViewDataBinding {

    public final ImageView itemArrowImg;
    public final TextView itemDescriptionTv;
    public final ImageView itemIconIv;
    public final TextView itemTitleTv;

    /**
     * Subclasses pass views they have already found in the inflated layout; the constructor only
     * stores them as given.
     */
    protected MeSectionSlideMenuItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView itemArrowImg, TextView itemDescriptionTv, ImageView itemIconIv, TextView itemTitleTv) {
        super(bindingComponent, root, localFieldCount);
        this.itemArrowImg = itemArrowImg;
        this.itemDescriptionTv = itemDescriptionTv;
        this.itemIconIv = itemIconIv;
        this.itemTitleTv = itemTitleTv;
    }

    public static MeSectionSlideMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class registered for this layout id, and the generic
        // return type makes it this base type.
        return DataBindingUtil.inflate(inflater, R.layout.me_section_slide_menu_item, root, attachToRoot);
    }
}
