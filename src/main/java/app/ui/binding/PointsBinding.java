/*
 * Declares the abstract data-binding type for a layout with left, center and right icons and a
 * label, bound to a PointsViewModel set through setPoints. PointsItemBinding in this document
 * implements it: it loads an avatar into the center icon, writes welcome text into the label and
 * turns icon clicks into view-model events.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.landing.PointsViewModel;

public abstract class PointsBinding extends ViewDataBinding {
    // variables
    public PointsViewModel points;
    // views
    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final ImageView iconCenter;
    @NonNull
    public final ImageView iconRight;
    @NonNull
    public final TextView label;

    // constructs
    public PointsBinding(Object bindingComponent,
                         @NonNull View root,
                         int localFieldCount,
                         ImageView iconLeft,
                         ImageView iconCenter,
                         ImageView iconRight,
                         TextView pointsTv,
                         TextView label,
                         TextView wittsTv) {
        super(bindingComponent, root, localFieldCount);
        this.iconLeft = iconLeft;
        this.iconCenter = iconCenter;
        this.iconRight = iconRight;
        this.label = label;
    }

    /**
     * A null model is allowed; the concrete binding then clears the label text and ignores clicks.
     */
    public abstract void setPoints(@Nullable PointsViewModel points);
}
