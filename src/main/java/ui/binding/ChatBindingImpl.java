/*
 * Binds a FaqViewModel to the FAQ landing layout: unread label text, unread count visibility,
 * loading state and two click handlers. Changes set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears the mask under the lock and updates only what the set bits
 * cover. Click and retry listeners are id-carrying callbacks that route back into handleClick and
 * handleRetry, which forward to whichever view model is bound at that moment.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.security.provider.ProviderHelpers;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import callbacks.ClickCallback;
import callbacks.RetryCallback;
import faq.landing.topics.FaqViewModel;
import state.ContentState;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

import java.util.Objects;

import com.ixrerex.nfc.R;

public class ChatBindingImpl extends ChatBinding implements ClickCallback.Handler, RetryCallback.Handler {

    /**
     * Click id 2, attached to retryButton; it calls onChatClicked.
     */
    public final View.OnClickListener submitClickListener;
    public final ContentBindings.RetryAction retryListener;
    /**
     * Click id 1, attached to subtitleTv; it dispatches navigation to the search fragment.
     */
    public final View.OnClickListener searchClickListener;
    public static final SparseIntArray viewIdMap;
    // Bits 0-2: observed LiveData fields, bit 3: view model, bit 4: full rebind.
    public long dirtyFlags;

    static {
        // Maps layout view ids to slots 5 to 10 of the bindings array; slots 0 to 4 come from the
        // layout's binding tags.
        SparseIntArray sparseArray = new SparseIntArray();
        viewIdMap = sparseArray;
        sparseArray.put(R.id.toolbar, 5);
        viewIdMap.put(tech.prirelix.global.R.id.screenTitleTv, 6);
        viewIdMap.put(tech.prirelix.global.R.id.chatLl, 7);
        viewIdMap.put(tech.prirelix.global.R.id.chatIv, 8);
        viewIdMap.put(tech.prirelix.global.R.id.newChatLabelTv, 9);
        viewIdMap.put(tech.prirelix.global.R.id.newChatDescriptionTv, 10);
    }

    public ChatBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 11, null, viewIdMap));
    }

    private ChatBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent,
                view,
                3,
                (ImageView) bindings[8],
                (LinearLayout) bindings[7],
                (ContentStateLayout) bindings[4],
                (MotionLayout) bindings[0],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[6],
                (TextView) bindings[1],
                (Button) bindings[2],
                (Toolbar) bindings[5],
                (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.contentState.setTag(null);
        this.motionLayout.setTag(null);
        this.subtitleTv.setTag(null);
        this.retryButton.setTag(null);
        this.newChatLabelTv.setTag(null);
        // Keeps this binding on the root view so the data binding library can look it up.
        view.setTag(tech.prirelix.global.R.id.dataBinding, this);
        this.submitClickListener = new ClickCallback(this, 2);
        this.retryListener = new RetryCallback(this, 3);
        this.searchClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(FaqViewModel faqViewModel) {
        this.viewModel = faqViewModel;
        synchronized (this) {
            // Bit 8 is in every mask in executeBindings, so a new view model refreshes all three
            // observed fields.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void handleClick(int i, View view) {
        boolean z = true;
        // Id 1 navigates to search and id 2 opens chat; any other id does nothing. Both actions
        // are no-ops while the view model is null.
        if (i != 1) {
            if (i == 2) {
                FaqViewModel faqViewModel = this.viewModel;
                if (faqViewModel == null) {
                    z = false;
                }
                if (z) {
                    Objects.requireNonNull(faqViewModel);
                    faqViewModel.onChatClicked();
                    return;
                }
                return;
            }
            return;
        }
        FaqViewModel faqViewModel2 = this.viewModel;
        if (faqViewModel2 == null) {
            z = false;
        }
        if (z) {
            ProviderHelpers.dispatchNavigation(tech.prirelix.global.R.id.toSearchFragment, faqViewModel2.navigationEvents);
        }
    }

    @Override
    public final void handleRetry(int i) {
        BaseViewModel baseViewModel = this.viewModel;
        // Retry ignores its id and does nothing when no view model is bound.
        if ((baseViewModel == null) != true) {
            baseViewModel.retry();
        }
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        ContentState contentState;
        boolean z;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FaqViewModel faqViewModel = this.viewModel;
        z = false;
        // Mask 25 covers unreadLabel (bit 1), 26 covers loadingState (bit 2) and 28 covers
        // unreadCount (bit 4), each together with bits 8 and 16. Example: an unreadCount change
        // alone gives j = 4, so only the visibility of newChatLabelTv is recomputed.
        if ((31 & j) != 0) {
            if ((j & 25) != 0) {
                LiveData liveData = faqViewModel == null ? null : faqViewModel.unreadLabel;
                updateLiveDataRegistration(0, liveData);
                str = liveData != null ? (String) liveData.getValue() : null;
            } else {
                str = null;
            }
            if ((26 & j) != 0) {
                LiveData liveData2 = faqViewModel == null ? null : faqViewModel.loadingState;
                updateLiveDataRegistration(1, liveData2);
                contentState = liveData2 != null ? (ContentState) liveData2.getValue() : null;
            } else {
                contentState = null;
            }
            if ((28 & j) != 0) {
                LiveData liveData3 = faqViewModel == null ? null : faqViewModel.unreadCount;
                updateLiveDataRegistration(2, liveData3);
                // safeUnbox turns a null Integer into 0, so a missing count or a null view model
                // hides the label; any non-zero count, negative included, shows it.
                if (ViewDataBinding.safeUnbox(liveData3 != null ? (Integer) liveData3.getValue() : null) != 0) {
                    z = true;
                }
            }
        } else {
            str = null;
            contentState = null;
        }
        if ((26 & j) != 0) {
            ContentBindings.bindContentState(this.contentState, this.retryListener, contentState);
        }
        // Listeners are set only on a full rebind (bit 16). They read the view model at click
        // time, so they need no reattaching when it changes.
        if ((j & 16) != 0) {
            this.subtitleTv.setOnClickListener(this.searchClickListener);
            this.retryButton.setOnClickListener(this.submitClickListener);
        }
        // newChatLabelTv takes its visibility from the count and its text from unreadLabel, so the
        // two can update in separate passes.
        if ((28 & j) != 0) {
            ViewBindings.setVisibleOrGone(this.newChatLabelTv, z);
        }
        if ((25 & j) != 0) {
            TextViewBindingAdapter.setText(this.newChatLabelTv, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone passes all masks, so the first pass binds every field and sets the
            // listeners.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        // Field ids 0, 1 and 2 map to bits 1, 2 and 4; only change id 0 marks them dirty and
        // returns true.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                MutableLiveData observed = (MutableLiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        z = true;
                    }
                }
                return z;
            }
            MutableLiveData observed = (MutableLiveData) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                    z = true;
                }
            }
            return z;
        }
        MutableLiveData observed = (MutableLiveData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                z = true;
            }
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only id 19, which setViewModel also notifies; other ids return false.
        if (19 == variableId) {
            setViewModel((FaqViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
