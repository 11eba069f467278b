/*
 * Abstract data-binding base for a waiting screen with a title, a description block, a guideline
 * and a progress bar. It keeps none of the views it is given and only declares the
 * DaldaVanViewModel setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import daldavan.DaldaVanViewModel;

public abstract class IdentityWaitBinding extends ViewDataBinding {

    public IdentityWaitBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull LinearLayout descriptionLl
        , @NonNull Guideline guideline
        , @NonNull TextView identityTitleTv
        , @NonNull ProgressBar waitImg
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Implementations decide whether the value is stored; the base has no field for it.
     */
    public abstract void setViewModel(@Nullable DaldaVanViewModel viewModel);

}
