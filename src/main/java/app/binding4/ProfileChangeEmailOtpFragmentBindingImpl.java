/*
 * Connects the PIN entry screen's views to the LiveData fields of a ZalneBexViewModel and sends
 * clicks, retries and typed PIN text back to it. The constructor collects the views with
 * mapBindings, builds three listener objects and schedules a first full pass. After that, a
 * LiveData emission reaches onFieldChange, which sets that slot's dirty bit, and setViewModel sets
 * the view-model bit. executeBindings then re-reads only the dirty fields, re-registers their
 * LiveData and pushes the values into the views. dirtyFlags is the only state these paths share,
 * and every access to it is locked on this binding.
 */
package app.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.zalnebex.ZalneBexViewModel;
import com.chaos.view.PinView;
import kotlin.Unit;
import listener.ClickHandler;
import listener.StateChangeListener;
import app.otp.BaseOtpViewModel;
import state.ContentState;
import tech.prirelix.global.BR;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ContentBindings.RetryAction;
import app.ui.binding6.ViewBindings;

/**
 * Binds the PIN layout with an extra isVisible LiveData that enables pinView. Dirty bits are 0x1
 * to 0x80 for slots 0 to 7, 0x100 for a new view model and 0x200 for a full rebind.
 */
public class ProfileChangeEmailOtpFragmentBindingImpl extends ProfileChangeEmailOtpFragmentBinding implements ClickHandler.ClickCallback, StateChangeListener.StateChangeCallback {

    /**
     * Shared by every instance and filled once in the static block; mapBindings uses it to place
     * views found by id rather than by binding tag.
     */
    public static final SparseIntArray viewIdMap;

    static {
        // Indexes 7 and 8 in the bindings array for these untagged views. The constructor casts
        // them as scrollView and barrier.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.nestedScrollView, 7);
        viewIdMap.put(R.id.barrier, 8);
    }

