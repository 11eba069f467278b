/*
 * Binds the card document picker dialog to a DocumentPickerEvents object. Its toastMessage
 * LiveData supplies titleTv's text, and clicks on the gallery, document and photo rows post Unit
 * to the submit, open file and open camera events. In mDirtyFlags, 0x1 marks a toastMessage
 * change, 0x2 a new view model and 0x4 a full invalidation. executeBindings clears these bits,
 * updates the title, and attaches the click listeners only on a full invalidation. The listeners
 * read the view model at click time, so they act on whichever model is current.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import app.ui.binding6.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import telratra.DocumentPickerEvents;
import tech.prirelix.global.R;

public class MediaPickerBinding extends MediaPickerBaseBinding implements ClickListener.ClickHandler  {

    /**
     * Ids of views without binding expressions, mapped to slots 5 to 10. Slots 0 to 4 hold the
     * root layout, titleTv and the three row layouts.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.galleryIv, 5);
        sViewsWithIds.put(R.id.galleryArrowIv, 6);
        sViewsWithIds.put(R.id.documentIv, 7);
        sViewsWithIds.put(R.id.documentArrowIv, 8);
        sViewsWithIds.put(R.id.photoIv, 9);
        sViewsWithIds.put(R.id.photoArrowIv, 10);
    }
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView titleTv;
    public final androidx.constraintlayout.widget.ConstraintLayout galleryLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout documentLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout photoLayout;
    // variables
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;

    public MediaPickerBinding(DataBindingComponent bindingComponent, View root) {
        // The 11 slots cover indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private MediaPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observed field, toastMessage, in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6], (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10], (android.widget.ImageView) bindings[9]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.titleTv = (android.widget.TextView) bindings[1];
        this.titleTv.setTag(null);
        this.galleryLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.galleryLayout.setTag(null);
        this.documentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.documentLayout.setTag(null);
        this.photoLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.photoLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids 1 to 3 match the cases in _internalCallbackOnViewClick: 1 for galleryLayout, 2 for
        // documentLayout and 3 for photoLayout, as attached in executeBindings.
        mCallback4 = new ClickListener(this, 1);
        mCallback5 = new ClickListener(this, 2);
        mCallback6 = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both masks in executeBindings, so the first pass reads the
                // message and attaches all three listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(DocumentPickerEvents ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside mask 0x7, so the title is re-read from the new model. The
            // listeners, tied to 0x4, are left in place.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToastMessage((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelToastMessage(MutableLiveData<java.lang.String> ViewModelToastMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags under the lock keeps a change that arrives during this
        // pass for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelToastMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelToastMessage = null;
        DocumentPickerEvents viewModel = this.viewModel;

        // 0x7 matches any of the three bits, so any change re-reads toastMessage. With a null view
        // model the registration is dropped and the title gets null.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.toastMessage
                viewModelToastMessage = viewModel.getToastMessage();
            }
            updateLiveDataRegistration(0, viewModelToastMessage);


            if (viewModelToastMessage != null) {
                // read viewModel.toastMessage.getValue()
                viewModelToastMessageGetValue = viewModelToastMessage.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.titleTv, viewModelToastMessageGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback4 to mCallback6 carry the ids 1 to 3.
            this.galleryLayout.setOnClickListener(mCallback4);
            this.documentLayout.setOnClickListener(mCallback5);
            this.photoLayout.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnViewClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the view model into a local once and skips the click if it is null.
        // Otherwise it posts Unit to one event LiveData on the main thread, where clicks arrive.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                DocumentPickerEvents viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click on the gallery row posts to the submit event.
                if (viewModelJavaLangObjectNull) {




                    // read viewModel.onSubmitClicked
                    viewModel.getSubmitEvent().setValue(Unit.INSTANCE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                DocumentPickerEvents viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click on the document row posts to the open file event.
                if (viewModelJavaLangObjectNull) {




                    // read viewModel.onOpenFileClicked
                    viewModel.getOpenFileEvent().setValue(Unit.INSTANCE);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                DocumentPickerEvents viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click on the photo row posts to the open camera event.
                if (viewModelJavaLangObjectNull) {




                    // read viewModel.onOpenCamera
                    viewModel.getOpenCameraEvent().setValue(Unit.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts only id 19, for the view model; any other id returns false.
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((DocumentPickerEvents) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
