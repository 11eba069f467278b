/*
 * Holds the views and the QuizDetailsViewModel that ActionBinding uses. ActionBinding finds the
 * views in the layout and passes them to this constructor, which keeps the ones that binding code
 * writes to. The appBar argument is accepted but not kept in a field.
 */
package app.binding5;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.quizdetails.QuizDetailsViewModel;

public abstract class ActionBindingBase extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView messageView;
    public final Button actionButton;
    public final Toolbar toolbar;
    /**
     * Not final: setViewModel writes it, and executeBindings, onRetry and onClick read it. It is
     * null until a view model is set.
     */
    public QuizDetailsViewModel viewModel;

    public ActionBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , ImageView iconView
        , TextView titleView
        , TextView subtitleView
        , TextView messageView
        , Button actionButton
        , Toolbar toolbar
        ) {
        // The local field count goes to ViewDataBinding, which sizes its live data registrations
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.messageView = messageView;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(QuizDetailsViewModel ViewModel);

}
