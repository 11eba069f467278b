/*
 * Abstract binding with a single String title variable, set through setTitle and applied by
 * TitleTextBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding  {

    public String title;

    public TitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitle(String title);

}
