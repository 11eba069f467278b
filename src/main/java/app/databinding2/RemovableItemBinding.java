/*
 * Abstract binding for a list item showing an icon, a title and a remove image. Its variables are
 * an int icon resource and a title string, whose setters subclasses implement.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RemovableItemBinding extends ViewDataBinding {

    /**
     * Icon resource id that the implementation passes to setImageResource; it is 0 until set.
     */
    public int mIconRes;
    public String mTitle;
    public final ImageView imvIcon;
    public static final int sViewsWithIds = 0;
    public final ImageView imvRemove;
    public final TextView tvTitle;

    public RemovableItemBinding(Object bindingComponent, View root, int localFieldCount, TextView tvTitle, ImageView imvIcon, ImageView imvRemove) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.imvIcon = imvIcon;
        this.imvRemove = imvRemove;
    }

    public abstract void setIconRes(int iconRes);

    public abstract void setTitle(String title);

    /**
     * Inflates the overseas-country item layout through DataBindingUtil, which creates the binding
     * registered for that layout; the generic return type is inferred as this class. With
     * attachToRoot true, the view is added to root.
     */
    public static RemovableItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.onb_finance_overseas_country_item, root, attachToRoot);
    }

}
