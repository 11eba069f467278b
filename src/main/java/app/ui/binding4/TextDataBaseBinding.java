/*
 * Abstract base for a binding with a single Account item variable and no stored views; subclasses
 * supply setItem.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import models.Account;
import tech.prirelix.global.R;

public abstract class TextDataBaseBinding extends ViewDataBinding {
    public static final int BINDING_ID = 0;
    // variables
    public Account item;

    protected TextDataBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(Account Item);

    public static TextDataBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through inflateInternal with a null binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.top_up_manual_local_fragment, root, attachToRoot, null);
    }
}
