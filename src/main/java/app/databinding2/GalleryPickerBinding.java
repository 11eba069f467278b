/*
 * Binds a picker layout of three tappable rows, each a ConstraintLayout with an icon and an arrow
 * image, so that tapping a row fires one of three events on a DocumentPickerViewModel. The
 * constructor finds the views, hands the six images to the superclass and creates three
 * ClickHandler listeners tagged 1 to 3, then calls invalidateAll to mark the first bind.
 * executeBindings attaches the listeners only when that full-bind flag is set. onClick reads the
 * current view model at tap time, so replacing the model needs no rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.documents.picker.DocumentPickerViewModel;
import callback.ClickHandler;
import kotlin.Unit;
import tech.prirelix.global.R;

public class GalleryPickerBinding extends ImageGridBinding implements ClickHandler.Listener {
    /**
     * Maps the image view ids, which carry no binding expressions, to their slots 4 to 9 in the
     * array that mapBindings fills; slots 0 to 3 hold the root and the three row layouts read by
     * the private constructor.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final View.OnClickListener documentClickListener;
    public final View.OnClickListener galleryClickListener;
    public final View.OnClickListener photoClickListener;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind. It starts with every bit set until the
     * constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout documentLayout;
    public final ConstraintLayout galleryLayout;
    public final ConstraintLayout photoLayout;

    static {
        viewIdMap.put(R.id.galleryIv, 4);
        viewIdMap.put(R.id.galleryArrowIv, 5);
        viewIdMap.put(R.id.documentIv, 6);
        viewIdMap.put(R.id.documentArrowIv, 7);
        viewIdMap.put(R.id.photoIv, 8);
        viewIdMap.put(R.id.photoArrowIv, 9);
    }

    public GalleryPickerBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root, the three rows and the six images listed in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private GalleryPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The images go to the superclass in slot order 7, 6, 5, 4, 9, 8, so that parameter order
        // decides which image becomes which field. A local field count of 0 means no observable is
        // watched.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (ImageView) bindings[6], (ImageView) bindings[5], (ImageView) bindings[4], (ImageView) bindings[9], (ImageView) bindings[8]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.galleryLayout = ((ConstraintLayout) bindings[1]);
        this.galleryLayout.setTag(null);
        this.documentLayout = ((ConstraintLayout) bindings[2]);
        this.documentLayout.setTag(null);
        this.photoLayout = ((ConstraintLayout) bindings[3]);
        this.photoLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // These ids are the sourceId values onClick switches on: gallery row 1, document row 2,
        // photo row 3.
        this.galleryClickListener = new ClickHandler(this, 1);
        this.documentClickListener = new ClickHandler(this, 2);
        this.photoClickListener = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public void setViewModel(DocumentPickerViewModel pickerViewModel) {
        this.viewModel = pickerViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        // Bit 0x1 changes no view in executeBindings, because the click handlers look up the model
        // only when tapped.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof DocumentPickerViewModel) {
            setViewModel((DocumentPickerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3)
                    return;
                DocumentPickerViewModel pickerViewModel = this.viewModel;
                if (pickerViewModel != null)
                    pickerViewModel.getCloseEvent().setValue(Unit.INSTANCE);
            } else {
                DocumentPickerViewModel pickerViewModel = this.viewModel;
                if (pickerViewModel != null)
                    pickerViewModel.getRetryEvent().setValue(Unit.INSTANCE);
            }
        } else {
            DocumentPickerViewModel pickerViewModel = this.viewModel;
            if (pickerViewModel != null)
                pickerViewModel.getResultEvent().setValue(Unit.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only the full-bind bit attaches the listeners; a later setViewModel alone sets bit 0x1
        // and skips this block.
        if ((dirty & 0x2L) != 0L) {
            this.galleryLayout.setOnClickListener(this.galleryClickListener);
            this.documentLayout.setOnClickListener(this.documentClickListener);
            this.photoLayout.setOnClickListener(this.photoClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings ignores that
            // bit anyway.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to handle.
        return false;
    }
}
