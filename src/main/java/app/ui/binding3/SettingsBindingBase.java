/*
 * Abstract base that holds the views and the ZalleLixViewModel that SettingsBinding binds. A
 * subclass supplies the views from the mapped layout and implements setViewModel.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.zallelix.ZalleLixViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import tech.prirelix.global.presentation.ui.widget.LabeledCheckBox;

public abstract class SettingsBindingBase extends ViewDataBinding {

    public final ContentStateLayout contentState;

    public final ImageView logo;

    public final LabeledCheckBox firstCheckBox;

    public final LabeledCheckBox secondCheckBox;

    public final Button submitButton;

    /**
     * Null until the subclass setViewModel writes it. It is read on every bind, click, retry and
     * checkbox change, each of which checks for null.
     */
    public ZalleLixViewModel viewModel;

    /**
     * The card image is accepted but not stored. The other views are kept under the names the
     * subclass binds to.
     */
    public SettingsBindingBase(Object component, View view, int int1, ImageView cardIv,
                        ContentStateLayout contentState, Button submitButton,
                        ImageView logo, LabeledCheckBox firstCheckBox, LabeledCheckBox secondCheckBox)
    {
        super(component, view, int1);
        this.contentState = contentState;
        this.submitButton = submitButton;
        this.logo = logo;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
    }

    public abstract void setViewModel(ZalleLixViewModel viewModel);
}
