/*
 * Abstract data-binding holder for an OTP screen backed by a ZalneBexViewModel. The constructor
 * keeps final references to the title and subtitle texts, the two buttons, the PIN view and the
 * footer text; the barrier and scroll-view arguments are accepted but not stored. A subclass
 * implements setViewModel to attach the view model kept in the public viewModel field.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.zalnebex.ZalneBexViewModel;

import com.chaos.view.PinView;

public abstract class ProfileChangeEmailOtpFragmentBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;

    public final Button primaryButton;

    public final PinView pinView;
    public final Button secondaryButton;
    public final TextView footerText;

    public ProfileChangeEmailOtpFragmentBinding(Object bindingComponent, View view, int localFieldCount, Barrier barrier, TextView title, TextView subtitle, Button primaryButton, NestedScrollView scrollView, PinView pinView, Button secondaryButton, TextView footerText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = title;
        this.subtitleText = subtitle;
        this.primaryButton = primaryButton;
        this.pinView = pinView;
        this.secondaryButton = secondaryButton;
        this.footerText = footerText;

    }

    public abstract void setViewModel(@Nullable ZalneBexViewModel viewModel);

    public ZalneBexViewModel viewModel;
}
