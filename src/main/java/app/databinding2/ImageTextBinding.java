/*
 * Abstract binding for the onb_tnc_selectable_item layout with two images and a title and no view
 * model variable. inflate returns the DataBindingUtil binding for that layout, and
 * ImageTextBindingImpl fills the three fields from its slot array.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView titleText;

    public ImageTextBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, TextView textView) {
        super(obj, view, i);
        this.firstImage = imageView;
        this.secondImage = imageView2;
        this.titleText = textView;
    }

    public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.onb_tnc_selectable_item, root, attachToRoot);
    }
}
