/*
 * Abstract data binding that carries a nullable Account and leaves setModel to subclasses; inflate
 * builds it from the top_up_manual_international_fragment layout through inflateInternal.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import models.Account;
import tech.prirelix.global.R;

public abstract class ModelBinding
        extends ViewDataBinding {
    @Nullable
    public Account model;
    public static final int defaultId = 0;

    public abstract void setModel(@Nullable Account account);

    public ModelBinding(Object object, View view, int n) {
        // n is the number of observable local fields the subclass registers.
        super(object, view, n);
    }

    public static ModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.top_up_manual_international_fragment, root, attachToRoot, null);
    }
}
