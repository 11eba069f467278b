/*
 * Abstract binding for the onb_document_picker_dialog layout that carries a
 * DocumentPickerViewModel for a subclass to bind. The constructor receives six image views but
 * assigns none of them to fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.documents.picker.DocumentPickerViewModel;

public abstract class ImageGridBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public DocumentPickerViewModel viewModel;

    public ImageGridBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6) {
        super(obj, view, i);
    }

    public abstract void setViewModel(DocumentPickerViewModel documentPickerViewModel);

    /**
     * Inflates through DataBindingUtil, so the result is the binding registered for this layout,
     * not a plain view.
     */
    public static ImageGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, tech.prirelix.global.R.layout.onb_document_picker_dialog, root, attachToRoot);
    }
}
