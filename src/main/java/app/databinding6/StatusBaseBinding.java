/*
 * Abstract base for a status screen binding that stores the OK button and holds a
 * CardSuccessViewModel supplied through the abstract setViewModel.
 */
package app.databinding6;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.service2.CardSuccessViewModel;

public abstract class StatusBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button okBtn;

    @Nullable
    public CardSuccessViewModel viewModel;

    /**
     * The image and status text arguments are not stored; only okBtn becomes a field.
     */
    public StatusBaseBinding(Object bindingComponent, View root, int ignored,
                             @NonNull Button okBtn,
                             @NonNull ImageView statusSuccessImg,
                             @NonNull TextView statusTv) {
        super(bindingComponent, root, ignored);
        this.okBtn = okBtn;
    }

    abstract public void setViewModel(@Nullable CardSuccessViewModel viewModel);
}
