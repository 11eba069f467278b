/*
 * Abstract binding base for a screen driven by MelviZoViewModel, holding the coordinator root, an
 * image view and an action button. mViewModel stays null until a subclass's setViewModel assigns
 * it.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.melvizo.MelviZoViewModel;

public abstract class VerifyInfoBinding extends ViewDataBinding {
    public final Button actionButton;
    public MelviZoViewModel mViewModel;
    public final CoordinatorLayout coordinator;
    public final ImageView imageView;

    /**
     * The text view, toolbar and both verifyInfoCard text views are accepted but not stored.
     */
    public VerifyInfoBinding(Object dataBindingComponent, View root, int localFieldCount, CoordinatorLayout coordinator2, ImageView imageView2, Button actionButton2, TextView textView, Toolbar toolbar, TextView verifyInfoCard1Tv, TextView verifyInfoCard2Tv) {
        super(dataBindingComponent, root, localFieldCount);
        this.coordinator = coordinator2;
        this.imageView = imageView2;
        this.actionButton = actionButton2;
    }

    public abstract void setViewModel(MelviZoViewModel melviZoViewModel);
}
