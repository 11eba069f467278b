package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import country.search.CountryItemState;

/**
 * Base of one country row: an icon view, a title view, and the CountryItemState set through
 * setViewModel.
 */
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
}
