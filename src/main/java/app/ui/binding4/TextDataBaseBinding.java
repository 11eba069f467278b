package app.ui.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import models.Account;

/**
 * Base for layouts bound to one Account held in item. Subclasses mark themselves dirty in setItem.
 */
public abstract class TextDataBaseBinding extends ViewDataBinding {
    public static final int BINDING_ID = 0;
    // variables
    public Account item;

    protected TextDataBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(Account Item);
}
