/*
 * Declares the abstract binding for a layout with one check box between a left and a right linear
 * container. Subclasses supply setViewModel and keep the model in the public viewModel field.
 */
package app.binding6;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import paymenttype.CheckBoxViewModel;

public abstract class CheckBoxBinding extends ViewDataBinding {

    public CheckBoxViewModel viewModel;

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final LinearLayout rightContainer;

    /**
     * The id argument goes straight to ViewDataBinding as its count of locally observed fields.
     * The three views are stored as given.
     */
    public CheckBoxBinding(Object component, View root, int id,
                              CheckBox checkBox,
                              LinearLayout leftContainer,
                              LinearLayout rightContainer) {
        super(component, root, id);
        this.checkBox = checkBox;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }

    public abstract void setViewModel(@Nullable CheckBoxViewModel viewModel);

}
