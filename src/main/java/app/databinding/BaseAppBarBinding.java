/*
 * Abstract holder for the app bar layout's five views. A subclass maps them from its layout and
 * passes them to the constructor, which stores each one in a public final field so callers reach
 * them without lookups. The local field count goes to ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class BaseAppBarBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final FrameLayout contentFl;
    public final MotionLayout motionLayout;
    public final TextView titleTv;
    public final Toolbar toolbar;

    public BaseAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, FrameLayout contentFl, MotionLayout motionLayout, TextView titleTv, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentFl = contentFl;
        this.motionLayout = motionLayout;
        this.titleTv = titleTv;
        this.toolbar = toolbar;
    }
}
