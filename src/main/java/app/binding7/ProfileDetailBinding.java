/*
 * Binds the manage-request dialog to a ManageRequestViewModel. It observes five LiveData values on
 * the view model (merchant summary, merchant avatar, load state, notes label and avatar) and
 * writes each to its view when it changes. Each LiveData has its own observer slot and dirty bit;
 * bit 32 marks a replaced view model and bit 64 a full invalidation, so executeBindings re-reads
 * only what changed. Clicks on the two actions and the avatar, and the retry action of the content
 * state layout, return through numbered listeners to the view model.
 */
package app.binding7;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ImageBindings;
import callback.ClickListenerHolder;
import callback.ContactsAdapterListener;
import state.ContentState;
import kotlin.Unit;
import fenberen.request.manage.DeclineClickedContinuation;
import fenberen.request.manage.ManageRequestViewModel;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class ProfileDetailBinding extends DialogActionsBinding implements ClickListenerHolder.ClickCallback, ContactsAdapterListener.ContactsHandler {
    /**
     * Only the frame layout is looked up by id, into slot 9; slots 0 to 8 come from the layout's
     * binding tags.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final ContentStateLayout contentState;
    public final ImageView avatarImage;
    /**
     * The four listeners are fixed objects created once. Each carries a source id the callbacks
     * use to tell them apart: 1 retry, 2 and 3 dismiss, 4 decline.
     */
    public final View.OnClickListener avatarClickListener;
    public final View.OnClickListener firstActionListener;
    public final View.OnClickListener secondActionListener;
    public final ContentBindings.RetryAction refreshListener;
    static {
        sViewIds.put(R.id.frameLayout, 9);
    }
    public ProfileDetailBinding(DataBindingComponent girlSafe, View root) {
        this(girlSafe, root, mapBindings(girlSafe, root, 10, null, sViewIds));
    }

    // Receives the views located by mapBindings
    private ProfileDetailBinding(DataBindingComponent girlSafe, View root, Object[] bindings) {
        // Passing 5 reserves one observer slot per watched LiveData, matching the slot numbers
        // used by updateLiveDataRegistration and onFieldChange.
        super(girlSafe, root, 5, (Button) bindings[3], (ImageView) bindings[6], (Button) bindings[4],
                (TextView) bindings[8], (FrameLayout) bindings[9], (ImageView) bindings[5], (TextView) bindings[7]);
        this.action1.setTag((Object)null);
        this.icon.setTag((Object)null);
        this.action2.setTag((Object)null);
        this.title.setTag((Object)null);
        ((NestedScrollView)bindings[0]).setTag((Object)null);
        this.contentState = (ContentStateLayout)bindings[1];
        this.contentState.setTag((Object)null);
        this.avatarImage = (ImageView)bindings[2];
        this.avatarImage.setTag((Object)null);
        this.close.setTag((Object)null);
        this.message.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        // The listeners are built after the views are set and before invalidateAll, because the
        // first rebind attaches them.
        this.avatarClickListener = new ClickListenerHolder(this, 4);
        this.firstActionListener = new ClickListenerHolder(this, 2);
        this.secondActionListener = new ClickListenerHolder(this, 3);
        this.refreshListener = new ContactsAdapterListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setVerifyViewModel(ManageRequestViewModel viewModel) {
        this.verifyViewModel = viewModel;
        synchronized (this) {
            // Bit 32 is part of every data mask, so a new view model makes the next pass re-read
            // and re-register all five LiveData values.
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int listenerId) {
        // fieldId is the observer slot that fired, and the matching helper sets that slot's dirty
        // bit. Returning true tells the binding a rebind is needed.
        switch (fieldId) {
            case 0:
                return this.onChangeViewModelMerchantSummary((LiveData) object, listenerId);
            case 1:
                return this.onChangeViewModelMerchantAvatar((LiveData) object, listenerId);
            case 2:
                return this.onChangeViewModelLoadState((MutableLiveData) object, listenerId);
            case 3:
                return this.onChangeViewModelNotesLabel((MutableLiveData) object, listenerId);
            case 4:
                return this.onChangeViewModelAvatar((LiveData) object, listenerId);
            default:
                return false;
        }
    }

    /**
     * The helpers map slots to bits one to one: slot 0 to bit 1, 1 to 2, 2 to 4, 3 to 8 and 4 to
     * 16.
     */
    private boolean onChangeViewModelMerchantSummary(LiveData viewModelMerchantSummary, int fieldId) {
        // Only id 0 sets the bit; any other id returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelMerchantAvatar(LiveData viewModelMerchantAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelLoadState(MutableLiveData viewModelLoadState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelNotesLabel(MutableLiveData viewModelNotesLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelAvatar(LiveData viewModelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Holds whether a view model is present; each case does nothing without one.
        boolean viewModelNull;
        switch (sourceId) {
            // Source 1 is the retry listener's id; a click with it, or with any unknown id, does
            // nothing here.
            case 1:
            default:
                break;
            // Source 2 comes from the avatar image and source 3 from action1; both post Unit to
            // the dismiss event.
            case 2:
                viewModelNull = this.verifyViewModel != null;
                if (viewModelNull) {
                    this.verifyViewModel.getDismissEvent().setValue(Unit.INSTANCE);
                }
                break;
            case 3:
                viewModelNull = this.verifyViewModel != null;
                if (viewModelNull) {
                    this.verifyViewModel.getDismissEvent().setValue(Unit.INSTANCE);
                }
                break;
            // Source 4 comes from action2. It runs DeclineClickedContinuation through executeIn in
            // the view model's scope, passing the view model's analytics and false.
            case 4:
                viewModelNull = this.verifyViewModel != null;
                if (viewModelNull) {
                    this.verifyViewModel.executeIn(androidx.lifecycle.ViewModelKt.getViewModelScope(this.verifyViewModel), this.verifyViewModel.getAnalytics(), false,
                            null, null, null, new DeclineClickedContinuation(this.verifyViewModel));
                }
        }

    }

    @Override
    public final void _internalCallbackOnRetryClick(int sourceId) {
        // sourceId is not checked, because only one retry listener exists.
        boolean viewModelNull = this.verifyViewModel != null;
        if (viewModelNull) {
            this.verifyViewModel.retry();
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing under the lock keeps a change that arrives mid-pass for the next
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Uri avatarUri = null;
        ContentState contentState = null;
        Uri merchantAvatar = null;
        String msg = null;
        String msgGetValue = null;
        ManageRequestViewModel viewModel = this.verifyViewModel;
        // 127 is the union of all seven bits, and each inner mask pairs one LiveData bit with 32
        // and 64. For example, a new notes label sets only bit 8, so only 104 matches: slot 3 is
        // re-registered and re-read, and only the title text is rewritten.
        if ((127L & dirtyFlags) != 0L) {
            LiveData msgLiveData;
            if ((dirtyFlags & 97L) != 0L) {
                msgLiveData = viewModel != null ? viewModel.getMerchantSummary() : null;
                // Re-registering is needed because a new view model brings new LiveData objects.
                // With a null model the slot is registered with null and the value stays null.
                this.updateLiveDataRegistration(0, msgLiveData);
                if (msgLiveData != null) {
                    msgGetValue = (String)msgLiveData.getValue();
                }
            }

            LiveData avatarLiveData;
            if ((dirtyFlags & 98L) != 0L) {
                avatarLiveData = viewModel != null ? viewModel.getMerchantAvatar() : null;
                this.updateLiveDataRegistration(1, avatarLiveData);
                if (avatarLiveData != null) {
                    merchantAvatar = (Uri)avatarLiveData.getValue();
                }
            }

            if ((dirtyFlags & 100L) != 0L) {
                avatarLiveData = viewModel != null ? viewModel.getLoadState() : null;
                this.updateLiveDataRegistration(2, avatarLiveData);
                if (avatarLiveData != null) {
                    contentState = (ContentState)avatarLiveData.getValue();
                }
            }

            if ((dirtyFlags & 104L) != 0L) {
                msgLiveData = viewModel != null ? viewModel.getNotesLabel() : null;
                this.updateLiveDataRegistration(3, msgLiveData);
                if (msgLiveData != null) {
                    msg = (String)msgLiveData.getValue();
                }
            }

            if ((dirtyFlags & 112L) != 0L) {
                avatarLiveData = viewModel != null ? viewModel.getAvatar() : null;
                this.updateLiveDataRegistration(4, avatarLiveData);
                if (avatarLiveData != null) {
                    avatarUri = (Uri)avatarLiveData.getValue();
                }
            }
        }

        // The listeners are fixed, so they are attached only on full invalidation, not on each
        // data change.
        if ((dirtyFlags & 64L) != 0L) {
            this.action1.setOnClickListener(this.secondActionListener);
            this.action2.setOnClickListener(this.avatarClickListener);
            this.avatarImage.setOnClickListener(this.firstActionListener);
        }

        if ((112L & dirtyFlags) != 0L) {
            // The avatar LiveData goes to the icon view with the rounded placeholder drawable.
            ImageBindings.setImageUri(this.icon,
                    avatarUri,
                    null,
                    null,
                    AppCompatResources.getDrawable(this.icon.getContext(),
                            R.drawable.keep_placeholder_user_avatar_rounded_sf),
                    null,
                    Boolean.TRUE,
                    null,
                    null);
        }

        if ((104L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.title, msg);
        }

        if ((100L & dirtyFlags) != 0L) {
            // The load state drives the content state layout, which gets the retry listener so its
            // retry action reaches the view model.
            ContentBindings.bindContentState(this.contentState, this.refreshListener, contentState);
        }

        if ((98L & dirtyFlags) != 0L) {
            // The merchant avatar is loaded into the view named close, with the same placeholder.
            ImageBindings.setImageUri(this.close,
                    merchantAvatar,
                    null,
                    null,
                    AppCompatResources.getDrawable(this.close.getContext(),
                            R.drawable.keep_placeholder_user_avatar_rounded_sf),
                    null,
                    Boolean.TRUE,
                    null,
                    null);
        }

        if ((97L & dirtyFlags) != 0L) {
            // The merchant summary fills message; the title above takes the notes label.
            TextViewBindingAdapter.setText(this.message, msgGetValue);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone satisfies every mask, so the next pass reads all values and attaches
            // the listeners.
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 19 is taken; others return false.
        if (19 == variableId) {
            setVerifyViewModel((ManageRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
