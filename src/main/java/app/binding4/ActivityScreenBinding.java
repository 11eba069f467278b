/*
 * Holds direct references to the views of a screen with a toolbar, a title, a step label, an
 * activity bar, scrolling content and a motion layout. A subclass finds the views in the inflated
 * hierarchy and passes them to the constructor, which stores them in public final fields so
 * callers reach each view without further lookups.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.presentation.ui.widget.ActivityBar;

public abstract class ActivityScreenBinding extends ViewDataBinding {
   public final ActivityBar activityBar;
   public final NestedScrollView contentFl;
   public final MotionLayout motionLayout;
   public final TextView stepLabelTv;
   public final TextView titleTv;
   public final Toolbar toolbar;

   /**
    * Views are stored exactly as passed; nothing here checks them for null.
    */
   public ActivityScreenBinding(Object object, View view, int localFieldCount, ActivityBar activityBar, NestedScrollView contentFl, MotionLayout motionLayout, TextView stepLabelTv, TextView titleTv, Toolbar toolbar) {
      super(object, view, localFieldCount);
      this.activityBar = activityBar;
      this.contentFl = contentFl;
      this.motionLayout = motionLayout;
      this.stepLabelTv = stepLabelTv;
      this.titleTv = titleTv;
      this.toolbar = toolbar;
   }
}
