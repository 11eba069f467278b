/*
 * Base binding for one country row: it holds the row's icon and title views, set once by the
 * constructor, and the CountryItemState that subclasses show in them.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import country.search.CountryItemState;

public abstract class ItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final TextView titleTv;
    public final ImageView iconIv;
    public CountryItemState viewModel;

    public ItemBinding(Object obj, View view, int localFieldCount, ImageView imageView, TextView textView) {
        super(obj, view, localFieldCount);
        this.iconIv = imageView;
        this.titleTv = textView;
    }

    public abstract void setViewModel(CountryItemState viewModel);

    /**
     * DataBindingUtil returns the binding class generated for the row layout, typed here as
     * ItemBinding; attachToRoot decides whether the row joins root.
     */
    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.country_search_selection_item, root, attachToRoot);
    }
}
