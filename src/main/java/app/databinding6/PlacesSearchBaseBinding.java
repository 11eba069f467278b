/*
 * Abstract base for the place-search binding: it stores the results RecyclerView and the search
 * field, and holds the CardDeliveryAddressViewModel that PlacesBinding sets and reads.
 */
package app.databinding6;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import a20.CardDeliveryAddressViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PlacesSearchBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView placesRv;
    @NonNull
    public final TextInputEditText searchEt;

    @Nullable
    public CardDeliveryAddressViewModel viewModel;

    /**
     * Only placesRv and searchEt are kept; the search layout and title arguments are accepted but
     * not stored in any field.
     */
    public PlacesSearchBaseBinding(Object bindingComponent, View root, int ignored,
                                   @NonNull RecyclerView placesRv,
                                   @NonNull TextInputLayout searchTil,
                                   @NonNull TextInputEditText searchEt,
                                   @NonNull TextView titleTv) {
        super(bindingComponent, root, ignored);
        this.placesRv = placesRv;
        this.searchEt = searchEt;
    }

    public abstract void setViewModel(@Nullable CardDeliveryAddressViewModel value);
}
