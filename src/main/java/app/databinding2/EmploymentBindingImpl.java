/*
 * Drives a screen of thirteen clickable text views inside a ContentStateLayout from an
 * EmployedViewModel. Each view's click goes through a ClickHandler, and onClick turns that
 * handler's id into a goNext argument. The layout's retry action calls the view model's retry.
 * Three events each set a bit in dirtyFlags: setting the view model, a change in its state
 * LiveData, and a full invalidation. executeBindings takes and clears those bits and reapplies
 * only what they cover, after the constructor has done its one-time view lookup and listener
 * setup.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import callback.ClickHandler;
import callback.RetryHandler;
import state.ContentState;
import app.finance.employed.EmployedViewModel;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class EmploymentBindingImpl extends TextPairBinding implements ClickHandler.Listener, RetryHandler.Listener {

    /**
     * Pending-work bits: 0x1 means the state LiveData changed, 0x2 a new view model and 0x4 a full
     * rebind. It starts at -1, so every bit reads as pending until the constructor's invalidateAll
     * replaces it with 0x4. It is read and written under the instance lock.
     */
    public long dirtyFlags = -1L;

    /**
     * Gives mapBindings the array slot for each view that has no binding expression, so it can be
     * found by id; shared by every instance.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(tech.prirelix.global.R.id.employmentTitle, 14);
        viewIdMap.put(tech.prirelix.global.R.id.occupationLL, 15);
    }

    public final ContentStateLayout contentLayout;
    public final TextView option13View;
    public final TextView option10View;
    public final TextView option11View;
    public final TextView option2View;
    public final TextView option3View;
    public final TextView option4View;
    public final TextView option5View;
    public final TextView option6View;
    public final TextView option7View;
    public final TextView option8View;
    public final TextView option9View;
    public final View.OnClickListener option2Listener;
    public final View.OnClickListener option12Listener;
    public final View.OnClickListener option3Listener;
    public final ContentBindings.RetryAction retryListener;
    public final View.OnClickListener option10Listener;
    public final View.OnClickListener option1Listener;
    public final View.OnClickListener option11Listener;
    public final View.OnClickListener option9Listener;
    public final View.OnClickListener option13Listener;
    public final View.OnClickListener option7Listener;
    public final View.OnClickListener option8Listener;
    public final View.OnClickListener option5Listener;
    public final View.OnClickListener option6Listener;
    public final View.OnClickListener option4Listener;

    public EmploymentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the size of the slot array, slots 0 to 15, the highest being slot 15 from
        // viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIdMap));
    }

    // The views are looked up once; a second lookup would fail after their tags are cleared.
    private EmploymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the state LiveData, registered as
        // field 0 in executeBindings. Slots 14 and 15 come from viewIdMap.
        super(bindingComponent, root, 1, (TextView) bindings[14]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[13]
                , (TextView) bindings[1]);
        this.contentLayout = (ContentStateLayout) bindings[0];
        this.contentLayout.setTag(null);
        // Slot numbers don't follow the field names: option13View is slot 10, option10View slot 11
        // and option11View slot 12, while option2View to option9View sit in slots 2 to 9.
        this.option13View = (TextView) bindings[10];
        this.option13View.setTag(null);
        this.option10View = (TextView) bindings[11];
        this.option10View.setTag(null);
        this.option11View = (TextView) bindings[12];
        this.option11View.setTag(null);
        this.option2View = (TextView) bindings[2];
        this.option2View.setTag(null);
        this.option3View = (TextView) bindings[3];
        this.option3View.setTag(null);
        this.option4View = (TextView) bindings[4];
        this.option4View.setTag(null);
        this.option5View = (TextView) bindings[5];
        this.option5View.setTag(null);
        this.option6View = (TextView) bindings[6];
        this.option6View.setTag(null);
        this.option7View = (TextView) bindings[7];
        this.option7View.setTag(null);
        this.option8View = (TextView) bindings[8];
        this.option8View.setTag(null);
        this.option9View = (TextView) bindings[9];
        this.option9View.setTag(null);
        // titleView and subtitleView are superclass fields built from views passed to super, so
        // their tags are cleared here with the rest.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Tagging the root with this binding lets it be found again from the root view.
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // The id given to each ClickHandler selects the branch taken in onClick.
        option2Listener = new ClickHandler(this, 3);
        // Worked mapping: id 14 here reaches goNext(12), id 11 on option13Listener reaches
        // goNext(13), and id 2 on option1Listener reaches goNext(1). Ids 2 to 10 give goNext(id -
        // 1).
        option12Listener = new ClickHandler(this, 14);
        option3Listener = new ClickHandler(this, 4);
        // onRetry never reads the id, so the 1 matters only to RetryHandler itself.
        retryListener = new RetryHandler(this, 1);
        option10Listener = new ClickHandler(this, 12);
        option1Listener = new ClickHandler(this, 2);
        option11Listener = new ClickHandler(this, 13);
        option9Listener = new ClickHandler(this, 10);
        option13Listener = new ClickHandler(this, 11);
        option7Listener = new ClickHandler(this, 8);
        option8Listener = new ClickHandler(this, 9);
        option5Listener = new ClickHandler(this, 6);
        option6Listener = new ClickHandler(this, 7);
        option4Listener = new ClickHandler(this, 5);
        // Bit 0x4 makes the first executeBindings attach every click listener and read the state
        // once a view model exists.
        invalidateAll();
    }

    @Override
    public void setViewModel(EmployedViewModel viewModel) {
        // The field is written before the flag so the next pass sees the new view model. Bit 0x2
        // falls in the 0x7 mask, so the state LiveData is fetched and registered again. 19 is the
        // same variable id that setVariable accepts.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                EmployedViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.goNext(1);
                }
                break;
            }
            case 3: {
                EmployedViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.goNext(2);
                }
                break;
            }
            case 4: {
                EmployedViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.goNext(3);
                }
                break;
            }
            case 5: {
                EmployedViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.goNext(4);
                }
                break;
            }
            case 6: {
                EmployedViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.goNext(5);
                }
                break;
            }
            case 7: {
                EmployedViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.goNext(6);
                }
                break;
            }
            case 8: {
                EmployedViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.goNext(7);
                }
                break;
            }
            case 9: {
                EmployedViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.goNext(8);
                }
                break;
            }
            case 10: {
                EmployedViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.goNext(9);
                }
                break;
            }
            case 11: {
                EmployedViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.goNext(13);
                }
                break;
            }
            case 12: {
                EmployedViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.goNext(10);
                }
                break;
            }
            case 13: {
                EmployedViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.goNext(11);
                }
                break;
            }
            case 14: {
                EmployedViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.goNext(12);
                }
                break;
            }
        }
    }
    @Override
    public final void onRetry(int retryId) {
        // retryId is not read, so every retry action ends in the same call; nothing happens while
        // no view model is set.
        BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }
    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being updated then sets fresh bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContentState viewModelInputStateGetValue = null;
        LiveData<ContentState> viewModelInputState = null;
        EmployedViewModel viewModel = this.viewModel;

        // Any of the three bits re-reads the state. For example, flags 0x1 after a state change
        // and 0x2 after setViewModel both pass the 0x7 mask.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    viewModelInputState = viewModel.getState();
                }
                // Registration runs even when viewModelInputState is null. This moves observation
                // of local field 0 to the new LiveData or drops the old one, so a replaced view
                // model's state stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelInputState);

                if (viewModelInputState != null) {
                    viewModelInputStateGetValue = viewModelInputState.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The state passed here is null when there is no view model, no LiveData or no value
            // yet. retryListener is how the layout reaches onRetry.
            ContentBindings.bindContentState(this.contentLayout, retryListener, viewModelInputStateGetValue);
        }
        // Click listeners are attached only on a full rebind; the listener objects are final, so
        // later passes need not set them again. The title view gets option12Listener (goNext(12))
        // and the subtitle view option1Listener (goNext(1)).
        if ((dirtyFlags & 0x4L) != 0) {

            this.option13View.setOnClickListener(option13Listener);
            this.option10View.setOnClickListener(option10Listener);
            this.option11View.setOnClickListener(option11Listener);
            this.option2View.setOnClickListener(option2Listener);
            this.option3View.setOnClickListener(option3Listener);
            this.option4View.setOnClickListener(option4Listener);
            this.option5View.setOnClickListener(option5Listener);
            this.option6View.setOnClickListener(option6Listener);
            this.option7View.setOnClickListener(option7Listener);
            this.option8View.setOnClickListener(option8Listener);
            this.option9View.setOnClickListener(option9Listener);
            this.titleView.setOnClickListener(option12Listener);
            this.subtitleView.setOnClickListener(option1Listener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces rather than ORs the flags, which loses nothing: 0x4 alone passes every
            // mask in executeBindings.
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputState((LiveData<ContentState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputState(LiveData<ContentState> ViewModelInputState, int fieldId) {
        // Field id 0 signals a new LiveData value; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((EmployedViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
