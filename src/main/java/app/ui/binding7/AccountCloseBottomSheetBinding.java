/*
 * Abstract base of the account-close bottom sheet binding. It keeps the title view and the current
 * view model, and leaves setViewModel to the subclass, which records the change and schedules a
 * rebind.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the account-close binding. accountsMinimizeV and closeAccountLl are accepted but not
 * stored; only titleView is kept.
 */
public abstract class AccountCloseBottomSheetBinding extends ViewDataBinding {

    public static final int sDirtyIndex = 0;
    public app.account.close.AccountCloseViewModel viewModel;

    /**
     * The two unnamed views still arrive in the constructor, so every binding built from this base
     * fills in the same parameter list.
     */
    public AccountCloseBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, View accountsMinimizeV, LinearLayout closeAccountLl, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
    public final TextView titleView;

    public abstract void setViewModel(@Nullable app.account.close.AccountCloseViewModel viewModel);
}
