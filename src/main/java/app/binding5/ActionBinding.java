/*
 * Binds a layout to a QuizDetailsViewModel. The constructor pulls nine views out of the inflated
 * layout. executeBindings then copies four of the view model's live data values (view state,
 * earn-up-to text, quiz details and category icon) into the icon, title, subtitle and message
 * views and the content state layout. Each live data change or setViewModel call sets a bit in
 * mDirtyFlags, and executeBindings takes and clears those bits under the lock and refreshes only
 * the views whose bits are set. Retry and button clicks come back through onRetry and onClick,
 * which act on whatever view model is current at that moment.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.binding6.ContentBindings;
import app.ui.binding6.ImageBindings;
import callback.OnClickListener;
import callback.OnRetryListener;
import app.education.Quiz;
import app.quizdetails.QuizDetailsViewModel;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActionBinding extends ActionBindingBase implements OnRetryListener.Listener, OnClickListener.Listener {

    /**
     * Maps the app bar and toolbar ids to array slots 7 and 8, so mapBindings places those views
     * there; slots 0 to 6 hold the root and the views that are filled from data.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBar, 7);
        sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 8);
    }
    /**
     * The content state layout in slot 1 has no field in the base class, so it is kept here; it
     * receives the view state and the retry callback.
     */
    public final ContentStateLayout mboundView1;
    /**
     * Retry callback with source id 1 whose listener is this binding; it is handed to
     * bindContentState on every view state refresh.
     */
    public final ContentBindings.RetryAction mCallback2;
    /**
     * Click callback with source id 2 whose listener is this binding; it is attached to
     * actionButton only when a full rebind is done.
     */
    public final View.OnClickListener mCallback1;

    public ActionBinding(DataBindingComponent bindingComponent, View root) {
        // The view array has to be built inside the this(...) argument, because Java requires the
        // delegating call to come first in a constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of watched live data fields, which matches onFieldChange cases 0 to
        // 3 and the registration ids used in executeBindings.
        super(bindingComponent, root, 4
            , (AppBarLayout) bindings[7]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (Button) bindings[2]
            , (Toolbar) bindings[8]
            );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ContentStateLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.subtitleView.setTag(null);
        this.messageView.setTag(null);
        this.actionButton.setTag(null);
        // Storing the binding under the dataBinding tag of the root lets it be looked up later
        // from the root view alone.
        root.setTag(R.id.dataBinding, this);
        // The callbacks are created before invalidateAll, so the first binding pass has non-null
        // listeners to attach.
        mCallback2 = new OnRetryListener(this, 1);
        mCallback1 = new OnClickListener(this, 2);
        // Field initializers run right after super(), so mDirtyFlags is all ones at this point;
        // invalidateAll replaces that with bit 5 alone, which every mask in executeBindings
        // includes. The first pass therefore reads all four live data values and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this object's lock, so a bit set by a
        // field change cannot be lost while executeBindings takes and clears the flags.
        synchronized(this) {
                // Plain assignment, not OR, is enough here because bit 5 by itself selects every
                // branch of executeBindings.
                mDirtyFlags = 0x20L;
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
    public void setViewModel(QuizDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelEarnUpToText((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelQuizDetails((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelCategoryIcon((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewState(MutableLiveData ViewModelViewState, int fieldId) {
        // Only a change reported with fieldId 0 marks the flag and returns true, which reports
        // that a rebind is needed; any other fieldId returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 is part of mask 0x32 alone besides bits 4 and 5, so a change here refreshes only the
     * subtitle.
     */
    private boolean onChangeViewModelEarnUpToText(MutableLiveData ViewModelEarnUpToText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuizDetails(MutableLiveData ViewModelQuizDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryIcon(MutableLiveData ViewModelCategoryIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. Changes that arrive during
            // this pass set fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelQuizDetailsGetValueDescription = null;
        ContentState viewModelViewStateGetValue = null;
        Quiz viewModelQuizDetailsGetValue = null;
        String viewModelEarnUpToTextGetValue = null;
        QuizDetailsViewModel viewModel = this.viewModel;
        LiveData viewModelCategoryIcon = null;
        String viewModelQuizDetailsGetValueCategoryName = null;
        Integer viewModelCategoryIconGetValue = null;
        LiveData viewModelViewState = null;
        LiveData viewModelQuizDetails = null;
        LiveData viewModelEarnUpToText = null;

        // Mask 0x3f covers bits 0 to 5; when none of them is set, nothing is read and none of the
        // apply branches below run either.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 is bit 0 (view state changed), bit 4 (new view model) and bit 5 (full
            // rebind). For example, flags of 0x4 from a quiz details change skip this block and
            // leave the content state layout alone.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.viewState
                    viewModelViewState = (viewModel != null) ? viewModel.getViewState() : null;

                    // Registration runs even when the live data is null. That moves observation to
                    // the current view model's view state, or drops it, so later changes arrive as
                    // onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelViewState);

                    if (viewModelViewState != null) {
                        // read viewModel.viewState.getValue()
                        viewModelViewStateGetValue = (ContentState) viewModelViewState.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.earnUpToText
                    viewModelEarnUpToText = (viewModel != null) ? viewModel.getEarnUpToText() : null;

                    updateLiveDataRegistration(1, viewModelEarnUpToText);

                    if (viewModelEarnUpToText != null) {
                        // read viewModel.earnUpToText.getValue()
                        viewModelEarnUpToTextGetValue = (String) viewModelEarnUpToText.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.quizDetails
                    viewModelQuizDetails = (viewModel != null) ? viewModel.getQuizDetails() : null;

                    updateLiveDataRegistration(2, viewModelQuizDetails);

                    if (viewModelQuizDetails != null) {
                        // read viewModel.quizDetails.getValue()
                        viewModelQuizDetailsGetValue = (Quiz) viewModelQuizDetails.getValue();
                    }

                    // When the quiz value is null, description and category name stay null and are
                    // passed on as null text to the title and message views.
                    if (viewModelQuizDetailsGetValue != null) {
                        // read viewModel.quizDetails.getValue().description
                        viewModelQuizDetailsGetValueDescription = viewModelQuizDetailsGetValue.getDescription();
                        // read viewModel.quizDetails.getValue().categoryName
                        viewModelQuizDetailsGetValueCategoryName = viewModelQuizDetailsGetValue.getCategoryName();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.categoryIcon
                    viewModelCategoryIcon = (viewModel != null) ? viewModel.getCategoryIcon() : null;

                    updateLiveDataRegistration(3, viewModelCategoryIcon);

                    if (viewModelCategoryIcon != null) {
                        // read viewModel.categoryIcon.getValue()
                        viewModelCategoryIconGetValue = (Integer) viewModelCategoryIcon.getValue();
                    }
            }
        }
        // In the apply phase each view is written only when its own mask matches, using the values
        // read above. For example, flags of 0x8 from an icon change run only loadImage.
        if ((dirtyFlags & 0x38L) != 0) {

            ImageBindings.loadImage(this.iconView, null, viewModelCategoryIconGetValue, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelQuizDetailsGetValueCategoryName);
            TextViewBindingAdapter.setText(this.messageView, viewModelQuizDetailsGetValueDescription);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The retry callback is passed each time, so the layout's retry path reaches onRetry
            // on this binding.
            ContentBindings.bindContentState(this.mboundView1, mCallback2, viewModelViewStateGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, viewModelEarnUpToTextGetValue);
        }
        // The listener is attached only on a full rebind. It reads viewModel at click time, so a
        // later setViewModel does not need to reattach it.
        if ((dirtyFlags & 0x20L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onRetry(int sourceId) {
        // sourceId is ignored; the view model is read from the field at call time, and the call
        // does nothing while it is null.
        QuizDetailsViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.retry();
        }
    }
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // The current viewModel is read at click time; when it is null the click is ignored.
        QuizDetailsViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // forward the entered quiz id to the selection event
            viewModel.getQuizSelectedEvent().setValue(viewModel.getQuizIdInput().getValue());
        }
    }
    // Bits 0-3 mark changed live data, bit 4 a new view model, bit 5 a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (19 == variableId) {
            setViewModel((QuizDetailsViewModel) variable);
            return true;
        }
        return false;
    }
}
