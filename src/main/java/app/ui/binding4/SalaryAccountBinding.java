/*
 * Abstract data-binding base for the salary-account screen. It holds the title, subtitle, header,
 * body and footer texts, the confirm and done buttons, the app bar, content layout, scroll view
 * and toolbar. It also holds a SalaryViewModel, which a subclass binds through setViewModel, and
 * its constructor stores the views it is given once as final fields.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import topup.salary.SalaryViewModel;

public abstract class SalaryAccountBinding extends ViewDataBinding {
    public final TextView bodyView;
    public final Button confirmButton;
    public final TextView footerView;
    public final TextView headerView;
    public final AppBarLayout appBar;
    public final LinearLayout contentLayout;
    public final NestedScrollView scrollView;
    public final Button doneButton;
    public final TextView subtitleView;
    public final TextView titleView;
    public final Toolbar toolbar;
    public SalaryViewModel viewModel;

    /**
     * Takes 16 views in a fixed order that the subclass must match. Several TextView and
     * LinearLayout parameters sit side by side, so swapping two would still compile but bind the
     * wrong view.
     */
    public SalaryAccountBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView subtitleView, Button confirmButton, TextView helloTextView, TextView bodyView, TextView footerView, TextView payrollUpdateAccountView, TextView headerView, TextView salaryAccountTextView, AppBarLayout appBar, LinearLayout salaryLayout, LinearLayout contentLayout, NestedScrollView scrollView, Button doneButton, TextView thankYouTextView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.confirmButton = confirmButton;
        this.bodyView = bodyView;
        this.footerView = footerView;
        this.headerView = headerView;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.doneButton = doneButton;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(SalaryViewModel viewModel);
}
