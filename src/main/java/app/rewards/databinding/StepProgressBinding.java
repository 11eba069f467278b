/*
 * Base binding for the task details dialog, holding the TaskDetailsViewModel variable and the
 * title, step progress and description views. The concrete subclass observes the view model's
 * LiveData fields and fills these views. inflate goes through DataBindingUtil, which creates the
 * class registered for rewards_task_details_dialog.
 */
package app.rewards.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.taskdetails.TaskDetailsViewModel;
import tech.prirelix.global.presentation.ui.widget.StepProgressView;

public abstract class StepProgressBinding extends ViewDataBinding {
    public static final int NONE;
    public TaskDetailsViewModel viewModel;
    public final TextView titleView;
    public final StepProgressView progressView;
    public final TextView descriptionView;

    static {
        NONE = 0;
    }

    /**
     * Receives five views but keeps only the title, progress and description views as fields; the
     * subclass keeps the root ContentStateLayout itself.
     */
    public StepProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageTest
            , TextView titleView
            , StepProgressView progressView
            , RelativeLayout progressCalculatorLayout
            , TextView descriptionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.progressView = progressView;
        this.descriptionView = descriptionView;
    }

    public abstract void setViewModel(TaskDetailsViewModel ViewModel);

    public static StepProgressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.rewards_task_details_dialog, root, attachToRoot);
    }
}
