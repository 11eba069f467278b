/*
 * Holds typed references to a panel's button, image and text views plus a SearchFilter view model
 * slot, all set once through the constructor by a data binding subclass. LOCAL_FIELD_COUNT of 0
 * states that no LiveData fields are tracked, and storing the view model is left to the subclass's
 * setViewModel.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.filter.SearchFilter;

public abstract class StatusPanelBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public SearchFilter mViewModel;
    public final Button mActionButton;
    public final ImageView mIconView;
    public final TextView mTitleView;
    public final ImageButton mCloseButton;
    public final TextView mSubtitleView;

    public StatusPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button actionButton, ImageView iconView, TextView titleView, ImageButton closeButton,
        TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mActionButton = actionButton;
        this.mIconView = iconView;
        this.mTitleView = titleView;
        this.mCloseButton = closeButton;
        this.mSubtitleView = subtitleView;
    }

    public abstract void setViewModel(SearchFilter viewModel);
}
