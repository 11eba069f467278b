/*
 * Base binding for a pin-entry layout. It keeps the title, subtitle, PinView, submit button and
 * error text view, plus the BaseOtpViewModel that subclasses assign in the abstract setViewModel.
 * The barrier passed to the constructor is not stored.
 */
package app.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;

import app.otp.BaseOtpViewModel;

public abstract class PinCodeBinding extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final PinView pinView;
    public final Button submitButton;
    public final TextView errorView;
    /**
     * Assigned by subclasses in setViewModel and read during binding and when user events arrive.
     */
    public BaseOtpViewModel viewModel;

    public PinCodeBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier, TextView titleView, TextView subtitleView, PinView pinView, Button submitButton, TextView errorView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.pinView = pinView;
        this.submitButton = submitButton;
        this.errorView = errorView;
    }

    public abstract void setViewModel(BaseOtpViewModel viewModel);
}
