/*
 * Binds a status dialog to a StatusViewModel: four LiveData values drive the title, message,
 * button text and icon visibility, and a click on the button sets closeEvent. onFieldChange,
 * setViewModel and invalidateAll set bits in mDirtyFlags, and requestRebind schedules
 * executeBindings, which clears the bits and refreshes only the matching views. The close value is
 * true for a success, or for a failure that asks to exit when dismissed.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding6.ViewBindings;
import app.ui.callback.ClickListenerImpl;
import tech.prirelix.global.R;
import tech.prirelix.global.domain.entity.money.StatusDialogResult;
import topUpStatus.StatusViewModel;

public class StatusDialogBinding extends CardListItemBinding implements ClickListenerImpl.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits 0 to 3 (1, 2, 4, 8) track success, button text, title and message; bit 4 (16) marks a
     * new view model and bit 5 (32) a full invalidation. The constructor's invalidateAll replaces
     * the initial -1 with 32.
     */
    public long mDirtyFlags = -1L;
    public final View.OnClickListener mCallback5;

    public StatusDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Six views are mapped: the root LinearLayout at 0 and the five bound views at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StatusDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up is the number of LiveData slots used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4,
                (Button) bindings[5],
                (TextView) bindings[4],
                (ImageView) bindings[2],
                (ImageView) bindings[1],
                (TextView) bindings[3]);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.cardIconView.setTag(null);
        this.statusIconView.setTag(null);
        this.subtitleView.setTag(null);
        // Tags the root with this binding so that the binding can be found again from the view.
        root.setTag(R.id.dataBinding, this);
        // Id 1 routes the action button's clicks to onClick below.
        this.mCallback5 = new ClickListenerImpl(this, 1);
        this.invalidateAll();
    }

    /**
     * Sets bit 16, which all four value masks include, so the next pass rereads every LiveData
     * from the new model.
     */
    @Override
    public void setViewModel(@Nullable StatusViewModel variable) {
        this.viewModel = variable;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(19);
        this.requestRebind();
    }

    /**
     * A null result, a failure without the exit flag and any other result all send false; a null
     * view model makes the click do nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        StatusViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            StatusDialogResult result = viewModel.getResultData().getValue();
            // The flow is left on success, or on a failure that asks to exit when dismissed
            boolean exitFlow = result instanceof StatusDialogResult.Success
                    || (result instanceof StatusDialogResult.Failed && ((StatusDialogResult.Failed) result).getExitFlowWhenDismiss());
            viewModel.getCloseEvent().setValue(exitFlow);
        }
    }

    /**
     * The flags are copied and cleared under the lock, so changes that arrive during the pass mark
     * the next one. Masks combine bits 5 and 4 with one value bit, for example 49 = 32 + 16 + 1
     * for success and 56 = 32 + 16 + 8 for the message.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        StatusViewModel viewModel = this.viewModel;
        boolean cardIconVisible = false;
        Boolean success;
        String titleText;
        String messageText;
        String buttonText;
        // 63 covers all six bits; when none is set, nothing is read or updated.
        if ((dirtyFlags & 63L) != 0L) {
            if ((dirtyFlags & 49L) != 0L) {
                LiveData<Boolean> successData;
                if (viewModel != null) {
                    successData = viewModel.getSuccess();
                } else {
                    successData = null;
                }

                this.updateLiveDataRegistration(0, successData);
                if (successData != null) {
                    success = successData.getValue();
                } else {
                    success = null;
                }

                // safeUnbox maps a null success to false, so the card icon shows until success
                // becomes true.
                cardIconVisible = !ViewDataBinding.safeUnbox(success);
            } else {
                success = null;
            }

            if ((dirtyFlags & 50L) != 0L) {
                LiveData<String> buttonTextState;
                if (viewModel != null) {
                    buttonTextState = viewModel.getButtonTextState();
                } else {
                    buttonTextState = null;
                }

                this.updateLiveDataRegistration(1, buttonTextState);
                if (buttonTextState != null) {
                    buttonText = buttonTextState.getValue();
                } else {
                    buttonText = null;
                }
            } else {
                buttonText = null;
            }

            if ((dirtyFlags & 52L) != 0L) {
                LiveData<String> titleState;
                if (viewModel != null) {
                    titleState = viewModel.getTitleState();
                } else {
                    titleState = null;
                }

                this.updateLiveDataRegistration(2, titleState);
                if (titleState != null) {
                    titleText = titleState.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }

            if ((dirtyFlags & 56L) != 0L) {
                LiveData<String> messageState;
                if (viewModel != null) {
                    messageState = viewModel.getMessageState();
                } else {
                    messageState = null;
                }

                this.updateLiveDataRegistration(3, messageState);
                if (messageState != null) {
                    messageText = messageState.getValue();
                } else {
                    messageText = null;
                }
            } else {
                messageText = null;
            }
        } else {
            messageText = null;
            success = null;
            titleText = null;
            buttonText = null;
        }

        // Only a full invalidation attaches the click listener.
        if ((dirtyFlags & 32L) != 0L) {
            this.actionButton.setOnClickListener(this.mCallback5);
        }

        if ((dirtyFlags & 50L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
        }

        if ((dirtyFlags & 56L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, messageText);
        }

        // The card icon gets the inverse of success, while the status icon gets the raw, possibly
        // null, Boolean.
        if ((dirtyFlags & 49L) != 0L) {
            ViewBindings.setVisibleOrGone(this.cardIconView, cardIconVisible);
            ViewBindings.setVisibleOrGone(this.statusIconView, success);
        }

        if ((dirtyFlags & 52L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Bit 32 alone triggers every update, since each mask includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    /**
     * When fieldId is 0 (the value-changed id), slot n of a registered LiveData sets bit 1 << n
     * (1, 2, 4 or 8) and returns true to request a rebind; other slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        boolean handled = false;
        switch (localFieldId) {
            case 0:
                object = (LiveData<?>) object;
                if (fieldId == 0) {
                    handled = true;
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                }

                return handled;
            case 1:
                object = (LiveData<?>) object;
                if (fieldId == 0) {
                    handled = true;
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                }

                return handled;
            case 2:
                object = (LiveData<?>) object;
                if (fieldId == 0) {
                    handled = true;
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                }

                return handled;
            case 3:
                object = (LiveData<?>) object;
                if (fieldId == 0) {
                    handled = true;
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                }

                return handled;
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof StatusViewModel) {
            setViewModel((StatusViewModel) variable);
            return true;
        }
        // Any other object, null included, is rejected and the current view model stays.
        return false;
    }
}
