/*
 * Base for the main screen binding. It keeps the ShareAccountDetailsViewModel together with the
 * tab layout, toolbar and view pager passed in by the subclass, and it declares setViewModel for
 * MainBinding to implement.
 */
package app.ui.binding7;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class BaseMainBinding extends ViewDataBinding {

    
    /**
     * Null until setViewModel runs; MainBinding's click and retry handlers do nothing while it is
     * null.
     */
    @Nullable
    public app.account.details.ShareAccountDetailsViewModel viewModel;
    
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    public BaseMainBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBar, androidx.viewpager2.widget.ViewPager2 pager, com.google.android.material.tabs.TabLayout tabLayout, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = pager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable app.account.details.ShareAccountDetailsViewModel viewModel);
}
