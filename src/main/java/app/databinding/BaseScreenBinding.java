/*
 * Abstract holder for the screen layout that ScreenBindingImpl fills. Its constructor takes
 * thirteen views in a fixed order and keeps ten of them. The address container, the description
 * view and the toolbar are accepted but not stored. A subclass must pass the views in exactly this
 * parameter order, because each argument lands in the field at the same position.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class BaseScreenBinding extends ViewDataBinding {

    public final TextView titleTv;
    public final TextView subtitleTv;
    public final ImageView iconIv;
    public final TextView actionTv;
    public final FrameLayout contentFl;
    public final TextView footerTv;
    public final TextView summaryTv;
    public final Button confirmBtn;
    public final TextView hintTv;
    public final TextView messageTv;

    /**
     * Swapping two same-typed arguments, such as titleTv and subtitleTv, still compiles but binds
     * the wrong views.
     */
    public BaseScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout addressFL, TextView titleTv, TextView subtitleTv, TextView descriptionTv, ImageView iconIv, TextView actionTv, FrameLayout contentFl, TextView footerTv, TextView summaryTv, Button confirmBtn, TextView hintTv, TextView messageTv, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.iconIv = iconIv;
        this.actionTv = actionTv;
        this.contentFl = contentFl;
        this.footerTv = footerTv;
        this.summaryTv = summaryTv;
        this.confirmBtn = confirmBtn;
        this.hintTv = hintTv;
        this.messageTv = messageTv;
    }
}
