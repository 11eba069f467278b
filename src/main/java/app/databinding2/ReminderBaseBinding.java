/*
 * Base binding for the reminder layout. It keeps the action and secondary buttons plus the
 * DaldaVanViewModel that ReminderBinding reads, and ReminderBinding supplies setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import daldavan.DaldaVanViewModel;

public abstract class ReminderBaseBinding extends ViewDataBinding {
    public final Button actionButton;
    public final Button secondaryButton;
    public DaldaVanViewModel viewModel;

    public abstract void setViewModel(DaldaVanViewModel daldaVanViewModel);

    /**
     * The image views, linear layout, guideline and text view are accepted but not stored. Only
     * the two buttons are kept, and i goes to ViewDataBinding as the observed LiveData count.
     */
    public ReminderBaseBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, Guideline guideline, TextView textView, Button button2, Button button3) {
        super(obj, view, i);
        this.actionButton = button2;
        this.secondaryButton = button3;
    }
}
