/*
 * Abstract base for an address picker list item: it stores the title and subtitle text views it is
 * given and exposes two view-model slots, summary and details, which concrete subclasses fill
 * through the abstract setters.
 */
package app.databinding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import addressitem.AddressItemViewModel;
import app.delivery.address.CardDeliveryAddressBottomSheetViewModel;

public abstract class CardDeliveryAddressPickerItemBinding extends ViewDataBinding {
    public static final int NO_FLAG = 0;

    public final TextView titleView;
    public final TextView subtitleView;
    public CardDeliveryAddressBottomSheetViewModel summary;
    public AddressItemViewModel details;

    public CardDeliveryAddressPickerItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView subtitleView, ImageView copyButton) {
        // localFieldCount goes straight to ViewDataBinding as the number of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setSummary(CardDeliveryAddressBottomSheetViewModel summary);
    public abstract void setDetails(AddressItemViewModel details);
}
