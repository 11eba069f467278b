/*
 * Abstract base for the tabbed bank-transfer binding: it holds the two buttons, pager, tab layout
 * and toolbar handed in by the subclass constructor, plus the public viewModel field that the
 * subclass reads when binding.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import feature.topup.transfer.BankTransferViewModel;

public abstract class MainTabsBaseBinding extends ViewDataBinding {
    // variables
    public BankTransferViewModel viewModel;
    public final Button buttonOne;
    public final Button buttonTwo;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;

    protected MainTabsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonOne
        , Button buttonTwo
        , ViewPager2 viewPager
        , TabLayout tabLayout
        , Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the model and schedule a rebind; assigning the field directly
     * schedules nothing.
     */
    public abstract void setViewModel(BankTransferViewModel ViewModel);
}
