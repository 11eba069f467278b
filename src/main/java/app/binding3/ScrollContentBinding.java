/*
 * Base binding for a scrolling layout with two buttons. It holds the scroll view, both buttons and
 * the BiometricViewModel that subclasses assign in setViewModel. The image view, the two text
 * views and the plain view passed to the constructor are not stored.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.biometric.BiometricViewModel;

public abstract class ScrollContentBinding extends ViewDataBinding {

    public final NestedScrollView scrollView;
    public final Button primaryButton;
    public final Button secondaryButton;
    /**
     * Set by subclasses and read by them when a click happens.
     */
    public BiometricViewModel viewModel;

    public ScrollContentBinding(Object bindingComponent, View root, int localFieldCount, ImageView biometricImage, NestedScrollView scrollView, TextView bodyText, TextView titleText, Button primaryButton, Button secondaryButton, View view) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setViewModel(BiometricViewModel viewModel);
}
