/*
 * Abstract binding exposing a scroll container, subtitle and description TextViews, and a
 * UsPersonViewModel slot whose setter subclasses implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import cydatia.UsPersonViewModel;

public abstract class ScrollTextBinding extends ViewDataBinding {

    /**
     * Returned unchanged by getViewModel and written by the subclass setViewModel.
     */
    public UsPersonViewModel mViewModel;
    public final NestedScrollView scrollContainer;
    public final TextView tvDescription;
    public final TextView tvSubtitle;

    /**
     * The subtitleTv argument is accepted but not stored; only tvSubtitle and tvDescription are
     * kept.
     */
    public ScrollTextBinding(Object bindingComponent, View root, int localFieldCount, NestedScrollView scrollContainer, TextView tvSubtitle, TextView subtitleTv, TextView tvDescription) {
        super(bindingComponent, root, localFieldCount);
        this.scrollContainer = scrollContainer;
        this.tvSubtitle = tvSubtitle;
        this.tvDescription = tvDescription;
    }

    public abstract void setViewModel(UsPersonViewModel viewModel);

    public UsPersonViewModel getViewModel() {
        return mViewModel;
    }


}
