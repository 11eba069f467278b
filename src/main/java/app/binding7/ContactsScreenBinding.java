/*
 * Declares the abstract binding for the split-bill contacts screen. It keeps the app bar, toolbar,
 * title texts, main contact image, contact list, scroll view and retry button handed in by the
 * subclass. It also holds the UsersAmountViewModel that the subclass stores through setViewModel
 * before a rebind.
 */
package app.binding7;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import ui.splitbill.UsersAmountViewModel;

public abstract class ContactsScreenBinding extends ViewDataBinding {
    public final TextView appBarTitle;
    public final AppBarLayout appBar;
    public final RecyclerView contactsList;
    public final ImageView mainContactImage;
    public final Button retryButton;
    public final NestedScrollView scrollView;
    public final TextView subtitle;
    public final TextView title;
    public final Toolbar toolbar;
    /**
     * The subclass's setViewModel sets this and flags a rebind. While it is null, the bindings
     * fall back to null, false or 0 values.
     */
    public UsersAmountViewModel mViewModel;

    public abstract void setViewModel(UsersAmountViewModel usersAmountViewModel);

    /**
     * Each kept argument goes into the same-named final field, so the views stay fixed for the
     * binding's lifetime.
     */
    public ContactsScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView appBarTitle2, AppBarLayout appBar2, TextInputLayout commentTil, RecyclerView contactsList2, ImageView mainContactImage2, Button retryButton2, NestedScrollView scrollView2, TextView subtitle2, TextView title2, Toolbar toolbar2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarTitle = appBarTitle2;
        this.appBar = appBar2;
        this.contactsList = contactsList2;
        this.mainContactImage = mainContactImage2;
        this.retryButton = retryButton2;
        this.scrollView = scrollView2;
        this.subtitle = subtitle2;
        this.title = title2;
        this.toolbar = toolbar2;
    }
}
