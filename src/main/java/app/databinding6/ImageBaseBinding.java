/*
 * Abstract base for a binding that exposes an icon ImageView and holds a Remind3DSStatusViewModel,
 * which subclasses receive through setViewModel; the third constructor argument goes straight to
 * ViewDataBinding.
 */
package app.databinding6;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.provider3.Remind3DSStatusViewModel;

public abstract class ImageBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;
    @NonNull
    public final ImageView iconIv;

    @Nullable
    public Remind3DSStatusViewModel viewModel;

    public ImageBaseBinding(Object bindingComponent, View root, int ignored,
                            @NonNull ImageView iconIv) {
        super(bindingComponent, root, ignored);
        this.iconIv = iconIv;
    }

    abstract public void setViewModel(@Nullable Remind3DSStatusViewModel value);
}
