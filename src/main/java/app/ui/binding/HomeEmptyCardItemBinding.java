/*
 * Abstract binding for home_empty_card_item that exposes one child view, emptyCardView, which the
 * subclass supplies from its mapped bindings. The static inflate creates the binding through
 * DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import tech.prirelix.global.R;

/**
 * Base binding of home_empty_card_item: the card slot shown when there is no card.
 */
public abstract class HomeEmptyCardItemBinding extends ViewDataBinding {

    /**
     * Set once in the constructor. The subclass passes the view from slot 1 of its bindings array.
     */
    public final View emptyCardView;

    protected HomeEmptyCardItemBinding(Object bindingComponent, View root, int localFieldCount, View emptyCardView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyCardView = emptyCardView;
    }

    public static HomeEmptyCardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.home_empty_card_item, root, attachToRoot);
    }
}
