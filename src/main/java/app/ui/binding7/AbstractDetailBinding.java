/*
 * Base binding that exposes a ContentStateLayout and a Toolbar and holds an
 * AccountBankDetailsViewModel, whose setter a subclass implements to rebind the views.
 */
package app.ui.binding7;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.account.details.AccountBankDetailsViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public abstract class AbstractDetailBinding extends ViewDataBinding {

    public final ContentStateLayout contentState;

    public final Toolbar toolbar;

    public AccountBankDetailsViewModel viewModel;

    /**
     * The int is passed to ViewDataBinding as the number of fields the subclass observes.
     */
    public AbstractDetailBinding(Object component, View root, int id, AppBarLayout appBarLayout, ContentStateLayout contentState, Toolbar toolbar) {

        super(component, root, id);
        this.contentState = contentState;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(AccountBankDetailsViewModel object);

}