    /**
     * The base constructor takes no ContentStateLayout, so this class keeps bindings[0] itself; it
     * receives the ContentState on each pass that touches slot 1.
     */
    public final ContentStateLayout contentStateLayout;
    /**
     * Typed as RetryAction so bindContentState can hand it to the layout; it is the
     * StateChangeListener built with this binding and source id 1.
     */
    public final RetryAction secondaryClickListener;
    /**
     * Both ClickHandler objects are built with this binding as their ClickCallback and a source id
     * that handleClick switches on. primaryClickListener (id 2) goes on primaryButton, and
     * retryClickListener (id 3) goes on secondaryButton.
     */
    public final View.OnClickListener primaryClickListener;
    public final View.OnClickListener retryClickListener;
    /**
     * Replaced with 0x200 by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;
    // Writes the entered PIN back into the view model (two-way binding)
    public InverseBindingListener textBindingCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // With no view model or no target LiveData, the edit is dropped.
            String text = TextViewBindingAdapter.getTextString(pinView);
            // Read at the moment of each edit, so after setViewModel swaps the view model, later
            // input goes to the new one.
            BaseOtpViewModel viewModel = ProfileChangeEmailOtpFragmentBindingImpl.this.viewModel;
            if (viewModel != null) {
                // The PIN text goes into errorText, the same LiveData that a pass writes into
                // pinView. The resulting emission sets 0x8, and the next pass writes the same text
                // back, which TextViewBindingAdapter.setText skips when the content is unchanged.
                MutableLiveData<String> errorTextLd = viewModel.errorText;
                if (errorTextLd != null) {
                    errorTextLd.setValue(text);
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree once and gathers the views into an array, which the private
     * constructor then casts.
     */
    public ProfileChangeEmailOtpFragmentBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 9 bindings in all: indexes 0 to 6 from tags, 7 and 8 from viewIdMap.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, null, viewIdMap));
    }

    private ProfileChangeEmailOtpFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 8 LiveData slots (0 to 7). The casts must follow the base constructor's parameter order.
        super(dataBindingComponent, view, 8,
                (Barrier) bindings[8],
                (TextView) bindings[1],
                (TextView) bindings[4],
                (Button) bindings[5],
                (NestedScrollView) bindings[7],
                (PinView) bindings[2],
                (Button) bindings[6],
                (TextView) bindings[3]);
        titleText.setTag((String) null);
        subtitleText.setTag((String) null);
        primaryButton.setTag((String) null);
        // Assigned here because the base class stores no content-state layout; the cast must match
        // the view at index 0.
        contentStateLayout = (ContentStateLayout) bindings[0];
        contentStateLayout.setTag((String) null);
        pinView.setTag((String) null);
        secondaryButton.setTag((String) null);
        footerText.setTag((String) null);
        // Lets this binding be found from its root view.
        view.setTag(R.id.dataBinding, this);
        // Source ids are 2 for primaryButton, 3 for secondaryButton and 1 for the content-state
        // retry.
        primaryClickListener = new ClickHandler(this, 2);
        secondaryClickListener = new StateChangeListener(this, 1);
        retryClickListener = new ClickHandler(this, 3);
        // Called last so all three listeners exist before the first full pass attaches them; that
        // pass runs later, through requestRebind.
        invalidateAll();
    }

    /**
     * The base class calls this when a LiveData registered through updateLiveDataRegistration
     * changes, and a true return makes it request another pass. Slot numbers must match those used
     * in executeBindings: for example, slot 5 is isVisible and sets 0x20.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelHintText((MutableLiveData<?>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelState1((MutableLiveData<?>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelDescriptionText((MutableLiveData<?>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelErrorText((MutableLiveData<?>) object, fieldId);
            }
            case 4: {
                return onChangeViewModelButtonText((MutableLiveData<?>) object, fieldId);
            }
            case 5: {
                return onChangeViewModelIsVisible((MutableLiveData<?>) object, fieldId);
            }
            case 6: {
                return onChangeViewModelIsResendEnabled((MutableLiveData<?>) object, fieldId);
            }
            case 7: {
                return onChangeViewModelTitleText((MutableLiveData<?>) object, fieldId);
            }
        }
        // Slots outside 0 to 7 leave the flags untouched and cause no pass.
        return false;
    }

    /**
     * Only BR._all sets the slot's bit (1 << slot). The handlers below follow the same rule.
     */
    private boolean onChangeViewModelHintText(MutableLiveData<?> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState1(MutableLiveData<?> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDescriptionText(MutableLiveData<?> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorText(MutableLiveData<?> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelButtonText(MutableLiveData<?> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * isVisible is slot 5, so this bit and the 0x320 mask in executeBindings must stay in step.
     */
    private boolean onChangeViewModelIsVisible(MutableLiveData<?> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsResendEnabled(MutableLiveData<?> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7's bit 0x80 sits just below 0x100. Adding a slot would mean moving the view-model and
     * rebind bits up, along with every mask that includes them.
     */
    private boolean onChangeViewModelTitleText(MutableLiveData<?> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        // Copied and cleared under the same lock the change handlers use, so a change arriving
        // during the pass sets a fresh bit for a later pass instead of being wiped.
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Defaults for fields this pass does not re-read. A default is only applied to a view
        // under the same mask that would have read it, so skipped fields never overwrite a view.
        String descriptionText = null;
        String title = null;
        String error = null;
        String button = null;
        Boolean isVisibleValue = null;
        boolean isVisible = false;
        Boolean isResendEnabledValue = null;
        boolean isResendEnabled = false;
        boolean descEmpty = false;
        String hint = null;
        ContentState state = null;
        androidx.lifecycle.LiveData<java.lang.String> hintText = null;
        // Taken once into a local so every read in this pass comes from the same view model even
        // if setViewModel runs meanwhile; the fields are read through the BaseOtpViewModel type.
        BaseOtpViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.String> descriptionTextLd = null;
        androidx.lifecycle.LiveData<java.lang.String> titleTextLd = null;
        androidx.lifecycle.LiveData<ContentState> stateLd = null;
        androidx.lifecycle.LiveData<Boolean> isVisibleLd = null;
        androidx.lifecycle.LiveData<java.lang.String> buttonTextLd = null;
        androidx.lifecycle.LiveData<Boolean> resendEnabledLd = null;
        androidx.lifecycle.LiveData<java.lang.String> errorTextLd = null;

        // 0x3ff covers all ten bits.
        if ((localDirtyFlags & 0x3ffL) != 0) {
            // Each mask is the field's own bit | 0x100 | 0x200, e.g. 0x301 = 0x200 | 0x100 | 0x1.
            // A new view model or a full rebind re-reads every field.
            if ((localDirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    hintText = viewModel.hintText;
                }
                // Re-targets slot 0 to the current LiveData, or clears it when no view model is
                // bound.
                updateLiveDataRegistration(0, hintText);
                if (hintText != null) {
                    hint = hintText.getValue();
                }
            }
            if ((localDirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    stateLd = viewModel.state;
                }
                updateLiveDataRegistration(1, stateLd);
                if (stateLd != null) {
                    // Without a view model, state stays null, and bindContentState receives null.
                    state = stateLd.getValue();
                }
            }
            if ((localDirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    descriptionTextLd = viewModel.descriptionText;
                }
                updateLiveDataRegistration(2, descriptionTextLd);
                if (descriptionTextLd != null) {
                    descriptionText = descriptionTextLd.getValue();
                }
                // True when the description value is non-null.
                descEmpty = descriptionText != null;
            }
            if ((localDirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    errorTextLd = viewModel.errorText;
                }
                updateLiveDataRegistration(3, errorTextLd);
                if (errorTextLd != null) {
                    error = errorTextLd.getValue();
                }
            }
            if ((localDirtyFlags & 0x310L) != 0) {
                if (viewModel != null) {
                    buttonTextLd = viewModel.buttonText;
                }
                updateLiveDataRegistration(4, buttonTextLd);
                if (buttonTextLd != null) {
                    button = buttonTextLd.getValue();
                }
            }
            if ((localDirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    isVisibleLd = viewModel.isVisible;
                }
                updateLiveDataRegistration(5, isVisibleLd);
                if (isVisibleLd != null) {
                    isVisibleValue = isVisibleLd.getValue();
                }
                // A null value becomes false, so pinView stays disabled until isVisible holds
                // true.
                isVisible = ViewDataBinding.safeUnbox(isVisibleValue);
            }
            if ((localDirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    resendEnabledLd = viewModel.isResendEnabled;
                }
                updateLiveDataRegistration(6, resendEnabledLd);
                if (resendEnabledLd != null) {
                    isResendEnabledValue = resendEnabledLd.getValue();
                }
                // A null value becomes false, which disables secondaryButton.
                isResendEnabled = ViewDataBinding.safeUnbox(isResendEnabledValue);
            }
            if ((localDirtyFlags & 0x380L) != 0) {
                if (viewModel != null) {
                    titleTextLd = viewModel.titleText;
                }
                updateLiveDataRegistration(7, titleTextLd);
                if (titleTextLd != null) {
                    title = titleTextLd.getValue();
                }
            }
        }

        // Views are updated only after all reads. Each block uses the same mask as its read, so a
        // value is pushed only when its LiveData, the view model or a full rebind changed.
        // titleText shows hintText's value.
        if ((localDirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, hint);
        }
        if ((localDirtyFlags & 0x304L) != 0) {

            // descEmpty is false only for null, so an empty description "" still counts as present
            // and is set as the subtitle text.
            ViewBindings.setVisibleOrGone(this.subtitleText, descEmpty);
            TextViewBindingAdapter.setText(this.subtitleText, descriptionText);
        }
        // Listeners are fixed objects and are attached only on a full rebind.
        if ((localDirtyFlags & 0x200L) != 0) {
            // setTextWatcher hooks only textBindingCallback, because the before, on and after text
            // callbacks are passed as null.
            this.primaryButton.setOnClickListener(this.primaryClickListener);
            TextViewBindingAdapter.setTextWatcher(this.pinView, null, null, null, textBindingCallback);
            this.secondaryButton.setOnClickListener(this.retryClickListener);
        }
        if ((localDirtyFlags & 0x302L) != 0) {

            // A retry from the layout goes through secondaryClickListener to handleState.
            ContentBindings.bindContentState(this.contentStateLayout, this.secondaryClickListener, state);
        }
        if ((localDirtyFlags & 0x320L) != 0) {

            // With 0x20, 0x100 or 0x200 set, a view model whose isVisible holds Boolean.TRUE
            // enables PIN entry; null or false disables it.
            this.pinView.setEnabled(isVisible);
        }
        if ((localDirtyFlags & 0x308L) != 0) {

            // pinView's text comes from errorText, the LiveData that textBindingCallback also
            // writes.
            TextViewBindingAdapter.setText(this.pinView, error);
        }
        if ((localDirtyFlags & 0x340L) != 0) {

            // secondaryButton's enabled state comes from isResendEnabled, while its label comes
            // from buttonText in the block below.
            this.secondaryButton.setEnabled(isResendEnabled);
        }
        if ((localDirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.secondaryButton, button);
        }
        if ((localDirtyFlags & 0x380L) != 0) {

            // footerText shows titleText's value.
            TextViewBindingAdapter.setText(this.footerText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True right after construction, since invalidateAll leaves 0x200 set until the first pass
        // runs.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x200 alone already matches every read and update
            // block, so pending field bits would add nothing.
            this.dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ZalneBexViewModel viewModel) {
        // Stored before the bit is set, so the pass that sees 0x100 reads the new view model. 19
        // is the same variable id that setVariable checks, and notifyPropertyChanged reports it to
        // observers of this binding.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    /**
     * Reached through secondaryClickListener, the only StateChangeListener this class builds, when
     * the content-state layout asks for a retry, so sourceId is not checked. With no view model it
     * does nothing.
     */
    @Override
    public final void handleState(int sourceId) {
        ZalneBexViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.retry();
        }
    }


    /**
     * Source 2 (primaryButton) emits Unit on getNavigationEvent, and source 3 (secondaryButton)
     * calls onOtpReady. Other ids and a null view model are ignored.
     */
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                ZalneBexViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.getNavigationEvent().setValue(Unit.INSTANCE);
                }
                break;
            }
            case 3: {
                ZalneBexViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOtpReady();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19 is accepted. Null clears the view model and returns true, while a value of
        // another type fails the cast with ClassCastException.
        if (19 == variableId) {
            setViewModel((ZalneBexViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
