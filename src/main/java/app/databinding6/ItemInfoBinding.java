/*
 * An abstract binding base that holds the button, title, icon and subtitle views, together with
 * the view model that ItemDetailBinding binds them from. The subclass's setViewModel() stores the
 * model in mViewModel and raises its dirty bit. getViewModel() returns that field, which stays
 * null until then.
 */
package app.databinding6;

import android.view.View;

public abstract class ItemInfoBinding extends androidx.databinding.ViewDataBinding {

    public static final int UNSET;
    static {
        UNSET = 0;
    }
    public googlepay.CardGooglePayResultViewModel mViewModel;
    public final android.widget.Button button;
    public final android.widget.TextView titleView;
    public final android.widget.ImageView iconView;
    public final android.widget.TextView subtitleView;

    public ItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
        , android.widget.TextView titleView
        , android.widget.ImageView iconView
        , android.widget.TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
    /**
     * Returns null before setViewModel() has stored a model.
     */
    public googlepay.CardGooglePayResultViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(googlepay.CardGooglePayResultViewModel ViewModel);
}
