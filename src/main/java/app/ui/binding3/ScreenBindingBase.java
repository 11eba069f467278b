/*
 * Abstract binding base for a toolbar screen with a constraint-layout body, text and an action
 * button. It stores four of the views its constructor receives, and a subclass supplies them from
 * the mapped layout.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ScreenBindingBase extends ViewDataBinding {

    public final ConstraintLayout container;

    public final TextView title;

    public final Toolbar toolbar;

    public final Button updateButton;

    /**
     * The app bar, the guideline and the second TextView are accepted but not kept. The first
     * TextView parameter becomes title, so callers must pass views in this parameter order.
     */
    public ScreenBindingBase(Object component, View view, int int1, AppBarLayout appBarLayout,
                      ConstraintLayout constraintLayout, TextView textView,
                      Guideline guideline, TextView textView1, Toolbar toolbar, Button button)
    {
        super(component, view, int1);
        this.container = constraintLayout;
        this.title = textView;
        this.toolbar = toolbar;
        this.updateButton = button;
    }
}
