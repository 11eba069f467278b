/*
 * Declares the views and the two variables of a passcode entry layout. A subclass decides how
 * setMessage and setViewModel store them and schedule a rebind. The view references are final and
 * set once, while message and viewModel stay null until they are set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;

import app.passcode2.BasePasscodeViewModel;
import tech.prirelix.global.presentation.ui.widget.NumericKeyboardView;

/**
 * Fields of the shared passcode include (general_passcode_layout): a message, the PIN cells and
 * the numeric keyboard. The screen's binding passes its message and passcode view model on.
 */
public abstract class PinEntryBinding extends ViewDataBinding {
    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final PinView pinView;

    @NonNull
    public final NumericKeyboardView keyboardView;

    @Nullable
    public String message;

    @Nullable
    public BasePasscodeViewModel viewModel;

    /**
     * The views arrive in the order keyboard, motion layout, PIN view, title, which differs from
     * the field order. A subclass must pass them in this order.
     */
    public PinEntryBinding(Object bindingComponent, View root, int localFieldCount, NumericKeyboardView keyboardView, MotionLayout motionLayout, PinView pinView, TextView titleTv) {
        super(bindingComponent, root, localFieldCount);
        this.keyboardView = keyboardView;
        this.motionLayout = motionLayout;
        this.pinView = pinView;
        this.titleTv = titleTv;
    }

    public abstract void setMessage(@Nullable String message);

    public abstract void setViewModel(@Nullable BasePasscodeViewModel viewModel);
}
