/*
 * Abstract binding holder for an item layout with a title text and a selection image, tied to the
 * card delivery address sheet view model; concrete bindings implement setViewModel.
 */
package app.databinding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.delivery.address.CardDeliveryAddressBottomSheetViewModel;

public abstract class ItemImageBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public CardDeliveryAddressBottomSheetViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addressTitleTv, ImageView selectIv) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public abstract void setViewModel(CardDeliveryAddressBottomSheetViewModel viewModel);

}
