/*
 * Binds a TransactionsViewModel to the transactions screen: three of its LiveData values,
 * subtitle, title and hasContent, drive the action button text, the title text and the visibility
 * of the empty group. Each LiveData sits in its own observer slot, and a change in a slot sets one
 * dirty bit through onFieldChange, while setViewModel and invalidateAll set wider bits that cover
 * all three. executeBindings then rereads and re-registers only the LiveData whose bit is set and
 * writes only the matching views. A click on the action button goes to onActionClick, which reads
 * the current model at click time.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.transactions.TransactionsViewModel;

import app.ui.binding6.ViewBindings;

import app.ui.binding6.generated.callback.ActionClickListener;


import androidx.databinding.adapters.TextViewBindingAdapter;

import tech.prirelix.global.R;

public class TransactionsBinding extends TransactionsBaseBinding implements ActionClickListener.ActionHandler {

    /**
     * Views with no binding expression are found by id instead of by tag: the list goes to slot 4
     * and the header background to slot 5 of the bindings array.
     */
    @NonNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.transactionsRv, 4);
        sViewsWithIds.put(R.id.headerBg, 5);
    }

    @Nullable
    public final android.view.View.OnClickListener clickListener;
    /**
     * Flag bits: 1 subtitle, 2 title and 4 hasContent changed, 8 view model replaced, 16 full
     * rebind from invalidateAll().
     */
    public long mDirtyFlags = -1L;

    public TransactionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are 0 the ConstraintLayout root, 1 the title, 2 the action button, 3 the
        // empty group, 4 the list and 5 the header background.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private TransactionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 3 matches the three observed slots handled in q() and indexed in executeBindings().
        super(bindingComponent, root, 3, (android.widget.Button) bindings[2], (android.widget.TextView) bindings[1], (View) bindings[5], (androidx.constraintlayout.widget.Group) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[4]);
        this.actionBtn.setTag(null);
        this.titleTv.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.emptyGroup.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // The listener is created once with source id 1 and forwards clicks to onActionClick. It
        // holds this binding rather than a model, so it stays valid when the model is replaced.
        this.clickListener = new app.ui.binding6.generated.callback.ActionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable TransactionsViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int variableId, @Nullable Object object, int fieldId) {
        // variableId is the observer slot given to updateLiveDataRegistration: 0 is subtitle, 1 is
        // title and 2 is hasContent. Only fieldId 0 marks the slot dirty, and returning true makes
        // the library schedule a rebind.
        switch (variableId) {
            case 0: {
                MutableLiveData changedData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }

            case 1: {
                MutableLiveData changedData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }

            case 2: {
                MutableLiveData changedData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            }

            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        String viewModelSubtitle = null;
        String viewModelTitle = null;
        Boolean viewModelHasContent = null;

        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        TransactionsViewModel viewModelInstance = this.viewModel;

        // Each mask adds bits 8 and 16 to one slot bit: 25 is 16|8|1, 26 is 16|8|2 and 28 is
        // 16|8|4. So a new model or a full rebind rereads all three values.
        if (!((mDirtyFlags & 31L) == 0)) {
            if (!((mDirtyFlags & 25L) == 0)) {
                LiveData viewModelSubtitleLiveData = viewModelInstance != null ? viewModelInstance.getSubtitle() : null;
                updateLiveDataRegistration(0, viewModelSubtitleLiveData);
                viewModelSubtitle = viewModelSubtitleLiveData != null ? (String) viewModelSubtitleLiveData.getValue() : null;
            }

            // Example: a title change sets only bit 2, so only this block passes (2 & 26), and
            // subtitle and hasContent are neither reread nor rewritten.
            if (!((mDirtyFlags & 26L) == 0)) {
                LiveData viewModelTitleLiveData = viewModelInstance != null ? viewModelInstance.getTitle() : null;
                // Re-registering moves the slot 1 observer to the current model's LiveData, and
                // with no model it is given null and the slot stops observing.
                updateLiveDataRegistration(1, viewModelTitleLiveData);
                viewModelTitle = viewModelTitleLiveData != null ? (String) viewModelTitleLiveData.getValue() : null;
            }

            if ((mDirtyFlags & 28L) != 0L) {
                LiveData viewModelHasContentLiveData = viewModelInstance != null ? viewModelInstance.getHasContent() : null;
                updateLiveDataRegistration(2, viewModelHasContentLiveData);
                viewModelHasContent = viewModelHasContentLiveData != null ? (Boolean) viewModelHasContentLiveData.getValue() : null;
            }
        }

        // The listener never changes, so it is attached only on a full rebind and not on every
        // model change.
        if ((mDirtyFlags & 16L) != 0) {
            this.actionBtn.setOnClickListener(clickListener);
        }
        if ((mDirtyFlags & 25L) != 0) {
            // The action button shows the subtitle value, and a null model or a null value passes
            // null as the text.
            TextViewBindingAdapter.setText(this.actionBtn, viewModelSubtitle);
        }
        if ((mDirtyFlags & 26L) != 0) {
            TextViewBindingAdapter.setText(this.titleTv, viewModelTitle);
        }
        if ((mDirtyFlags & 28L) != 0) {
            ViewBindings.setVisibleOrGone(this.emptyGroup, viewModelHasContent);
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
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final void onActionClick(int sourceId, @NonNull View view) {
        TransactionsViewModel viewModelInstance = this.viewModel;
        // A click with no model set does nothing.
        if (viewModelInstance != null) {
            // Nothing is posted when scrollTarget has no value. Otherwise the pair joins that
            // value with the current accountId value, which may be null.
            Long value = viewModelInstance.getScrollTarget().getValue();
            if (value != null) {
                viewModelInstance.getErrorMessage().setValue(new kotlin.Pair<>(value, viewModelInstance.getAccountId().getValue()));
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof TransactionsViewModel) {
            // Any TransactionsViewModel is accepted whatever variableId is, and other types return
            // false.
            setViewModel((TransactionsViewModel) variable);
            return true;
        }
        return false;
    }
}
