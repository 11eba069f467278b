/*
 * Keeps the card detail views in step with a TelraTraViewModel. Five LiveData values are observed:
 * two labels, two preview image URIs and a submit flag. Each change sets one bit in dirtyFlags, so
 * the next executeBindings pass touches only the views that depend on that value. setViewModel or
 * invalidateAll marks every view that reads the model. Clicks on the front area, the back area and
 * the continue button come back through handleClick, which either sets the picker side and fires a
 * camera or file event, or passes onCompleteClicked to executeIn.
 */
package app.databinding6;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.callback.ClickListener;
import app.callback.ClickListener.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ImageBindings;
import telratra.PickerState;
import telratra.TelraTraViewModel;

import com.ixrerex.nfc.R;

/**
 * Binds the card detail layout to TelraTraViewModel: two labels, two preview images, the
 * continue button's enabled state and three click targets.
 */
public class CardDetailBinding extends SubmitOptionsBindingBase implements ClickHandler {
    /**
     * Maps the views that are found by id rather than by binding tag to their slots in the array
     * that mapBindings returns. Slots 8 to 12 are filled this way.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Pending-change bits: 1 back label, 2 back preview URI, 4 front preview URI, 8 front label,
     * 16 submit flag, 32 a new view model, 64 a full invalidate. The field is read and written
     * under this binding's monitor.
     */
    public long dirtyFlags;
    /**
     * The three listeners are created once in the constructor and are attached to their views only
     * on a full invalidate (bit 64).
     */
    public final View.OnClickListener continueClickListener;
    public final View.OnClickListener frontClickListener;
    public final View.OnClickListener backClickListener;
    // This layout's names for the views that SubmitOptionsBindingBase holds under its own names.
    public final ConstraintLayout backLayout;
    public final TextView backLabelTv;
    public final ImageView backPhotoIv;
    public final Button continueButton;
    public final ConstraintLayout frontDescriptionLayout;
    public final TextView frontLabelTv;
    public final ImageView frontPhotoIv;
    public final ConstraintLayout frontPhotoLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 8);
        viewIdMap.put(tech.prirelix.global.R.id.contentNsv, 9);
        viewIdMap.put(tech.prirelix.global.R.id.titleTv, 10);
        viewIdMap.put(tech.prirelix.global.R.id.frontTitleTv, 11);
        viewIdMap.put(tech.prirelix.global.R.id.backTitleTv, 12);
    }

    public CardDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Finds 13 views (slots 0 to 12) under root and hands the array to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    private CardDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 reserves one observer slot for each LiveData. Slots 0 to 4 are
        // the ids used in updateLiveDataRegistration and onFieldChange. The casts fix which slot
        // each base-class view comes from.
        super(bindingComponent, root, 5, (ConstraintLayout) bindings[4], (TextView) bindings[6], (ImageView) bindings[5], (TextView) bindings[12], (Button) bindings[7], (NestedScrollView) bindings[9], (ConstraintLayout) bindings[1], (TextView) bindings[3], (ImageView) bindings[2], (TextView) bindings[11], (ConstraintLayout) bindings[0], (TextView) bindings[10], (Toolbar) bindings[8]);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with 64.
        this.dirtyFlags = -1L;
        this.backLayout = this.container;
        this.backLabelTv = this.titleTv;
        this.backPhotoIv = this.iconIv;
        this.continueButton = this.actionButton;
        this.frontDescriptionLayout = this.descriptionLayout;
        this.frontLabelTv = this.descriptionTv;
        this.frontPhotoIv = this.submitIconIv;
        this.frontPhotoLayout = this.footerLayout;
        // Drops the view tags that were used to locate these views, since each view is now held in
        // a field.
        this.backLayout.setTag((Object) null);
        this.backLabelTv.setTag((Object) null);
        this.backPhotoIv.setTag((Object) null);
        this.continueButton.setTag((Object) null);
        this.frontDescriptionLayout.setTag((Object) null);
        this.frontLabelTv.setTag((Object) null);
        this.frontPhotoIv.setTag((Object) null);
        this.frontPhotoLayout.setTag((Object) null);
        // Stores this binding on the root view under the dataBinding id, so the binding can be
        // looked up from the view.
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // Source ids 2, 3 and 1 are the cases that handleClick switches on: back, continue and
        // front.
        this.backClickListener = new ClickListener(this, 2);
        this.continueClickListener = new ClickListener(this, 3);
        this.frontClickListener = new ClickListener(this, 1);
        // Must run last: it queues the first bind only after every field above has been set.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the pending bits under the lock. A change that arrives during this
        // pass then sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TelraTraViewModel viewModel = this.viewModel;
        String backLabel;
        String frontLabel;
        Uri backPreviewUri;
        Uri frontPreviewUri;
        boolean canSubmit;

        // 127 covers all seven bits. With none of them set, every value stays null or false and
        // nothing below runs.
        if ((127L & dirtyFlags) != 0L) {
            // 97 is 64 + 32 + 1, so the back label is re-read on a full invalidate, on a new view
            // model, or when that LiveData alone changes. The masks 98, 100, 104 and 112 follow
            // the same pattern with bits 2, 4, 8 and 16.
            if ((dirtyFlags & 97L) != 0L) {
                LiveData backLabelLiveData = viewModel != null ? viewModel.getBackLabel() : null;
                // Moves the observer in slot 0 onto this LiveData. A null LiveData, as when there
                // is no view model, just drops the old observer.
                this.updateLiveDataRegistration(0, backLabelLiveData);
                backLabel = backLabelLiveData != null ? (String) backLabelLiveData.getValue() : null;
            } else {
                backLabel = null;
            }

            if ((dirtyFlags & 98L) != 0L) {
                LiveData backPreviewUriLiveData = viewModel != null ? viewModel.getBackPreviewUri() : null;
                this.updateLiveDataRegistration(1, backPreviewUriLiveData);
                backPreviewUri = backPreviewUriLiveData != null ? (Uri) backPreviewUriLiveData.getValue() : null;
            } else {
                backPreviewUri = null;
            }

            if ((dirtyFlags & 100L) != 0L) {
                LiveData frontPreviewUriLiveData = viewModel != null ? viewModel.getFrontPreviewUri() : null;
                this.updateLiveDataRegistration(2, frontPreviewUriLiveData);
                frontPreviewUri = frontPreviewUriLiveData != null ? (Uri) frontPreviewUriLiveData.getValue() : null;
            } else {
                frontPreviewUri = null;
            }

            if ((dirtyFlags & 104L) != 0L) {
                LiveData frontLabelLiveData = viewModel != null ? viewModel.getFrontLabel() : null;
                this.updateLiveDataRegistration(3, frontLabelLiveData);
                frontLabel = frontLabelLiveData != null ? (String) frontLabelLiveData.getValue() : null;
            } else {
                frontLabel = null;
            }

            if ((dirtyFlags & 112L) != 0L) {
                LiveData canSubmitLiveData = viewModel != null ? viewModel.getCanSubmit() : null;
                this.updateLiveDataRegistration(4, canSubmitLiveData);
                // safeUnbox turns a missing view model, a null LiveData or a null value into
                // false, which leaves the continue button disabled.
                canSubmit = ViewDataBinding.safeUnbox(canSubmitLiveData != null ? (Boolean) canSubmitLiveData.getValue() : null);
            } else {
                canSubmit = false;
            }
        } else {
            frontLabel = null;
            canSubmit = false;
            backLabel = null;
            frontPreviewUri = null;
            backPreviewUri = null;
        }

        // Listeners are attached only on a full invalidate because they never change; setViewModel
        // (bit 32) does not reattach them.
        if ((dirtyFlags & 64L) != 0L) {
            this.backLayout.setOnClickListener(this.backClickListener);
            this.continueButton.setOnClickListener(this.continueClickListener);
            this.frontDescriptionLayout.setOnClickListener(this.frontClickListener);
        }

        // Example: after onChangeViewModelBackLabel, dirtyFlags is 1, so only this setText runs
        // and neither image is reloaded.
        if ((dirtyFlags & 97L) != 0L) {
            TextViewBindingAdapter.setText(this.backLabelTv, backLabel);
        }

        if ((dirtyFlags & 98L) != 0L) {
            // Loads the back preview with the small rounded-corner radius read from resources;
            // every other option is passed as null.
            ImageBindings.loadImage(this.backPhotoIv, backPreviewUri, null, null, null, null, null, this.backPhotoIv.getResources().getDimension(tech.prirelix.global.R.dimen.general_image_rounded_corner_small), null);
        }

        if ((dirtyFlags & 112L) != 0L) {
            this.continueButton.setEnabled(canSubmit);
        }

        if ((dirtyFlags & 104L) != 0L) {
            TextViewBindingAdapter.setText(this.frontLabelTv, frontLabel);
        }

        if ((dirtyFlags & 100L) != 0L) {
            ImageBindings.loadImage(this.frontPhotoIv, frontPreviewUri, null, null, null, null, null, this.frontPhotoIv.getResources().getDimension(tech.prirelix.global.R.dimen.general_image_rounded_corner_small), null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is pending, including the 64 that invalidateAll leaves until
        // the first executeBindings.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 64 is in every mask used by executeBindings, so the
            // full pass covers any bits this overwrites.
            this.dirtyFlags = 64L;
        }

        this.requestRebind();
    }

    /**
     * localFieldId is the slot that was passed to updateLiveDataRegistration; any slot outside 0
     * to 4 is not handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelBackLabel((MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeViewModelBackPreviewUri((MutableLiveData) object, fieldId);
            case 2:
                return this.onChangeViewModelFrontPreviewUri((MutableLiveData) object, fieldId);
            case 3:
                return this.onChangeViewModelFrontLabel((MutableLiveData) object, fieldId);
            case 4:
                return this.onChangeViewModelCanSubmit((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(TelraTraViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 32 is in each value mask, so the next pass re-reads and re-registers all five
            // LiveData from the new model. A null model yields null labels, null URIs and false.
            this.dirtyFlags |= 32L;
        }

        // 19 is the variable id that setVariable accepts; this call notifies the property-change
        // callbacks registered on this binding.
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1:
                TelraTraViewModel viewModel = this.viewModel;
                // A click that arrives before setViewModel, or after the model was set to null,
                // does nothing.
                if (viewModel != null) {
                    // remembers which side is being picked
                    viewModel.setPickerState(PickerState.FRONT);
                    viewModel.getOpenCameraEvent().setValue(kotlin.Unit.INSTANCE);
                }
                break;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // Order matters here: setValue notifies active observers at once, so the side
                    // must be set first for those observers to see BACK.
                    viewModel.setPickerState(PickerState.BACK);
                    viewModel.getOpenFileEvent().setValue(kotlin.Unit.INSTANCE);
                }
                break;
            // The continue button passes onCompleteClicked as a method reference to executeIn,
            // together with the view model's scope and its theme provider.
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // mask 28: the three null arguments fall back to their defaults
                    viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getThemeProvider(), true, null, null, null, viewModel::onCompleteClicked);
                }
        }

    }

    /**
     * When fieldId is 0, marks bit 1 and returns true, which makes ViewDataBinding schedule a
     * rebind; any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelBackLabel(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }
    }

    /**
     * Bit 2 appears only in mask 98, so this change reloads only the back image.
     */
    private boolean onChangeViewModelBackPreviewUri(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        }
    }

    /**
     * Bit 4 feeds mask 100: only the front image is reloaded.
     */
    private boolean onChangeViewModelFrontPreviewUri(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        }
    }

    /**
     * Bit 8 feeds mask 104: only the front label text is rewritten.
     */
    private boolean onChangeViewModelFrontLabel(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        }
    }

    /**
     * Bit 16 feeds mask 112: only the continue button's enabled state is updated.
     */
    private boolean onChangeViewModelCanSubmit(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }

            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((TelraTraViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
