/*
 * Abstract binding for the empty-cards footer that holds a CardsLandingViewModel slot and offers a
 * static inflate helper for its layout.
 */
package app.databinding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;

import h20.CardsLandingViewModel;

public abstract class EmptyCardBindingBase extends ViewDataBinding {
    public static final int BINDING_FLAG = 0;

    public CardsLandingViewModel viewModel;

    public EmptyCardBindingBase(Object binding, View root, int localbindingFlags, TextView addCardSubtitleTv, TextView addCardTv, ImageView cardEmptyIconIv) {
        super(binding, root, localbindingFlags);
    }
    
    public abstract void setViewModel(CardsLandingViewModel viewModel);

    public static EmptyCardBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates card_empty_add_item_footer and returns the binding registered
        // for it, cast to this type. attachToRoot decides whether the view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.card_empty_add_item_footer, root, attachToRoot);
    }
}
