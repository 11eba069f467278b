/*
 * Base binding with no views of its own that holds a ShareAccountInfo and a DetailViewModel, each
 * set through an abstract setter that a subclass implements to rebind.
 */
package app.ui.binding7;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.account.share.DetailViewModel;
import models.ShareAccountInfo;

public abstract class AbstractMainBinding extends ViewDataBinding {

    public static final int NO_VARIABLE_ID = 0;

    public ShareAccountInfo primaryViewModel;

    public DetailViewModel secondaryViewModel;

    public AbstractMainBinding(Object component, View root, int id) {

        super(component, root, id);
    }

    public abstract void setPrimaryViewModel(ShareAccountInfo object);

    public abstract void setSecondaryViewModel(DetailViewModel object);

}
