/*
 * Abstract base for the card header item binding, holding a CardsLandingViewModel that subclasses
 * such as OrderAdditionalCardBinding set and read. inflate builds
 * R.layout.card_account_cards_item_header through DataBindingUtil.
 */
package app.databinding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;

import h20.CardsLandingViewModel;

public abstract class ItemBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    /**
     * The three view arguments are not stored, so no field of this class exposes them.
     */
    public ItemBaseBinding(Object bindingComponent, View root, int levels,
                           @NonNull TextView cardDescriptionTv,
                           @NonNull ImageView backgroundImg,
                           @NonNull TextView cardTitleTv) {
        super(bindingComponent, root, levels);
    }

    @Nullable
    public CardsLandingViewModel viewModel;

    public abstract void setViewModel(@Nullable CardsLandingViewModel value);

    /**
     * Fails with ClassCastException if the layout's generated binding is not an ItemBaseBinding.
     */
    public static ItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.card_account_cards_item_header, root, attachToRoot);
    }
}
