/*
 * Binds an account details screen to an AccountDetailsViewModel. Seven LiveData values from the
 * view model drive the title, balance, subtitle and currency text, the visibility of the cards
 * label and its row, the visibility of the close action, and the content state layout. One dirty
 * mask ties this together: the seven change handlers set bits 0 to 6, setViewState sets bit 7 and
 * invalidateAll sets bit 8. executeBindings then takes and clears the mask under the lock and
 * refreshes only the views whose bits are set. The click and retry callbacks route back to events
 * and retry() on the current view model.
 */
package app.ui.binding7;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import accountdetails.ui.AccountDetailsViewModel;

import accounttype.AccountType;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import app.card.AccountCards;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import callback.ContentStateListener;
import callback.ViewClickListener;
import state.ContentState;
import app.livedata.SingleLiveEvent;
import models.Account;

import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class AccountDetailsBindingImpl extends AccountDetailsLayoutBinding implements ContentStateListener.Listener,
        ViewClickListener.Listener {

    /**
     * Maps layout view ids to slots 10 to 18 of the array filled by mapBindings. executeBindings
     * writes to none of the views in these slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0 is loading state, 1 title, 2 balance, 3 subtitle, 4 cards, 5 close action and 6
     * currency. Bit 7 marks a new view model and bit 8 a full invalidation. After construction it
     * is read and written only inside synchronized(this).
     */
    public long mDirtyFlags;
    /**
     * Slot 0, the root ContentStateLayout. Its state and retry callback are set through
     * ContentBindings.bindState.
     */
    public final ContentStateLayout mboundView0;
    /**
     * Slot 7; shown or hidden together with closeActionTv.
     */
    public final View mboundView7;
    /**
     * Slot 9; shown or hidden together with cardsLabelTv, based on whether the cards list is
     * non-empty.
     */
    public final ConstraintLayout mboundView9;
    /**
     * Created once with source id 1 and handed to bindState. It calls back into
     * _internalCallbackOnClick1.
     */
    public final ContentBindings.OnRetryListener mCallback1;
    /**
     * Source id 3, attached to closeActionTv; onViewClick case 3 handles it.
     */
    public final View.OnClickListener mCallback3;
    /**
     * Source id 2, attached to shareIv; onViewClick case 2 handles it.
     */
    public final View.OnClickListener mCallback2;

    static {
        sViewsWithIds.put(R.id.contentMl, 10);
        sViewsWithIds.put(R.id.appBar, 11);
        // This one id is taken from a different R class than the other entries.
        sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 12);
        sViewsWithIds.put(R.id.contentVg, 13);
        sViewsWithIds.put(R.id.infoCl, 14);
        sViewsWithIds.put(R.id.accountDetailsLabelTv, 15);
        sViewsWithIds.put(R.id.spacing, 16);
        sViewsWithIds.put(R.id.cardsRv, 17);
        sViewsWithIds.put(R.id.transactionsFl, 18);
    }

    public AccountDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 slots, indices 0 to 18, covering the highest slot used by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private AccountDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 7 matches the LiveData field ids 0 to 6 used by onFieldChange. The slots
        // map onto the base parameters in order: for example, slot 1 becomes titleTv, slot 2
        // balanceTv and slot 15 accountDetailsLabelTv.
        super(bindingComponent, root, 7, (TextView) bindings[15], (TextView) bindings[1], (AppBarLayout) bindings[11],
                (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[8], (RecyclerView) bindings[17],
                (MotionLayout) bindings[10], (LinearLayout) bindings[13], (TextView) bindings[3],
                (ConstraintLayout) bindings[14], (TextView) bindings[6], (ImageView) bindings[5], (Space) bindings[16],
                (Toolbar) bindings[12], (FrameLayout) bindings[18]);
        // invalidateAll below overwrites this with bit 8 alone. Every check in executeBindings
        // includes that bit, so the first pass binds everything.
        mDirtyFlags = -1L;
        titleTv.setTag(null);
        balanceTv.setTag(null);
        subtitleTv.setTag(null);
        cardsLabelTv.setTag(null);
        currencyTv.setTag(null);
        mboundView0 = (ContentStateLayout) bindings[0];
        // Each bound view's tag is cleared after mapping; the views found by id in slots 10 to 18
        // are left as they are.
        mboundView0.setTag(null);
        mboundView7 = (View) bindings[7];
        mboundView7.setTag(null);
        mboundView9 = (ConstraintLayout) bindings[9];
        mboundView9.setTag(null);
        closeActionTv.setTag(null);
        shareIv.setTag(null);
        // Stores this binding on its root view under the dataBinding key.
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ContentStateListener(this, 1);
        this.mCallback3 = new ViewClickListener(this, 3);
        this.mCallback2 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 8. Every mask tested in executeBindings contains 0x100, so the next
            // pass re-reads all seven LiveData values. It is also the only path that attaches the
            // two click listeners.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is work pending while any bit, including bit 8 left by invalidateAll, is still
            // set.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 19 is the only one accepted; any other id leaves state unchanged and returns
        // false.
        if (19 == variableId) {
            setViewState((AccountDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(AccountDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 7 (0x80) is part of all seven LiveData masks, 0x181 to 0x1c0. A new view model
            // therefore makes the next pass fetch and re-register every LiveData. It does not
            // reattach the click listeners, which need bit 8.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings. The ids
        // are 0 loading state, 1 title, 2 balance, 3 subtitle (getIban), 4 cards
        // (getTransactions), 5 close action and 6 currency (getBic).
        switch (localFieldId) {
            case 0:
                return onChangeLoadingState((MutableLiveData) object, fieldId);
            case 1:
                return onChangeTitle((MutableLiveData) object, fieldId);
            case 2:
                return onChangeBalance((MutableLiveData) object, fieldId);
            case 3:
                return onChangeSubtitle((MutableLiveData) object, fieldId);
            case 4:
                return onChangeCards((MutableLiveData) object, fieldId);
            case 5:
                return onChangeShowCloseAction((MutableLiveData) object, fieldId);
            case 6:
                return onChangeCurrency((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * All seven handlers follow one pattern. They ignore the LiveData argument, accept only
     * fieldId 0 and record one bit. For example, onChangeBalance sets 4L, so the next pass
     * refreshes balanceTv alone.
     */
    private boolean onChangeLoadingState(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeTitle(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeBalance(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeSubtitle(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeCards(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeShowCloseAction(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeCurrency(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is snapshotted and cleared under the lock. A change that arrives during the
            // pass sets fresh bits for a later pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so the whole pass uses a single view model even if setViewState runs
        // meanwhile.
        AccountDetailsViewModel viewModel = this.viewModel;
        String subtitle;
        Boolean showCloseAction;
        String currency;
        Spannable balance;
        String title;
        boolean hasCards;
        ContentState loadingState;
        // 0x1ff covers all nine bits. When none is set, the else branch only gives the locals
        // default values. No view is touched, because every later mask lies within 0x1ff.
        if ((0x1ffL & dirtyFlags) != 0L) {
            // Each block tests its own bit plus bits 7 and 8. Here 0x181 stands for loading state;
            // the others are 0x182 title, 0x184 balance, 0x188 subtitle, 0x190 cards, 0x1a0 close
            // action and 0x1c0 currency.
            if ((dirtyFlags & 0x181L) != 0L) {
                LiveData loadingStateLiveData;
                if (viewModel != null) {
                    loadingStateLiveData = viewModel.getLoadingState();
                } else {
                    loadingStateLiveData = null;
                }
                // Registering under id 0 routes later changes of this LiveData to onFieldChange
                // case 0. With no view model, null is registered instead.
                updateLiveDataRegistration(0, loadingStateLiveData);
                if (loadingStateLiveData != null) {
                    loadingState = (ContentState) loadingStateLiveData.getValue();
                } else {
                    loadingState = null;
                }
            } else {
                loadingState = null;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                LiveData titleLiveData;
                if (viewModel != null) {
                    titleLiveData = viewModel.getTitle();
                } else {
                    titleLiveData = null;
                }
                updateLiveDataRegistration(1, titleLiveData);
                if (titleLiveData != null) {
                    title = (String) titleLiveData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                LiveData balanceLiveData;
                if (viewModel != null) {
                    balanceLiveData = viewModel.getBalance();
                } else {
                    balanceLiveData = null;
                }
                updateLiveDataRegistration(2, balanceLiveData);
                if (balanceLiveData != null) {
                    balance = (Spannable) balanceLiveData.getValue();
                } else {
                    balance = null;
                }
            } else {
                balance = null;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                LiveData subtitleLiveData;
                if (viewModel != null) {
                    // The subtitle text comes from getIban.
                    subtitleLiveData = viewModel.getIban();
                } else {
                    subtitleLiveData = null;
                }
                updateLiveDataRegistration(3, subtitleLiveData);
                if (subtitleLiveData != null) {
                    subtitle = (String) subtitleLiveData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                LiveData cardsLiveData;
                if (viewModel != null) {
                    // The list comes from getTransactions, and only whether it is empty is used
                    // below.
                    cardsLiveData = viewModel.getTransactions();
                } else {
                    cardsLiveData = null;
                }
                updateLiveDataRegistration(4, cardsLiveData);
                List cards;
                if (cardsLiveData != null) {
                    cards = (List) cardsLiveData.getValue();
                } else {
                    cards = null;
                }
                // A null list gives isEmpty-equivalent true, so hasCards is false. An empty list
                // also gives false. A two-item list gives isEmpty false, so hasCards is true.
                hasCards = !(cards != null ? cards.isEmpty() : true);
            } else {
                hasCards = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                LiveData showCloseActionLiveData;
                if (viewModel != null) {
                    showCloseActionLiveData = viewModel.getShowCloseAction();
                } else {
                    showCloseActionLiveData = null;
                }
                updateLiveDataRegistration(5, showCloseActionLiveData);
                if (showCloseActionLiveData != null) {
                    showCloseAction = (Boolean) showCloseActionLiveData.getValue();
                } else {
                    showCloseAction = null;
                }
            } else {
                showCloseAction = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                LiveData currencyLiveData;
                if (viewModel != null) {
                    // The currency text comes from getBic.
                    currencyLiveData = viewModel.getBic();
                } else {
                    currencyLiveData = null;
                }
                updateLiveDataRegistration(6, currencyLiveData);
                if (currencyLiveData != null) {
                    currency = (String) currencyLiveData.getValue();
                } else {
                    currency = null;
                }
            } else {
                currency = null;
            }
        } else {
            balance = null;
            currency = null;
            loadingState = null;
            hasCards = false;
            title = null;
            showCloseAction = null;
            subtitle = null;
        }
        // Each setter uses the same mask as the read above it, so a view changes only when its
        // value was re-read. For example, if only bit 2 is set, 0x182 & 4 is 0 and titleTv keeps
        // its text even though the local title is null.
        if ((dirtyFlags & 0x182L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, title);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceTv, balance);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTv, subtitle);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            // The cards label and mboundView9 always share one visibility.
            ViewBindings.setVisibleOrGone(this.cardsLabelTv, hasCards);
            ViewBindings.setVisibleOrGone(this.mboundView9, hasCards);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencyTv, currency);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            // Passes the retry callback along with the state, so the layout can trigger
            // _internalCallbackOnClick1.
            ContentBindings.bindState(this.mboundView0, this.mCallback1, loadingState);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            // showCloseAction is null when there is no view model or the LiveData has no value. It
            // is passed on as a Boolean without conversion.
            ViewBindings.setVisibleOrGone(this.mboundView7, showCloseAction);
            ViewBindings.setVisibleOrGone(this.closeActionTv, showCloseAction);
        }
        // Attached only on a full invalidation. The listeners read this.viewModel at click time,
        // so a later setViewState still reaches them.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.closeActionTv.setOnClickListener(this.mCallback3);
            this.shareIv.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                AccountDetailsViewModel viewModel = this.viewModel;
                if (viewModel == null) {
                    return;
                }
                AccountCards accountCards = viewModel.getAccountInfoLiveData().getValue();
                Account account;
                // Short-circuits: a null AccountCards or a null account makes this false, so the
                // plain share event fires. Only an account whose type is PRIMARY fires the primary
                // event.
                boolean isPrimaryAccount = accountCards != null
                        && (account = accountCards.getAccount()) != null
                        && account.getAccountType() == AccountType.PRIMARY;
                if (isPrimaryAccount) {
                    // kotlin.Unit is used as a value that carries nothing beyond the event itself.
                    viewModel.getPrimaryShareInfoEvent().setValue(kotlin.Unit.INSTANCE);
                } else {
                    viewModel.getShareInfoEvent().setValue(kotlin.Unit.INSTANCE);
                }
                return;
            }
            case 3: {
                AccountDetailsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    SingleLiveEvent<String> event = viewModel.getCloseDialogEvent();
                    AccountCards accountCards = viewModel.getAccountInfoLiveData().getValue();
                    // The close event carries the account id, or null when AccountCards or its
                    // account is missing.
                    String portfolioId = null;
                    if (accountCards != null) {
                        Account account = accountCards.getAccount();
                        if (account != null) {
                            portfolioId = account.getId();
                        }
                    }
                    event.setValue(portfolioId);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void _internalCallbackOnClick1(int sourceId) {
        // sourceId is ignored here; only mCallback1 reaches this method. The view model is widened
        // to BaseViewModel to call retry(), and the call does nothing when no view model is set.
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }
}
