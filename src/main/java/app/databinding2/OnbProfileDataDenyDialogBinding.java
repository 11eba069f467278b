/*
 * Holds the retry button and the sheet view model for the deny-name layout, and inflates that
 * layout through DataBindingUtil, which returns the generated binding for it. setViewModel is left
 * to the subclass, which stores the model and schedules a rebind.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fennera.bottomsheet.FenneRaBottomSheetViewModel;

/**
 * Base for the deny-name sheet layout. Only retryButton is kept as a field.
 */
public abstract class OnbProfileDataDenyDialogBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final Button retryButton;
    /**
     * Read by getViewModel and assigned by the subclass's setViewModel.
     */
    public FenneRaBottomSheetViewModel mViewModel;

    /**
     * The views are passed by position, so subclasses must keep this parameter order.
     */
    public OnbProfileDataDenyDialogBinding(Object _bindingComponent , View _root , int _localFieldCount , TextView descriptionTextView ,Button retryButton ,ImageView fenneRaIcon ) {
        super(_bindingComponent , _root , _localFieldCount);
        // The description text view and the icon are accepted but not stored, so callers reach
        // only the retry button through this class.
        this.retryButton = retryButton;
    }

    public abstract void setViewModel ( FenneRaBottomSheetViewModel ViewModel );

    public FenneRaBottomSheetViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false the inflated sheet is not attached, and root only supplies layout
     * parameters.
     */
    public static OnbProfileDataDenyDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.onb_profile_data_deny_dialog, root, attachToRoot);
    }
}
