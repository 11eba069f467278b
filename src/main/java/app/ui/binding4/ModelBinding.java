package app.ui.binding4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import models.Account;

/**
 * Base binding holding a nullable Account. Subclasses decide how setModel updates the views.
 */
public abstract class ModelBinding
        extends ViewDataBinding {
    @Nullable
    public Account model;
    public static final int defaultId = 0;

    public abstract void setModel(@Nullable Account account);

    public ModelBinding(Object object, View view, int n) {
        super(object, view, n);
    }
}
