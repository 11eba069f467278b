/*
 * Base binding for a screen with a list, a retry button and a toolbar, driven by a
 * WelneNiaM2MViewModel. The subclass finds these three views, hands them to the constructor, and
 * keeps the model in viewModel through setViewModel.
 */
package app.databinding4;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import b70.WelneNiaM2MViewModel;

public abstract class AbstractMembershipBinding extends ViewDataBinding {

    public WelneNiaM2MViewModel viewModel;
    public final RecyclerView list;
    public final Button retryButton;
    public final Toolbar toolbar;

    public AbstractMembershipBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, Button retryButton, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.retryButton = retryButton;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(WelneNiaM2MViewModel viewModel);

}
