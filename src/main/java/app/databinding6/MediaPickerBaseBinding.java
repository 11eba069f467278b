package app.databinding6;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import telratra.DocumentPickerEvents;

/**
 * Base for the media picker layout. It holds the DocumentPickerEvents variable. The six image
 * views passed in are not kept as fields.
 */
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
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(DocumentPickerEvents ViewModel);
}
