/*
 * Abstract binding holder for a bottom sheet made of two blur views, a card list, a root frame and
 * a primary-account label. CardsSheetBinding passes in the views it looks up and implements
 * setViewModel to store the panel view model and mark its views for rebinding.
 */
package app.databinding6;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cardaccounts.PanelViewModel;

import com.witty.blur.view.BlurView;

public abstract class BlurSheetBinding extends ViewDataBinding {


    public final BlurView backgroundBlurView;
    public final RecyclerView cardsRv;
    public final FrameLayout sheetRootLl;
    public final TextView primaryAccountTv;
    public final BlurView topBlurView;
    public PanelViewModel viewModel;



    /**
     * View arguments arrive in layout order, which differs from the field order.
     */
    public BlurSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BlurView backgroundBlurView
            , RecyclerView cardsRv
            , TextView imageTv
            , FrameLayout sheetRootLl
            , TextView primaryAccountTv
            , BlurView topBlurView
            , View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundBlurView = backgroundBlurView;
        this.cardsRv = cardsRv;
        this.sheetRootLl = sheetRootLl;
        this.primaryAccountTv = primaryAccountTv;
        this.topBlurView = topBlurView;
    }


    /**
     * Implementations assign viewModel and flag the binding dirty so the next executeBindings
     * refreshes the views.
     */
    public abstract void setViewModel(PanelViewModel viewModel);


}
