/*
 * Abstract binding for a submit-options screen. It keeps nine views from its constructor and a
 * TelraTraViewModel slot whose setter subclasses implement.
 */
package app.databinding6;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import telratra.TelraTraViewModel;

public abstract class SubmitOptionsBindingBase extends ViewDataBinding {

    public final ConstraintLayout container;
    public final TextView titleTv;
    public final ImageView iconIv;
    public final Button actionButton;
    public final ConstraintLayout descriptionLayout;
    public final TextView descriptionTv;
    public final ImageView submitIconIv;
    public final ConstraintLayout footerLayout;
    public final Toolbar toolbar;
    public TelraTraViewModel viewModel;

    /**
     * Several fields take differently named arguments: actionButton is the Button passed as
     * submitTv, descriptionTv is submitDescTv and footerLayout is buttonsLayout. A subclass must
     * therefore pass views in exactly this positional order, and a mismatched type fails at the
     * subclass's casts.
     */
    public SubmitOptionsBindingBase(Object binding, View root, int localbindingFlags, ConstraintLayout container, TextView titleTv, ImageView iconIv, TextView submitTitleTv, Button submitTv, NestedScrollView contentNsv, ConstraintLayout descriptionLayout, TextView submitDescTv, ImageView submitIconIv, TextView laterTitleTv, ConstraintLayout buttonsLayout, TextView laterTv, Toolbar toolbar) {
        super(binding, root, localbindingFlags);
        this.container = container;
        this.titleTv = titleTv;
        this.iconIv = iconIv;
        this.actionButton = submitTv;
        this.descriptionLayout = descriptionLayout;
        this.descriptionTv = submitDescTv;
        this.submitIconIv = submitIconIv;
        this.footerLayout = buttonsLayout;
        this.toolbar = toolbar;
    }
    
    public abstract void setViewModel(TelraTraViewModel viewModel);
}
