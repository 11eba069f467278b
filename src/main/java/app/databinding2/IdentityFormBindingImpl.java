/*
 * Binds a review-name form to a ReviewNameViewModel by observing five of its LiveData fields and
 * pushing their values into text inputs, visibility flags and a content-state layout. LiveData
 * change callbacks reach onFieldChange, which sets a dirty bit under the object's lock and asks
 * for a rebind. executeBindings then takes and clears the bits, re-reads only the affected fields
 * and updates only the views those fields feed. The first and last names are two-way: inverse
 * listeners write edited text back into the view model. Button clicks and retries come back
 * through small handler objects as numbered callbacks to onClick and onRetry, which call the view
 * model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.review.name.ReviewNameViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import app.ui.callback.ClickHandler;
import app.ui.callback.RetryHandler;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

/**
 * Binds the review-name form to a ReviewNameViewModel. Dirty bits: 0x1 viewState, 0x2 birthDate,
 * 0x4 missingInfo, 0x8 lastName, 0x10 firstName, 0x20 view model replaced, 0x40 first full bind.
 * Bits 0x1 to 0x10 follow the order of local field ids 0 to 4. Adding an observed field needs a
 * new bit, a new id and matching masks in executeBindings().
 */
public class IdentityFormBindingImpl extends InputFormBinding implements RetryHandler.Listener, ClickHandler.Listener {

    /**
     * Maps views that carry no binding expression to slots 10 to 16 of the array that mapBindings
     * fills, so the constructor can cast them by index; slots 0 to 9 hold the views that do have
     * expressions.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contentVg, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.identityTitle2Tv, 12);
        sViewsWithIds.put(R.id.descriptionFirstTv, 13);
        sViewsWithIds.put(R.id.firstNameTil, 14);
        sViewsWithIds.put(R.id.lastNameTil, 15);
        sViewsWithIds.put(R.id.birthDateTil, 16);
    }

    /**
     * Each ClickHandler carries a source id that onClick switches on: backClickListener is 1 and
     * calls goNoNameNext, submitClickListener is 3 and calls confirmInfo, retryClickListener is 4
     * and calls denyInfo.
     */
    public final View.OnClickListener submitClickListener;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener retryClickListener;
    /**
     * RetryHandler with id 2, handed to bindContentState; its callback lands in onRetry, which
     * ignores the id.
     */
    public final ContentBindings.RetryAction callbackListener;

    /**
     * The LinearLayout from slot 4 is held here rather than in the superclass; its visibility
     * follows the loading flag of viewState.
     */
    public final LinearLayout contentRoot;
    /**
     * Inverse half of the firstName two-way binding, attached to passwordInput on the first pass.
     * If there is no view model or its firstName LiveData is null, the edit is dropped. Setting
     * the value fires slot 4, which sets bit 0x10, and the rebind writes the same text back, which
     * TextViewBindingAdapter.setText skips when the contents are unchanged.
     */
    public InverseBindingListener firstNameChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String outString = TextViewBindingAdapter.getTextString(IdentityFormBindingImpl.this.passwordInput);
            ReviewNameViewModel viewModel = IdentityFormBindingImpl.this.viewModel;

