/*
 * Completes the done-button binding for a success status layout that has no variables or observed
 * data. The static table gives the image, status text, info text and done button slots 1 to 4,
 * mapBindings fills a five-slot array, and the private constructor passes those slots on. The flag
 * methods only track whether a rebind is pending.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import tech.prirelix.global.R;

public class StatusSuccessBindingImpl extends DoneButtonBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.statusSuccessImg, 1);
      sViewsWithIds.put(R.id.statusTv, 2);
      sViewsWithIds.put(R.id.infoTv, 3);
      sViewsWithIds.put(R.id.doneBtn, 4);
   }

   public StatusSuccessBindingImpl(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
   }

   private StatusSuccessBindingImpl(DataBindingComponent bindingComponent, View view, Object[] binders) {
      // Arguments follow the table: doneBtn in slot 4 becomes the button, infoTv in slot 3 the
      // description, the image in slot 1 the icon, and statusTv in slot 2 the title.
      super(bindingComponent, view, 0, (Button)binders[4], (TextView)binders[3], (ImageView)binders[1], (TextView)binders[2]);
      this.mDirtyFlags = -1L;
      ((LinearLayout)binders[0]).setTag((Object)null);
      view.setTag(R.id.dataBinding, this);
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
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }


   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
