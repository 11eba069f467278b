package app.databinding6;

import android.view.View;

/**
 * Base binding that holds no views and takes two models, a sheet item and a page model, each set
 * separately.
 */
public abstract class SheetBinding extends androidx.databinding.ViewDataBinding {

    public static final int UNSET;
    static {
        UNSET = 0;
    }
    public cards.list.ItemHolder mSheetViewModel;
    public app.cardaccounts.PanelViewModel mPageViewModel;

    public SheetBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setSheetViewModel(cards.list.ItemHolder SheetViewModel);
    public abstract void setPageViewModel(app.cardaccounts.PanelViewModel PageViewModel);
}
