/*
 * Completes the photo options binding for a layout with no variables. It maps three view ids to
 * slots, has mapBindings resolve the views into a four-slot array, and passes the two text views
 * and the corner view to the base constructor. Its flag handling only records whether a rebind is
 * pending.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import tech.prirelix.global.R;

public class PhotoOptionsBindingImpl extends PhotoOptionsBaseBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      // Slot 0 is left for the root LinearLayout, which the constructor casts from binders[0]; the
      // three ids fill slots 1 to 3.
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.topCornerView, 1);
      sViewsWithIds.put(R.id.choosePhotoTv, 2);
      sViewsWithIds.put(R.id.takePhotoTv, 3);
   }

   public PhotoOptionsBindingImpl(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
   }

   private PhotoOptionsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] binders) {
      // Argument order follows the table: choosePhotoTv in slot 2 becomes choosePhotoText, and
      // takePhotoTv in slot 3 becomes takePhotoText.
      super(bindingComponent, view, 0, (TextView)binders[2], (TextView)binders[3], (View)binders[1]);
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
      // No variables are declared, so every id is rejected with false.
      return false;
   }


   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
