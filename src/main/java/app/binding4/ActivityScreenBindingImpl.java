/*
 * Completes the screen binding for a layout that declares no variables and observes no data. The
 * static table gives each view id a slot, the public constructor has mapBindings fill a six-slot
 * array from the inflated view, and the private constructor casts those slots into the base
 * fields. The dirty-flag methods only track whether a rebind is pending.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.ixrerex.nfc.R;

import tech.prirelix.global.presentation.ui.widget.ActivityBar;

public class ActivityScreenBindingImpl extends ActivityScreenBinding {
   /**
    * Slot 0 is not listed here; the constructor reads the motion layout from binders[0], and the
    * five ids fill slots 1 to 5.
    */
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.toolbar, 1);
      sViewsWithIds.put(tech.prirelix.global.R.id.titleTv, 2);
      sViewsWithIds.put(tech.prirelix.global.R.id.stepLabelTv, 3);
      sViewsWithIds.put(tech.prirelix.global.R.id.activityBar, 4);
      sViewsWithIds.put(tech.prirelix.global.R.id.contentFl, 5);
   }

   public ActivityScreenBindingImpl(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
   }

   private ActivityScreenBindingImpl(DataBindingComponent bindingComponent, View view, Object[] binders) {
      // Each cast must match the table: for example, binders[1] is cast to Toolbar because
      // R.id.toolbar was put with slot 1.
      super(bindingComponent, view, 0, (ActivityBar)binders[4], (NestedScrollView)binders[5], (MotionLayout)binders[0], (TextView)binders[3], (TextView)binders[2], (Toolbar)binders[1]);
      this.mDirtyFlags = -1L;
      this.motionLayout.setTag((Object)null);
      // Tagging the root with this binding lets the library return it when asked for the binding
      // of this view.
      view.setTag(tech.prirelix.global.R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }
}
