/*
 * Base binding for the rewards list header layout, holding the RewardsViewModel variable and the
 * tasks view. Subclasses implement setViewModel to store the model and schedule a rebind.
 */
package app.rewards.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import feature.rewards.ui.RewardsViewModel;
import tech.prirelix.global.feature.rewards.widget.SoltaTixTasksView;

public abstract class SoltaTixTasksBinding extends ViewDataBinding {
    public static final int NONE;
    public RewardsViewModel viewModel;
    public final SoltaTixTasksView tasksView;

    static {
        NONE = 0;
    }

    public SoltaTixTasksBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SoltaTixTasksView tasksView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tasksView = tasksView;
    }

    public abstract void setViewModel(RewardsViewModel ViewModel);

    /**
     * DataBindingUtil.inflate creates the concrete class registered for rewards_list_header and
     * returns it as this type.
     */
    public static SoltaTixTasksBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.rewards_list_header, root, attachToRoot);
    }
}
