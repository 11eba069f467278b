/*
 * Keeps a contact details card in step with a ContactViewModel. When the photo, content state,
 * name or phone LiveData changes, onFieldChange sets a bit in dirtyFlags. executeBindings then
 * snapshots and clears those bits, re-registers observers and updates only the affected views. The
 * retry listener handed to the content state layout calls the model's retry, and taps on the email
 * view post a close event.
 */
package app.ui.binding8;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.contact.details.ContactViewModel;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ImageBindings;
import app.ui.resources.ResourceDrawables;
import callback.ViewClickListener;
import callback.ViewMinimiseListener;
import kotlin.Unit;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class ProfileBindingImpl extends ProfileBinding implements ViewMinimiseListener.MinimiseHandler, ViewClickListener.ClickHandler {
    public final View.OnClickListener clickListener;
    public final ContentStateLayout contentState;
    /**
     * Bits: 1 photo, 2 view state data, 4 name, 8 phone number, 16 model replaced, 32 full
     * invalidation.
     */
    public long dirtyFlags;
    public final ContentBindings.RetryAction retryListener;
    /**
     * Views reached by id: the minimise view and the phone label fill slots 6 and 7 of the
     * eight-slot view array.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.detailsMinimiseV, 6);
        sparseIntArray.put(R.id.phoneNumberLabelTv, 7);
    }

    public ProfileBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewIdMap));
    }

    private ProfileBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 4 is the number of observed LiveData local ids, 0 through 3, matching onFieldChange.
        super(dataBindingComponent, view, 4, (ImageView) objArr[2], (TextView) objArr[3], (View) objArr[6], (TextView) objArr[7], (TextView) objArr[4], (TextView) objArr[5]);
        this.dirtyFlags = -1L;
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        ((LinearLayout) objArr[0]).setTag(null);
        ContentStateLayout contentStateLayout = (ContentStateLayout) objArr[1];
        this.contentState = contentStateLayout;
        contentStateLayout.setTag(null);
        this.phoneView.setTag(null);
        this.emailView.setTag(null);
        // Lets the binding be found later from the root view.
        view.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 are handed back to onRetry and onClick, which ignore them.
        this.retryListener = new ViewMinimiseListener(this, 1);
        this.clickListener = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 32 is in every update mask, so every view refreshes and the
            // email click listener is attached.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // app.ui.binding8.ProfileBinding
    public void setViewState(ContactViewModel contactViewModel) {
        // Stored before flagging so the pending rebind reads the new model; bit 16 moves every
        // observer onto the new model's LiveData.
        this.viewState = contactViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // i is the local id given to updateLiveDataRegistration. In each handler below, only field
        // id 0 (the value itself) sets a bit and returns true to request a rebind.
        switch (i) {
            case 0:
                return onChangeViewStatePhoto((MutableLiveData) obj, i2);
            case 1:
                return onChangeViewStateViewStateData((LiveData) obj, i2);
            case 2:
                return onChangeViewStateName((MutableLiveData) obj, i2);
            case 3:
                return onChangeViewStatePhoneNumber((MutableLiveData) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeViewStatePhoto(MutableLiveData<Uri> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewStateViewStateData(LiveData<ContentState> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewStateName(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewStatePhoneNumber(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    @Override // callback.ViewMinimiseListener.MinimiseHandler
    public final void onRetry(int i) {
        // Retry goes through the BaseViewModel type and is skipped when no model is bound.
        BaseViewModel viewModel = this.viewState;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    @Override // callback.ViewClickListener.ClickHandler
    public final void onClick(int i, View view) {
        ContactViewModel viewModel = this.viewState;
        if (viewModel != null) {
            // Tapping the email view posts Unit to the model's close event.
            viewModel.getCloseEvent().setValue(Unit.INSTANCE);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        ContentState contentState;
        long j;
        String str = null;
        String str2;
        Uri uri;
        // Snapshot and clear under the lock, so changes during this pass set new bits and trigger
        // another pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContactViewModel viewState = this.viewState;
        if ((j & 63) != 0) {
            // 49 = 32 | 16 | 1; the masks 50, 52 and 56 pair the same two bits with 2, 4 and 8.
            if ((j & 49) != 0) {
                LiveData data = viewState != null ? viewState.getPhoto() : null;
                // Moves the id-0 observer onto the current photo LiveData, or removes it when
                // there is none.
                updateLiveDataRegistration(0, data);
                uri = data != null ? (Uri) data.getValue() : null;
            } else {
                uri = null;
            }
            if ((j & 50) != 0) {
                LiveData<ContentState> data2 = viewState != null ? viewState.getViewStateData() : null;
                updateLiveDataRegistration(1, data2);
                contentState = data2 != null ? data2.getValue() : null;
            } else {
                contentState = null;
            }
            if ((j & 52) != 0) {
                LiveData data3 = viewState != null ? viewState.getName() : null;
                updateLiveDataRegistration(2, data3);
                str2 = data3 != null ? (String) data3.getValue() : null;
            } else {
                str2 = null;
            }
            // str keeps its initial null when the LiveData is missing, which clears the phone text
            // below.
            if ((j & 56) != 0) {
                LiveData data4 = viewState != null ? viewState.getPhoneNumber() : null;
                updateLiveDataRegistration(3, data4);
                if (data4 != null) {
                    str = (String) data4.getValue();
                }
            }
        } else {
            str = null;
            contentState = null;
            str2 = null;
            uri = null;
        }
        if ((j & 49) != 0) {
            ImageView imageView = this.avatarView;
            // Loads the photo URI into the avatar with a small user-avatar placeholder drawable; a
            // null URI is still passed to loadImage.
            ImageBindings.loadImage(imageView, uri, null, null, ResourceDrawables.getDrawable(imageView.getContext(), R.drawable.placeholder_user_avatar_small_on_sf), null, Boolean.TRUE, null, null);
        }
        if ((j & 52) != 0) {
            TextViewBindingAdapter.setText(this.nameView, str2);
        }
        if ((j & 50) != 0) {
            // Passes the retry listener along with the current state, possibly null, to
            // ContentBindings.bindContentState.
            ContentBindings.bindContentState(this.contentState, this.retryListener, contentState);
        }
        if ((j & 56) != 0) {
            TextViewBindingAdapter.setText(this.phoneView, str);
        }
        // Listener wiring runs only on full invalidation, not on data changes.
        if ((j & 32) != 0) {
            this.emailView.setOnClickListener(this.clickListener);
        }
    }

    /**
     * variableId is ignored: any ContactViewModel is accepted, and other values return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof ContactViewModel) {
            setViewState((ContactViewModel) variable);
            return true;
        }
        return false;
    }
}
