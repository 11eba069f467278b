/*
 * An abstract binding base that holds the content frame, app bar, card list, container and toolbar
 * of a list screen, together with its view model. ContentBinding supplies the views from the
 * layout and implements setViewModel(), which stores the model in mViewModel before rebinding.
 */
package app.databinding6;

import android.view.View;

public abstract class CardsBinding extends androidx.databinding.ViewDataBinding {

    public h20.CardsLandingViewModel mViewModel;
    public final android.widget.FrameLayout contentFrame;
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final androidx.recyclerview.widget.RecyclerView cardsList;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.appcompat.widget.Toolbar toolbar;

    public CardsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout contentFrame
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.recyclerview.widget.RecyclerView cardsList
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView titleLabel
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.appBar = appBar;
        this.cardsList = cardsList;
        this.container = container;
        this.toolbar = toolbar;
    }
    /**
     * Returns the stored model, or null before setViewModel() has run.
     */
    public h20.CardsLandingViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(h20.CardsLandingViewModel ViewModel);
}