            boolean valueSet = viewModel != null;
            if (valueSet) {

                boolean tinInputSet = viewModel.getFirstName() != null;
                if (tinInputSet) {
                    MutableLiveData<String> firstName = viewModel.getFirstName();
                    firstName.setValue(outString);
                }
            }
        }
    };
    /**
     * Same as the firstName listener, but it reads phoneInput and writes lastName, which comes
     * back as slot 3 and bit 0x8.
     */
    public InverseBindingListener lastNameChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String outString = TextViewBindingAdapter.getTextString(IdentityFormBindingImpl.this.phoneInput);
            ReviewNameViewModel viewModel = IdentityFormBindingImpl.this.viewModel;

            boolean valueSet = viewModel != null;
            if (valueSet) {

                boolean tinInputSet = viewModel.getLastName() != null;
                if (tinInputSet) {
                    MutableLiveData<String> lastName = viewModel.getLastName();
                    lastName.setValue(outString);
                }
            }
        }
    };

    /**
     * Guarded by the object's lock. onChange methods, setViewModel and invalidateAll set bits in
     * it, and only executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public IdentityFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 slots: indices 0 to 9 for the tagged views and 10 to 16 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private IdentityFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData registration slots, ids 0 to 4, which must match the cases
        // in onFieldChange. The casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 5
                , (TextInputEditText) bindings[7]
                , (TextInputLayout) bindings[16]
                , (ConstraintLayout) bindings[10]
                , (TextView) bindings[13]
                , (TextInputEditText) bindings[5]
                , (TextInputLayout) bindings[14]
                , (Guideline) bindings[11]
                , (TextView) bindings[12]
                , (TextInputEditText) bindings[6]
                , (TextInputLayout) bindings[15]
                , (FrameLayout) bindings[0]
                , (Button) bindings[2]
                , (NestedScrollView) bindings[1]
                , (Button) bindings[8]
                , (ContentStateLayout) bindings[3]
                , (Button) bindings[9]
        );
        // Clears the layout tags that mapBindings used to locate these views.
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.phoneInput.setTag(null);
        this.contentContainer.setTag(null);
        this.contentRoot = (LinearLayout) bindings[4];
        this.contentRoot.setTag(null);
        this.loginButton.setTag(null);
        this.scrollContainer.setTag(null);
        this.registerButton.setTag(null);
        this.contentState.setTag(null);
        this.forgotButton.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        // The ids must stay distinct across both listener kinds: 2 goes to onRetry, and 1, 3 and 4
        // go to onClick.
        callbackListener = new RetryHandler(this, 2);
        submitClickListener = new ClickHandler(this, 3);
        backClickListener = new ClickHandler(this, 1);
        retryClickListener = new ClickHandler(this, 4);
        // Replaces the initial -1 with only the first-bind bit. Every mask in executeBindings() includes 0x40,
        // so the first pass still reads and binds every field.
        invalidateAll();
    }


    // field id 0 stands for a change of the whole observed value
    private boolean onChangeViewModelViewState(MutableLiveData<?> viewState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Written under the lock because a change can arrive while executeBindings is
                // swapping the flags out. Returning true tells the base class to schedule a
                // rebind.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as viewState: slot n sets bit 1 << n, so slot 1 (birthDate) sets 0x2 and slot 4
     * (firstName) sets 0x10.
     */
    private boolean onChangeViewModelBirthDate(MutableLiveData<?> birthDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMissingInfo(MutableLiveData<?> missingInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastName(MutableLiveData<?> lastName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(MutableLiveData<?> firstName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }




    /**
     * Every mask in executeBindings() contains 0x20, so the next pass re-reads all five fields and re-registers
     * them against the new view model.
     */
    @Override
    public void setViewModel(ReviewNameViewModel viewModel) {
        // The field is assigned before the bit is set, so the pass that the bit triggers already
        // reads the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        // 19 is the variable id that setVariable accepts for this view model.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // There is no case 2 because that id belongs to the RetryHandler. Each case does nothing
        // when no view model is bound.
        switch(sourceId) {
            case 1: {
                ReviewNameViewModel viewModel = this.viewModel;

                boolean clickSet = viewModel != null;
                if (clickSet) {
                    viewModel.goNoNameNext();

                }
                break;
            }
            case 3: {
                ReviewNameViewModel viewModel = this.viewModel;

                boolean clickSet = viewModel != null;
                if (clickSet) {
                    viewModel.confirmInfo();

                }
                break;
            }
            case 4: {
                ReviewNameViewModel viewModel = this.viewModel;

                boolean clickSet = viewModel != null;
                if (clickSet) {
                    viewModel.denyInfo();

                }
                break;
            }
        }
    }

    @Override
    public final void onRetry(int id) {
        // The view model is read as its BaseViewModel supertype only to call retry().
        final BaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    @Override
    public void executeBindings() {
        // Taking the bits and zeroing them in one locked step means a change that lands mid-pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String birthDateGetValue = null;
        String lastNameGetValue = null;
        ContentState viewStateGetValue = null;
        String firstNameGetValue = null;
        Boolean missingInfoGetValue = null;
        boolean loading = false;
        boolean jbOptimized = false;
        ReviewNameViewModel viewModel = this.viewModel;
        LiveData<ContentState> viewStateGet = null;
        LiveData<Boolean> missingInfoGet = null;
        LiveData<String> birthDateGet = null;
        LiveData<String> firstNameGet = null;
        LiveData<String> lastNameGet = null;

        // 0x7f covers all seven bits. If only firstName changed (0x10), only the 0x70 block below
        // runs. The other locals stay null, but the view updates that would use them are gated by
        // the same masks, so they are skipped as well.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is viewState 0x1, plus model replaced 0x20, plus first bind 0x40.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewState
                        viewStateGet = viewModel.getViewState();
                    }
                    // When there is no view model this passes null, which drops the old
                    // registration for slot 0 and leaves the views with null or false values.
                    updateLiveDataRegistration(0, viewStateGet);


                if (viewStateGet != null) {
                    // read viewModel.viewState.getValue()
                    viewStateGetValue = viewStateGet.getValue();
                }


                    // loading stays false when there is no state or no value.
                    if (viewStateGetValue != null) {
                        // read viewModel.viewState.getValue().isLoading()
                        loading = viewStateGetValue.isLoading();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.birthDate
                        birthDateGet = viewModel.getBirthDate();
                    }
                    updateLiveDataRegistration(1, birthDateGet);


                if (birthDateGet != null) {
                    // read viewModel.birthDate.getValue()
                    birthDateGetValue = birthDateGet.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.missingInfo
                        missingInfoGet = viewModel.getMissingInfo();
                    }
                    updateLiveDataRegistration(2, missingInfoGet);


                // safeUnbox turns a null Boolean into false, so a missing missingInfo value makes
                // jbOptimized true. contentState then gets the opposite flag to the raw value that
                // scrollContainer receives.
                if (missingInfoGet != null) {
                    // read viewModel.missingInfo.getValue()
                    missingInfoGetValue = missingInfoGet.getValue();
                }


                    // read !safeUnbox(viewModel.missingInfo.getValue())
                    jbOptimized = !ViewDataBinding.safeUnbox(missingInfoGetValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastName
                        lastNameGet = viewModel.getLastName();
                    }
                    updateLiveDataRegistration(3, lastNameGet);


                if (lastNameGet != null) {
                    // read viewModel.lastName.getValue()
                    lastNameGetValue = lastNameGet.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstName
                        firstNameGet = viewModel.getFirstName();
                    }
                    updateLiveDataRegistration(4, firstNameGet);


                if (firstNameGet != null) {
                    // read viewModel.firstName.getValue()
                    firstNameGetValue = firstNameGet.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            // emailInput shows birthDate one way only; no watcher is attached to it.
            TextViewBindingAdapter.setText(this.emailInput, birthDateGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, firstNameGetValue);
        }
        // 0x40 is set only by invalidateAll, so watchers and click listeners are attached once.
        // They need no re-attaching when the model changes, because they read this.viewModel when
        // an event fires.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, firstNameChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, lastNameChangedListener);
            this.loginButton.setOnClickListener(backClickListener);
            this.registerButton.setOnClickListener(submitClickListener);
            this.forgotButton.setOnClickListener(retryClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.phoneInput, lastNameGetValue);
        }
        // The loading flag drives contentRoot's visibility, and the full state goes to
        // contentState together with the retry callback.
        if ((dirtyFlags & 0x61L) != 0) {

            ViewBindings.bindVisibility(this.contentRoot, loading);
            ContentBindings.bindContentState(this.contentState, this.callbackListener, viewStateGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            ViewBindings.bindVisibility(this.scrollContainer, missingInfoGetValue);
            ViewBindings.bindVisibility(this.contentState, jbOptimized);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This also returns true for the initial -1, before the constructor has run
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The assignment replaces any other pending bits rather than ORing them in. Nothing is
            // skipped, because every mask includes 0x40.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }


    /**
     * localFieldId is the slot passed to updateLiveDataRegistration in executeBindings(). An unknown slot
     * reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((MutableLiveData<?>) object, fieldId);
            case 1 :
                return onChangeViewModelBirthDate((MutableLiveData<?>) object, fieldId);
            case 2 :
                return onChangeViewModelMissingInfo((MutableLiveData<?>) object, fieldId);
            case 3 :
                return onChangeViewModelLastName((MutableLiveData<?>) object, fieldId);
            case 4 :
                return onChangeViewModelFirstName((MutableLiveData<?>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (19 == variableId) {
            setViewModel((ReviewNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
