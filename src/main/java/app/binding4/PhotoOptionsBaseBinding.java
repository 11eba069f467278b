/*
 * Exposes the choose-photo and take-photo text views of a photo options sheet. The static inflate
 * method is the entry point: DataBindingUtil inflates the profile_picture_bottomsheet layout and
 * returns the binding the library registers for it, typed as this class.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PhotoOptionsBaseBinding extends ViewDataBinding {
   public static final int DEFAULT_VALUE;
   public final TextView choosePhotoText;
   public final TextView takePhotoText;

   static {
      DEFAULT_VALUE = 0;
   }

   public PhotoOptionsBaseBinding(Object object, View view, int localFieldCount, TextView choosePhotoText, TextView takePhotoText, View topCornerView) {
      super(object, view, localFieldCount);
      this.choosePhotoText = choosePhotoText;
      this.takePhotoText = takePhotoText;
   }

   /**
    * When attachToRoot is true, the inflated sheet is added to root; otherwise root only supplies
    * layout parameters.
    */
   public static PhotoOptionsBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
         boolean attachToRoot) {
      return DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.profile_picture_bottomsheet,
            root, attachToRoot);
   }
}
