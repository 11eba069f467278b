/*
 * Abstract binding base for a screen driven by TinWaitingViewModel. It keeps the content
 * ConstraintLayout and the toolbar, and mViewModel stays null until a subclass's setViewModel
 * assigns it.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import pa0.TinWaitingViewModel;

public abstract class IdentityScreenBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final Toolbar toolbar;
    public TinWaitingViewModel mViewModel;

    /**
     * The linear layout, guideline, text view and progress bar are accepted but not stored.
     */
    public IdentityScreenBinding(Object dataBindingComponent, View root, int localFieldCount, ConstraintLayout contentLayout2, LinearLayout linearLayout, Guideline guideline, TextView textView, Toolbar toolbar2, ProgressBar progressBar) {
        super(dataBindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout2;
        this.toolbar = toolbar2;
    }

    public abstract void setViewModel(TinWaitingViewModel tinWaitingViewModel);
}
