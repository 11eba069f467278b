/*
 * Declares the abstract base for the PIN screen binding. It holds five bound views and the
 * bindable view model field, and leaves setViewModel to a subclass. The barrier passed to the
 * constructor is not stored in a field.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import phone.ChangePhoneOtpViewModel;
import com.chaos.view.PinView;

public abstract class PinBindingBase extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView descriptionTv;
    @androidx.annotation.NonNull
    public final TextView errorTv;
    @androidx.annotation.NonNull
    public final PinView pinView;
    @androidx.annotation.NonNull
    public final Button resend;
    @androidx.annotation.NonNull
    public final TextView timerTv;
    /**
     * Written by the subclass setter and read by its binding pass and callbacks. Null means no
     * view model is bound, and the callbacks then do nothing.
     */
    @Bindable
    public ChangePhoneOtpViewModel mViewModel;

    public PinBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier
        , TextView descriptionTv
        , TextView errorTv
        , PinView pinView
        , Button resend
        , TextView timerTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionTv = descriptionTv;
        this.errorTv = errorTv;
        this.pinView = pinView;
        this.resend = resend;
        this.timerTv = timerTv;
    }

    public abstract void setViewModel(@Nullable ChangePhoneOtpViewModel ViewModel);
}
