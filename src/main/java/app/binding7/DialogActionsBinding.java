/*
 * Abstract base for a dialog layout's binding that exposes the title, message, icon, close image
 * and two action buttons as public views, plus a ManageRequestViewModel variable for a subclass to
 * bind.
 */
package app.binding7;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogActionsBinding extends ViewDataBinding {
    public static final int noFlags = 0;

    public final android.widget.Button action2;

    public final android.widget.ImageView icon;

    public final android.widget.Button action1;

    public final android.widget.TextView title;

    public final android.widget.ImageView close;

    public final android.widget.TextView message;

    /**
     * The constructor never sets this; a concrete subclass stores it through setVerifyViewModel.
     */
    public fenberen.request.manage.ManageRequestViewModel verifyViewModel;
    public DialogActionsBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button action2
        , android.widget.ImageView icon
        , android.widget.Button action1
        , android.widget.TextView title
        , android.widget.FrameLayout materialButtonGroup
        , android.widget.ImageView close
        , android.widget.TextView message
        ) {
            // The views arrive already cast from the mapped bindings array and are kept in final
            // fields.
            super(bindingComponent, root, localFieldCount);
            this.action2 = action2;

            this.icon = icon;

            this.action1 = action1;

            this.title = title;

            this.close = close;

            this.message = message;

    }
    public abstract void setVerifyViewModel(fenberen.request.manage.ManageRequestViewModel verifyViewModel);
}
