/*
 * Binds a CvvViewModel to the card-details screen. Eight LiveData values from the view model feed
 * the first field's text, max length and error, a second and third text field, the card icon, the
 * content-state layout and the submit button's enabled flag. Each change sets one bit in
 * dirtyFlags, and executeBindings then re-reads only the values whose bit is set. Typing in the
 * first field flows back into getCardNumber through inputWatcher. The submit button's onClick
 * checks the card number's length before asking the view model for a saved-card top-up.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrerex.nfc.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callbacks.ClickHandler;
import callbacks.ListenerHandler;
import judo.payment.SavedDebitCard;
import app.ui.binding6.ContentBindings;
import state.ContentState;
import tech.prirelix.global.domain.entity.money.Amount;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import feature.topup.cvv.CvvViewModel;
import util.ObjectUtils;

public class CardDetailsBindingImpl extends BaseFormBinding implements ListenerHandler.ListenerCallback, ClickHandler.ClickCallback {

    /**
     * Maps layout view ids to slots 8 to 11 of the bindings array, so mapBindings can place views
     * it finds by id.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Taken from bindings[3]; its image is the resource id read from getCardIconRes.
     */
    public final ImageView cardIconView;
    /**
     * Retry callback handed to ContentBindings.bindContentState together with the card-details
     * state.
     */
    public final ContentBindings.RetryListener callback;
    /**
     * Click listener with id 2, set on the submit button during a full rebind.
     */
    public final View.OnClickListener retryClickListener;
    /**
     * Two-way listener on the first input that copies typed text into getCardNumber.
     */
    public InverseBindingListener inputWatcher;
    /**
     * Pending-change bits. Bits 1 to 128 mark LiveData slots 0 to 7, 256 marks a new view model
     * and 512 a full rebind. Each mask in executeBindings is 768 plus one slot bit; for example,
     * 769 = 512 | 256 | 1 re-reads getSubtitle.
     */
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.toolbar, 8);
        viewIdMap.put(tech.prirelix.global.R.id.description1, 9);
        viewIdMap.put(tech.prirelix.global.R.id.cardNumberLayout, 10);
        viewIdMap.put(tech.prirelix.global.R.id.cardDateLayout, 11);
    }

    /**
     * Finds the layout's 12 views through mapBindings and hands the array to the private
     * constructor.
     */
    public CardDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    /**
     * The 8 passed to the superclass is the number of LiveData slots, matching the eight cases in
     * onFieldChange. Slots 8 to 11 of bindings come from viewIdMap.
     */
    private CardDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8,
                (TextInputEditText) bindings[6],
                (TextInputLayout) bindings[5],
                (TextInputEditText) bindings[4],
                (TextInputLayout) bindings[11],
                (TextInputEditText) bindings[2],
                (TextInputLayout) bindings[10],
                (ContentStateLayout) bindings[1],
                (TextView) bindings[9],
                (Button) bindings[7],
                (Toolbar) bindings[8]);
        this.inputWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Runs on each text change of firstInput and reads its current text as a String.
                String stringValue = TextViewBindingAdapter.getTextString(CardDetailsBindingImpl.this.firstInput);
                CvvViewModel viewModel = CardDetailsBindingImpl.this.viewModel;
                boolean notNull = viewModel != null;
                // With no view model or no card-number LiveData, the typed text is dropped.
                // Otherwise setValue marks slot 3 dirty and the rebind sets the same text, which
                // TextViewBindingAdapter.setText leaves alone when unchanged.
                if (notNull) {
                    MutableLiveData<String> liveData = viewModel.getCardNumber();
                    boolean notNull2 = liveData != null;
                    if (notNull2) {
                        liveData.setValue(stringValue);
                    }
                }
            }
        };
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with 512.
        this.dirtyFlags = -1L;
        // Clears the tag mapBindings used to find each view.
        this.firstInput.setTag(null);
        this.firstInputLayout.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.contentStateLayout.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.cardIconView = (ImageView) bindings[3];
        this.cardIconView.setTag(null);
        this.submitButton.setTag(null);
        // Lets the library retrieve this binding from the root view.
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // The ids 1 and 2 identify the listener to the shared callbacks, but neither onRetryClick
        // nor onClick here looks at its id.
        this.callback = new ListenerHandler(this, 1);
        this.retryClickListener = new ClickHandler(this, 2);
        // Sets bit 512 and schedules the first executeBindings, which binds every value.
        invalidateAll();
    }

    /**
     * Slot n sets bit 1 << n; for example, slot 3 (getCardNumber) sets 8. Slots follow
     * executeBindings: 0 subtitle, 1 processing, 2 card details, 3 card number, 4 icon, 5 expiry,
     * 6 title res, 7 CVV. Only a change reported with dirtyValue 0 marks a slot and returns true.
     * Any other value, or an index outside 0 to 7, returns false and no rebind follows.
     */
    private boolean onFieldChange(int index, MutableLiveData<?> liveData, int dirtyValue) {
        boolean changed = true;
        switch (index) {
            case 0:
                if (dirtyValue == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 1:
                if (dirtyValue == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 2:
                if (dirtyValue == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 3:
                if (dirtyValue == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 4:
                if (dirtyValue == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 5:
                if (dirtyValue == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 6:
                if (dirtyValue == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            case 7:
                if (dirtyValue == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            default:
                return false;
        }
    }

    @Override
    public boolean onFieldChange(int index, Object object, int dirtyValue) {
        // Assumes every registered field is a MutableLiveData.
        return onFieldChange(index, (MutableLiveData<?>) object, dirtyValue);
    }

    /**
     * Bit 256 is in every LiveData mask, so the next pass re-reads all eight values from the new
     * view model and moves each observer registration onto it.
     */
    @Override
    public void setViewModel(CvvViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    /**
     * Copies and clears the flags under the lock, so a change arriving mid-bind sets fresh bits
     * for another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        String text;
        ContentState contentState;
        boolean isProcessing;
        String text2;
        String text3;
        String text4;
        int cardIconRes;
        int maxLength;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once so the whole pass uses one view model. A null view model binds null, false or
        // 0 and drops the LiveData registrations.
        CvvViewModel viewModel = this.viewModel;
        // 1023 covers all ten bits, and each setter's mask lies inside it, so with no bit set
        // nothing below runs.
        if ((1023 & dirtyFlags) != 0) {
            if ((dirtyFlags & 769) != 0) {
                LiveData liveData = viewModel != null ? viewModel.getSubtitle() : null;
                // Observes getSubtitle in slot 0, replacing any earlier registration, so later
                // changes call onFieldChange(0, ...).
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    text = (String) liveData.getValue();
                } else {
                    text = null;
                }
            } else {
                text = null;
            }
            if ((dirtyFlags & 770) != 0) {
                LiveData liveData2 = viewModel != null ? viewModel.getProcessing() : null;
                updateLiveDataRegistration(1, liveData2);
                // Unboxing turns a missing view model or value into false.
                isProcessing = ViewDataBinding.safeUnbox(liveData2 != null ? (Boolean) liveData2.getValue() : null);
            } else {
                isProcessing = false;
            }
            if ((dirtyFlags & 772) != 0) {
                LiveData liveData3 = viewModel != null ? viewModel.getCardDetails() : null;
                updateLiveDataRegistration(2, liveData3);
                if (liveData3 != null) {
                    contentState = (ContentState) liveData3.getValue();
                } else {
                    contentState = null;
                }
            } else {
                contentState = null;
            }
            if ((dirtyFlags & 776) != 0) {
                LiveData liveData4 = viewModel != null ? viewModel.getCardNumber() : null;
                updateLiveDataRegistration(3, liveData4);
                if (liveData4 != null) {
                    text2 = (String) liveData4.getValue();
                } else {
                    text2 = null;
                }
            } else {
                text2 = null;
            }
            if ((dirtyFlags & 784) != 0) {
                LiveData liveData5 = viewModel != null ? viewModel.getCardIconRes() : null;
                updateLiveDataRegistration(4, liveData5);
                // A missing icon id unboxes to 0, and that 0 is what setImageResource receives.
                cardIconRes = ViewDataBinding.safeUnbox(liveData5 != null ? (Integer) liveData5.getValue() : null);
            } else {
                cardIconRes = 0;
            }
            if ((dirtyFlags & 800) != 0) {
                LiveData liveData6 = viewModel != null ? viewModel.getCardExpiry() : null;
                updateLiveDataRegistration(5, liveData6);
                if (liveData6 != null) {
                    text3 = (String) liveData6.getValue();
                } else {
                    text3 = null;
                }
            } else {
                text3 = null;
            }
            if ((dirtyFlags & 832) != 0) {
                LiveData liveData7 = viewModel != null ? viewModel.getTitleRes() : null;
                updateLiveDataRegistration(6, liveData7);
                // maxLength is getTitleRes's value, the same value onClick compares the card
                // number length with; null unboxes to 0.
                maxLength = ViewDataBinding.safeUnbox(liveData7 != null ? (Integer) liveData7.getValue() : null);
            } else {
                maxLength = 0;
            }
            if ((dirtyFlags & 896) != 0) {
                LiveData liveData8 = viewModel != null ? viewModel.getCvvCode() : null;
                updateLiveDataRegistration(7, liveData8);
                if (liveData8 != null) {
                    text4 = (String) liveData8.getValue();
                } else {
                    text4 = null;
                }
            } else {
                text4 = null;
            }
        } else {
            text4 = null;
            contentState = null;
            text2 = null;
            isProcessing = false;
            text3 = null;
            text = null;
            cardIconRes = 0;
            maxLength = 0;
        }
        if ((dirtyFlags & 832) != 0) {
            // Applies getTitleRes's value as the first field's length limit.
            TextViewBindingAdapter.setMaxLength(this.firstInput, maxLength);
        }
        if ((dirtyFlags & 776) != 0) {
            TextViewBindingAdapter.setText(this.firstInput, text2);
        }
        // The text watcher and click listener go in only on a full rebind (512). Both read
        // this.viewModel when they fire, so a later setViewModel needs no reinstall.
        if ((dirtyFlags & 512) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, this.inputWatcher);
            this.submitButton.setOnClickListener(this.retryClickListener);
        }
        if ((dirtyFlags & 800) != 0) {
            // getCardExpiry supplies the error shown on the first field's layout; null clears it.
            this.firstInputLayout.setError(text3);
        }
        if ((dirtyFlags & 896) != 0) {
            TextViewBindingAdapter.setText(this.secondInput, text4);
        }
        if ((dirtyFlags & 769) != 0) {
            TextViewBindingAdapter.setText(this.thirdInput, text);
        }
        if ((dirtyFlags & 772) != 0) {
            // Passes the card-details state and the retry callback to the shared content-state
            // binder.
            ContentBindings.bindContentState(this.contentStateLayout, this.callback, contentState);
        }
        if ((dirtyFlags & 784) != 0) {
            this.cardIconView.setImageResource(cardIconRes);
        }
        if ((dirtyFlags & 770) != 0) {
            this.submitButton.setEnabled(isProcessing);
        }
    }

    /**
     * Ignores id and asks the current view model, if there is one, to retry.
     */
    @Override
    public final void onRetryClick(int id) {
        CvvViewModel viewModel = this.viewModel;
        boolean notNull = viewModel != null;
        if (notNull) {
            viewModel.retry();
        }
    }

    /**
     * The view model is read at click time; with none set, the click does nothing.
     */
    @Override
    public final void onClick(int i, View view) {
        CvvViewModel viewModel = this.viewModel;
        boolean notNull = viewModel != null;
        if (notNull) {
            String cardNumber = (String) viewModel.getCardNumber().getValue();
            // Length of the typed card number, or null when no number is set; for example, "1234"
            // gives 4.
            Integer length = cardNumber == null ? null : cardNumber.length();
            // When ObjectUtils.objectsEqual reports the length and getTitleRes's value as
            // different, the CVV error string is stored in getCardExpiry, which rebinds as the
            // first field's error.
            boolean notEquals = !ObjectUtils.objectsEqual(length, viewModel.getTitleRes().getValue());
            if (notEquals) {
                viewModel.getCardExpiry().setValue(viewModel.getStringRes(tech.prirelix.global.R.string.topUp_label_cardDetailsCvvError));
            }
            // The top-up runs only while getCardExpiry holds null. This method never clears it, so
            // an error stored by an earlier click still blocks the call.
            boolean noError = viewModel.getCardExpiry().getValue() == null;
            if (noError) {
                // Amount, saved card and card number are all read from the view model at the
                // moment of the click.
                Amount amount = (Amount) viewModel.getTopUpAmount().getValue();
                SavedDebitCard card = (SavedDebitCard) viewModel.getSavedCard().getValue();
                String cardNumber2 = (String) viewModel.getCardNumber().getValue();
                // The view model's own saved-card top-up: its error handler and 3-D Secure step.
                viewModel.topUpSavedCard(card, cardNumber2, amount);
            }
        }
    }

    /**
     * True while any dirty bit is set, that is, until executeBindings takes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags with 512 instead of adding to them; since 512 is in every mask, the next
     * pass still rebinds everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof CvvViewModel) {
            setViewModel((CvvViewModel) variable);
            return true;
        }
        // Any other object is left unbound and reported with false.
        return false;
    }
}
