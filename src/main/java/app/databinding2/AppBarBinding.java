/*
 * Abstract binding for an app-bar layout that exposes its continue button and toolbar and lets a
 * subclass accept an AboutYouViewModel. The subclass passes every view in its slot order, and the
 * constructor keeps only the button and the toolbar in fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.aboutyou.AboutYouViewModel;

public abstract class AppBarBinding extends ViewDataBinding {
    public final Button continueButton;
    public final Toolbar toolbar;

    public AppBarBinding(Object obj, View view, int i, AppBarLayout appBarLayout, Button button, ImageView imageView, TextView textView, ImageView imageView2, TextView textView2, TextView textView3, Toolbar toolbar) {
        super(obj, view, i);
        this.continueButton = button;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(AboutYouViewModel aboutYouViewModel);
}
