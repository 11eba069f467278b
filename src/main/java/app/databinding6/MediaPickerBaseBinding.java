/*
 * Abstract data binding type for the card document picker dialog layout. It holds a
 * DocumentPickerEvents variable and an inflate helper that returns the binding the library
 * provides for that layout.
 */
package app.databinding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import telratra.DocumentPickerEvents;

public abstract class MediaPickerBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public DocumentPickerEvents viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public MediaPickerBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView documentArrowIv, ImageView documentIv
        , ImageView galleryArrowIv, ImageView galleryIv
        , ImageView photoArrowIv, ImageView photoIv
    ) {
        // The six image views are accepted but not stored; only the root and the field count go to
        // the superclass.
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(DocumentPickerEvents ViewModel);

    public static MediaPickerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class for this layout, and attachToRoot decides
        // whether the inflated view is added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.card_document_picker_dialog, root, attachToRoot);
    }
}
