/*
 * Binds a FaqQuestionViewModel's title, description and content state LiveData to the article
 * layout through a dirty-bit mask. Setting the view model or a LiveData change sets bits and
 * requests a rebind. executeBindings then takes and clears the mask under the lock and updates
 * only the views whose bits are set. Observers are re-registered on each pass, so a swapped view
 * model is tracked, and a retry from the content state layout is routed back to the view model.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import callbacks.RetryCallback;
import app.livedata.SingleLiveEvent;
import faq.question.FaqQuestionViewModel;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class ArticleBindingImpl extends ArticleBinding implements RetryCallback.Handler {

    /**
     * Retry action with id 1 given to the content state layout; it calls back into handleRetry.
     */
    public final ContentBindings.RetryAction retryListener;
    public static final SparseIntArray viewIdMap;
    // Bits 0-2: observed LiveData fields, bit 3: view model, bit 4: full rebind.
    public long dirtyFlags;

    static {
        // Maps layout view ids to slots 3 to 7 of the bindings array; slots 0 to 2 come from
        // binding tags in the layout.
        SparseIntArray sparseArray = new SparseIntArray();
        viewIdMap = sparseArray;
        sparseArray.put(R.id.contentMl, 3);
        viewIdMap.put(com.ixrerex.nfc.R.id.toolbar, 4);
        viewIdMap.put(R.id.contentNsv, 5);
        viewIdMap.put(R.id.relatedArticlesLabelTv, 6);
        viewIdMap.put(R.id.recycler, 7);
    }

    public ArticleBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, null, viewIdMap));
    }

    private ArticleBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent,
                view,
                3,
                (TextView) bindings[2],
                (ContentStateLayout) bindings[0],
                (MotionLayout) bindings[3],
                (NestedScrollView) bindings[5],
                (TextView) bindings[1],
                (RecyclerView) bindings[7],
                (TextView) bindings[6],
                (Toolbar) bindings[4]);
        // Starts with all bits set; invalidateAll then narrows the mask to the full-rebind bit
        // before the first pass.
        this.dirtyFlags = -1L;
        this.titleTv.setTag(null);
        this.contentState.setTag(null);
        this.relatedLabelTv.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.retryListener = new RetryCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(FaqQuestionViewModel faqQuestionViewModel) {
        this.viewModel = faqQuestionViewModel;
        synchronized (this) {
            // Bit 8 is in every mask in executeBindings, so a new view model refreshes all three
            // observed fields.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void handleRetry(int i) {
        BaseViewModel baseViewModel = this.viewModel;
        // A null view model makes retry a no-op, and the id argument is not examined.
        if ((baseViewModel == null) != true) {
            baseViewModel.retry();
        }
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        String str2;
        ContentState contentState;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FaqQuestionViewModel faqQuestionViewModel = this.viewModel;
        contentState = null;
        // Mask 31 matches any bit. Masks 25, 26 and 28 each pair one field bit (1, 2 or 4) with
        // the view model bit 8 and the full-rebind bit 16. For example, a change to only the
        // description sets j to 2, so just the 26 branches run.
        if ((31 & j) != 0) {
            if ((j & 25) != 0) {
                LiveData liveData = faqQuestionViewModel == null ? null : faqQuestionViewModel.title;
                // Registering under local field 0 makes later changes to this LiveData arrive in
                // onFieldChange with id 0; a null LiveData clears the registration.
                updateLiveDataRegistration(0, liveData);
                str2 = liveData != null ? (String) liveData.getValue() : null;
            } else {
                str2 = null;
            }
            if ((26 & j) != 0) {
                LiveData liveData2 = faqQuestionViewModel == null ? null : faqQuestionViewModel.description;
                updateLiveDataRegistration(1, liveData2);
                str = liveData2 != null ? (String) liveData2.getValue() : null;
            } else {
                str = null;
            }
            if ((28 & j) != 0) {
                LiveData liveData3 = faqQuestionViewModel == null ? null : faqQuestionViewModel.events;
                updateLiveDataRegistration(2, liveData3);
                if (liveData3 != null) {
                    contentState = (ContentState) liveData3.getValue();
                }
            }
        } else {
            contentState = null;
            str = null;
            str2 = null;
        }
        // The description value goes to titleTv, and below, the title value goes to
        // relatedLabelTv.
        if ((26 & j) != 0) {
            TextViewBindingAdapter.setText(this.titleTv, str);
        }
        if ((j & 28) != 0) {
            ContentBindings.bindContentState(this.contentState, this.retryListener, contentState);
        }
        if ((j & 25) != 0) {
            TextViewBindingAdapter.setText(this.relatedLabelTv, str2);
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
            // Bit 16 alone passes every mask, so the next pass reads all fields.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        // Local field ids 0, 1 and 2 set bits 1, 2 and 4. Only change id 0 marks a field dirty;
        // any other change id returns false.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                SingleLiveEvent observed = (SingleLiveEvent) obj;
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
        // Only variable id 19, the same id setViewModel notifies, is accepted; other ids return
        // false.
        if (19 == variableId) {
            setViewModel((FaqQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
