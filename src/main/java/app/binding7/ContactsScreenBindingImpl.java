/*
 * Binds a UsersAmountViewModel to the split-bill contacts screen. setViewModel stores the model
 * and flags a rebind. executeBindings() then registers this binding as observer of seven LiveData
 * values on the model and pushes their current values into the titles, avatar, content-state
 * layout, comment field and retry button. Each later LiveData change comes back through
 * onFieldChange, which sets only that value's dirty bit, so the next pass rebinds just the views
 * that value feeds. The retry button and the content-state layout's retry action reach the model
 * through the two listener holders built in the constructor.
 */
package app.binding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ImageBindings;
import callbacks.ClickListenerHolder;
import callbacks.RetryListenerHolder;
import state.ContentState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.splitbill.NextClickedCoroutine;
import ui.splitbill.UsersAmountViewModel;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

/**
 * Dirty bits 1 to 64 each track one LiveData: split count, content visible, screen state, avatar,
 * title, total bill and error message. Bit 128 marks a new view model and bit 256 a full rebind.
 * Each mask in executeBindings() is one LiveData bit plus 128 plus 256, for example 385 = 256 + 128 + 1.
 */
public class ContactsScreenBindingImpl extends ContactsScreenBinding implements ClickListenerHolder.ClickCallback, RetryListenerHolder.RetryCallback {
    /**
     * Maps the ids of views that carry no binding expression to their slots in the array
     * mapBindings fills. Slots 8 to 12 follow the bound slots 0 to 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Attached to the retry button during a full rebind; its clicks end in
     * _internalCallbackOnClick.
     */
    public final View.OnClickListener mCallback17;
    /**
     * Handed to the content-state layout each time the screen state rebinds; its retries end in
     * _internalCallbackOnRetry.
     */
    public final ContentBindings.OnRetryListener mCallback18;
    // Writes the comment field's text back into the view model (two-way binding).
    public InverseBindingListener commentInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is stored in the errorMessage LiveData, the same value that
            // executeBindings() shows in this field under mask 448. So, with an active observer,
            // an edit sets dirty bit 64 and the next pass writes the text back into the field.
            String text = TextViewBindingAdapter.getTextString(ContactsScreenBindingImpl.this.mboundView5);
            UsersAmountViewModel viewModel = ContactsScreenBindingImpl.this.mViewModel;
            // With no view model, or no LiveData, the edit is dropped.
            if (viewModel != null) {
                MutableLiveData<String> viewModelErrorMessage = viewModel.getErrorMessage();
                if (viewModelErrorMessage != null) {
                    viewModelErrorMessage.setValue(text);
                }
            }
        }
    };
    /**
     * Stays -1 only until the constructor calls invalidateAll().
     */
    public long mDirtyFlags = -1L;
    /**
     * The ContentStateLayout at view slot 1, driven by the screen state.
     */
    public final ContentStateLayout mboundView1;
    /**
     * The input at view slot 5, bound both ways to the errorMessage LiveData.
     */
    public final TextInputEditText mboundView5;

    static {
        sViewsWithIds.put(R.id.appBar, 8);
        sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 9);
        sViewsWithIds.put(com.ixrerex.dv.R.id.scrollView, 10);
        sViewsWithIds.put(R.id.commentTil, 11);
        sViewsWithIds.put(R.id.contactsRv, 12);
    }

    public ContactsScreenBindingImpl(DataBindingComponent bindings, View root) {
        // 13 is the size of the view array: 8 bound views plus the 5 id-only views listed in
        // sViewsWithIds.
        this(bindings, root, mapBindings(bindings, root, 13, null, sViewsWithIds));
    }

    private ContactsScreenBindingImpl(DataBindingComponent bindings, View root, Object[] views) {
        // The local field count 7 matches the seven LiveData registrations in executeBindings(), ids 0 to 6.
        super(bindings, root, 7, (TextView) views[4], (AppBarLayout) views[8], (TextInputLayout) views[11], (RecyclerView) views[12], (ImageView) views[2], (Button) views[7], (NestedScrollView) views[10], (TextView) views[6], (TextView) views[3], (Toolbar) views[9]);
        this.appBarTitle.setTag((Object) null);
        ((CoordinatorLayout) views[0]).setTag((Object) null);
        this.mboundView1 = (ContentStateLayout) views[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView5 = (TextInputEditText) views[5];
        this.mboundView5.setTag((Object) null);
        this.mainContactImage.setTag((Object) null);
        this.retryButton.setTag((Object) null);
        this.subtitle.setTag((Object) null);
        this.title.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Both holders are built before invalidateAll(), whose rebind attaches them in
        // executeBindings().
        this.mCallback18 = new RetryListenerHolder(this, 1);
        this.mCallback17 = new ClickListenerHolder(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is part of every mask in executeBindings(), so the first pass binds every view and registers
            // every LiveData.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(UsersAmountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // OR-ing in bit 128 keeps any LiveData bits already pending. Because 128 is in every
            // mask, the next pass re-reads all seven LiveData values from the new model and moves
            // the registrations over to it.
            this.mDirtyFlags |= 128;
        }
        // 19 is the variable id that setVariable() accepts for the view model.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings(). Ids 0 to 6 map to
        // dirty bits 1, 2, 4, 8, 16, 32 and 64.
        switch (localFieldId) {
            case 0:
                if (!onChangeViewModelSplitCountText((MutableLiveData) object, fieldId)) {
                    return false;
                }
                return true;
            case 1:
                if (!onChangeViewModelContentVisible((MutableLiveData) object, fieldId)) {
                    return false;
                }
                return true;
            case 2:
                if (!onChangeViewModelScreenState((MutableLiveData) object, fieldId)) {
                    return false;
                }
                return true;
            case 3:
                if (!onChangeViewModelAvatarUrl((MutableLiveData) object, fieldId)) {
                    return false;
                }
                return true;
            case 4:
                if (!onChangeViewModelTransactionTitle((MutableLiveData) object, fieldId)) {
                    return false;
                }
                return true;
            case 5:
                if (!onChangeViewModelTotalBillText((MutableLiveData) object, fieldId)) {
                    return false;
                }
                return true;
            case 6:
                if (!onChangeViewModelErrorMessage((MutableLiveData) object, fieldId)) {
                    return false;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSplitCountText(MutableLiveData<String> ViewModelSplitCountText, int fieldId) {
        // LiveData changes arrive with fieldId 0. Any other id is reported as not handled and sets
        // no bit, and the six handlers below follow the same rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 makes the next pass rebind only the subtitle (mask 385).
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelContentVisible(MutableLiveData<Boolean> ViewModelContentVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 feeds the retry button's enabled state (mask 386).
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelScreenState(MutableLiveData<ContentState> ViewModelScreenState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 rebinds the content-state layout (mask 388).
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelAvatarUrl(MutableLiveData<Integer> ViewModelAvatarUrl, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 resets the main contact image resource (mask 392).
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelTransactionTitle(MutableLiveData<String> ViewModelTransactionTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 rebinds the title text (mask 400).
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelTotalBillText(MutableLiveData<String> ViewModelTotalBillText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 32 rebinds the app bar title (mask 416).
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelErrorMessage(MutableLiveData<String> ViewModelErrorMessage, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 64 rebinds the comment input text (mask 448).
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        UsersAmountViewModel viewModel = this.mViewModel;
        // The click is ignored while no view model is set; neither the source id nor the view is
        // used.
        if ((viewModel != null ? 1 : 0) != 0) {
            Objects.requireNonNull(viewModel);
            // Hands a NextClickedCoroutine for this model to the model's execute helper, run in
            // the model's viewModelScope together with its action state.
            viewModel.execute(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), viewModel.getActionState(), true, null, null, null, new NextClickedCoroutine(viewModel));
        }
    }

    @Override
    public final void _internalCallbackOnRetry(int sourceId) {
        // retry() is reached through the BaseViewModel type; with no model, the retry does
        // nothing.
        BaseViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int viewModelAvatarUrlGetValue;
        String viewModelTotalBillTextGetValue;
        String viewModelErrorMessageGetValue;
        String viewModelSplitCountTextGetValue;
        ContentState contentState;
        boolean viewModelContentVisibleGetValue;
        String viewModelTransactionTitleGetValue;
        synchronized (this) {
            // Flags are read and cleared in one locked step, so bits set by onFieldChange or
            // setViewModel during this pass stay for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UsersAmountViewModel viewModel = this.mViewModel;
        // 511 covers all nine bits. With none of them set, every value falls back to null, false
        // or 0, and no view below is touched.
        if ((dirtyFlags & 511) != 0) {
            if ((dirtyFlags & 385) != 0) {
                // A null model gives a null LiveData, and passing null to
                // updateLiveDataRegistration drops the observer registered earlier under id 0.
                LiveData viewModelSplitCountText = viewModel != null ? viewModel.getSplitCountText() : null;
                updateLiveDataRegistration(0, viewModelSplitCountText);
                if (viewModelSplitCountText != null) {
                    viewModelSplitCountTextGetValue = (String) viewModelSplitCountText.getValue();
                } else {
                    viewModelSplitCountTextGetValue = null;
                }
            } else {
                viewModelSplitCountTextGetValue = null;
            }
            if ((dirtyFlags & 386) != 0) {
                LiveData viewModelContentVisible = viewModel != null ? viewModel.getContentVisible() : null;
                updateLiveDataRegistration(1, viewModelContentVisible);
                // safeUnbox turns a missing Boolean into false, so with no value the retry button
                // ends up disabled.
                viewModelContentVisibleGetValue = safeUnbox(viewModelContentVisible != null ? (Boolean) viewModelContentVisible.getValue() : null);
            } else {
                viewModelContentVisibleGetValue = false;
            }
            if ((dirtyFlags & 388) != 0) {
                LiveData viewModelScreenState = viewModel != null ? viewModel.getScreenState() : null;
                updateLiveDataRegistration(2, viewModelScreenState);
                if (viewModelScreenState != null) {
                    contentState = (ContentState) viewModelScreenState.getValue();
                } else {
                    contentState = null;
                }
            } else {
                contentState = null;
            }
            if ((dirtyFlags & 392) != 0) {
                LiveData viewModelAvatarUrl = viewModel != null ? viewModel.getAvatarUrl() : null;
                updateLiveDataRegistration(3, viewModelAvatarUrl);
                // A missing Integer unboxes to 0 through safeUnbox, and that 0 is what the main
                // contact image then receives.
                viewModelAvatarUrlGetValue = safeUnbox(viewModelAvatarUrl != null ? (Integer) viewModelAvatarUrl.getValue() : null);
            } else {
                viewModelAvatarUrlGetValue = 0;
            }
            if ((dirtyFlags & 400) != 0) {
                LiveData viewModelTransactionTitle = viewModel != null ? viewModel.getTransactionTitle() : null;
                updateLiveDataRegistration(4, viewModelTransactionTitle);
                if (viewModelTransactionTitle != null) {
                    viewModelTransactionTitleGetValue = (String) viewModelTransactionTitle.getValue();
                } else {
                    viewModelTransactionTitleGetValue = null;
                }
            } else {
                viewModelTransactionTitleGetValue = null;
            }
            if ((dirtyFlags & 416) != 0) {
                LiveData viewModelTotalBillText = viewModel != null ? viewModel.getTotalBillText() : null;
                updateLiveDataRegistration(5, viewModelTotalBillText);
                if (viewModelTotalBillText != null) {
                    viewModelTotalBillTextGetValue = (String) viewModelTotalBillText.getValue();
                } else {
                    viewModelTotalBillTextGetValue = null;
                }
            } else {
                viewModelTotalBillTextGetValue = null;
            }
            if ((dirtyFlags & 448) != 0) {
                LiveData viewModelErrorMessage = viewModel != null ? viewModel.getErrorMessage() : null;
                updateLiveDataRegistration(6, viewModelErrorMessage);
                if (viewModelErrorMessage != null) {
                    viewModelErrorMessageGetValue = (String) viewModelErrorMessage.getValue();
                } else {
                    viewModelErrorMessageGetValue = null;
                }
            } else {
                viewModelErrorMessageGetValue = null;
            }
        } else {
            contentState = null;
            viewModelAvatarUrlGetValue = 0;
            viewModelTransactionTitleGetValue = null;
            viewModelTotalBillTextGetValue = null;
            viewModelErrorMessageGetValue = null;
            viewModelSplitCountTextGetValue = null;
            viewModelContentVisibleGetValue = false;
        }
        // Each view below updates only when its own mask matches. For example, flags 32 from a
        // total bill change pass only mask 416 and reset the app bar title, while the other views
        // keep their content.
        if ((dirtyFlags & 416) != 0) {
            TextViewBindingAdapter.setText(this.appBarTitle, viewModelTotalBillTextGetValue);
        }
        if ((dirtyFlags & 388) != 0) {
            // The layout gets the retry listener with every state, and a null state is passed on
            // unchanged.
            ContentBindings.bindContentState(this.mboundView1, this.mCallback18, contentState);
        }
        if ((dirtyFlags & 448) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelErrorMessageGetValue);
        }
        // Among the methods here, only invalidateAll() sets bit 256. So the listener wiring and
        // the image load without a URI run on a full rebind, not on each LiveData change.
        if ((256 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, this.commentInputandroidTextAttrChanged);
            ImageView imageView = this.mainContactImage;
            // Loads no URI and no placeholder into the main contact image; the resource id applied
            // right after, under mask 392, then sets the picture.
            ImageBindings.loadImage(imageView, null, null, null, null, null, Boolean.TRUE, null, null);
            this.retryButton.setOnClickListener(this.mCallback17);
        }
        if ((dirtyFlags & 392) != 0) {
            this.mainContactImage.setImageResource(viewModelAvatarUrlGetValue);
        }
        if ((dirtyFlags & 386) != 0) {
            this.retryButton.setEnabled(viewModelContentVisibleGetValue);
        }
        if ((dirtyFlags & 385) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, viewModelSplitCountTextGetValue);
        }
        if ((dirtyFlags & 400) != 0) {
            TextViewBindingAdapter.setText(this.title, viewModelTransactionTitleGetValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 19 is accepted; any other id returns false and leaves the binding unchanged.
        if (19 == variableId) {
            setViewModel((UsersAmountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
