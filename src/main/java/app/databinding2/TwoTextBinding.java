/*
 * Abstract binding base that keeps a title and a subtitle text view and declares setTextModel for
 * supplying an AccountPurposeViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.account.purpose.AccountPurposeViewModel;

public abstract class TwoTextBinding extends ViewDataBinding {
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * No code here assigns it, so it stays null until an implementation does.
     */
    public AccountPurposeViewModel viewModel;

    public TwoTextBinding(Object bindingComponent, View root, int localFieldCount, TextView textView, LinearLayout linearLayout, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setTextModel(AccountPurposeViewModel purposeViewModel);
}
