/*
 * Two-way binding between a ZalleLixViewModel and a screen with two labeled checkboxes, a submit
 * button, a logo image and a content-state layout. Each of six view-model LiveData sources has its
 * own local slot and dirty bit. executeBindings re-reads only the sources whose own bit, the
 * view-model bit or the full-invalidate bit is set, then pushes text, checked state, enablement
 * and content state to the views. Checkbox toggles flow back through two inverse listeners into
 * the view model's ready flags. Clicks and retries arrive through callback objects and are routed
 * by id.
 */
package app.ui.binding3;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.zallelix.ContinueClickedCoroutine;
import app.zallelix.ZalleLixViewModel;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import callback.ClickCallback;
import callback.RetryCallback;
import kotlin.Unit;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import tech.prirelix.global.presentation.ui.widget.LabeledCheckBox;

public class SettingsBinding extends SettingsBindingBase implements ClickCallback.Listener, RetryCallback.Listener {

    /**
     * Bits 1, 2, 4, 8, 16 and 32 mark changes in virtual terms text, continue-enabled, loading
     * state, common terms ready, virtual terms ready and common terms text. Bit 64 marks a new
     * view model, and bit 128 a full invalidate that also installs the listeners.
     */
    public long dirtyFlags = -1;
    public final View.OnClickListener primaryClickListener;
    public final ContentBindings.RetryAction retryListener;
    public final View.OnClickListener secondaryClickListener;
    /**
     * Installed on the first checkbox only in the 128 pass; it writes the checked state back into
     * the view model.
     */
    public InverseBindingListener firstCheckedListener;
    public InverseBindingListener secondCheckedListener;
    public static final SparseIntArray viewIds;

    public void setViewModel(ZalleLixViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 64 is part of every per-source mask, so a new view model causes all six sources
            // to be re-read and re-registered.
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void executeBindings() {
        long flagItem;
        synchronized (this) {
            flagItem = dirtyFlags;
            dirtyFlags = 0;
        }

        ZalleLixViewModel viewModel = this.viewModel;

        boolean contentToggle = false;
        Spanned virtualTermsTextElement = null;
        LiveData virtualTermsText = null;
        Spanned commonTermsTextElement = null;
        LiveData commonTermsText = null;
        boolean buttonToggle = false;
        ContentState contentState = null;
        LiveData continueEnabled = null;
        boolean logoToggle = false;
        LiveData loadingState = null;
        LiveData commonTermsReady = null;
        LiveData virtualTermsReady = null;

        // 255 covers all eight bits. Each nested mask is that source's own bit plus 64 and 128;
        // for example, 193 is 1 + 64 + 128.
        long dirtyBits = flagItem & 255;
        if (dirtyBits != 0) {
            if ((flagItem & 193) != 0) {
                if (viewModel != null)
                    virtualTermsText = viewModel.getVirtualTermsText();
                // Registering in slot 0 routes later changes of this LiveData to onFieldChange
                // with id 0. Registering null when there is no view model drops the old
                // observation.
                updateLiveDataRegistration(0, virtualTermsText);
                if (virtualTermsText != null)
                    virtualTermsTextElement = (Spanned) virtualTermsText.getValue();
            }

            if ((flagItem & 194) != 0) {
                if (viewModel != null)
                    continueEnabled = viewModel.getContinueEnabled();
                updateLiveDataRegistration(1, continueEnabled);
                Object resultContinue = (continueEnabled != null) ? (Boolean) continueEnabled.getValue() : null;
                // safeUnbox turns a null value into false, so the submit button stays disabled
                // until continue-enabled holds true.
                buttonToggle = ViewDataBinding.safeUnbox((Boolean) resultContinue);
            }

            if ((flagItem & 196) != 0) {
                if (viewModel != null)
                    loadingState = viewModel.getLoadingState();
                updateLiveDataRegistration(2, loadingState);
                if (loadingState != null)
                    contentState = (ContentState) loadingState.getValue();
            }

            if ((flagItem & 200) != 0) {
                if (viewModel != null)
                    commonTermsReady = viewModel.getCommonTermsReady();
                updateLiveDataRegistration(3, commonTermsReady);
                Object resultCommonReady = (commonTermsReady != null) ? (Boolean) commonTermsReady.getValue() : null;
                logoToggle = ViewDataBinding.safeUnbox((Boolean) resultCommonReady);
            }

            if ((flagItem & 208) != 0) {
                if (viewModel != null)
                    virtualTermsReady = viewModel.getVirtualTermsReady();
                updateLiveDataRegistration(4, virtualTermsReady);
                Object resultVirtualReady = (virtualTermsReady != null) ? (Boolean) viewModel.getVirtualTermsReady().getValue() : null;
                contentToggle = ViewDataBinding.safeUnbox((Boolean) resultVirtualReady);
            }

            if ((flagItem & 224) != 0) {
                if (viewModel != null)
                    commonTermsText = viewModel.getCommonTermsText();
                updateLiveDataRegistration(5, commonTermsText);
                if (commonTermsText != null)
                    commonTermsTextElement = (Spanned) commonTermsText.getValue();
            }
        }

        // These tests sit outside the dirtyBits block but use the same masks, so whenever one is
        // true its value was computed above.
        if ((flagItem & 196) != 0) {
            ContentBindings.bindContentState(this.contentState, this.retryListener, contentState);
        }

        if ((flagItem & 194) != 0) {
            this.submitButton.setEnabled(buttonToggle);
        }

        // Listeners are set only in the full-invalidate pass, which the constructor triggers.
        // Later partial rebinds leave them in place.
        if ((flagItem & 128) != 0) {
            this.submitButton.setOnClickListener(this.primaryClickListener);
            this.logo.setOnClickListener(this.secondaryClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, this.firstCheckedListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, this.secondCheckedListener);
        }

        // The first checkbox shows virtual terms ready and virtual terms text, and the second
        // shows common terms ready and common terms text; each pair is tied to its own bits.
        if ((flagItem & 208) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, contentToggle);
        }

        if ((flagItem & 193) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstCheckBox, virtualTermsTextElement);
        }

        if ((flagItem & 200) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, logoToggle);
        }

        if ((flagItem & 224) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondCheckBox, commonTermsTextElement);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 128, which every mask includes, so the next pass rebinds
            // every view and installs the listeners.
            dirtyFlags = 128;
        }
        requestRebind();
    }

    /**
     * Each onChange helper sets its source's bit when field id 0, the LiveData value, changed, and
     * returns true so a rebind is scheduled. Other ids return false.
     */
    private boolean onChangeContinueEnabled(MutableLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVirtualTermsText(MutableLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLoadingState(MutableLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCommonTermsReady(MutableLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeVirtualTermsReady(MutableLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCommonTermsText(MutableLiveData liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 32;
                return true;
            }
        }
        return false;
    }

    /**
     * Id 2 comes from the logo's listener and id 3 from the submit button's listener, as assigned
     * in the constructor.
     */
    public final void onClick(int i, View view) {
        ZalleLixViewModel viewModel;
        switch (i) {
            case 2:
                viewModel = this.viewModel;
                boolean bool = viewModel != null;
                // Posts Unit to the completion event. Without a view model the click does nothing.
                if (bool)
                    viewModel.getCompletionEvent().setValue(Unit.INSTANCE);
                break;
            case 3:
                viewModel = this.viewModel;
                boolean bool1 = viewModel != null;
                if (bool1) {
                    // Continue-enabled is checked again at click time, and a null value counts as
                    // not enabled. Only a true value launches the continue coroutine in the view
                    // model's scope on its dispatchers.
                    bool1 = kotlin.jvm.internal.Intrinsics.areEqual(viewModel.getContinueEnabled().getValue(), Boolean.TRUE);
                    if (bool1)
                        viewModel.execute(ViewModelKt.getViewModelScope(viewModel), viewModel.getDispatchers(), false, null, null, null, new ContinueClickedCoroutine(viewModel));
                }
                break;
        }
    }

    public SettingsBinding(DataBindingComponent component, View view) {
        // 6 is the slot count. Only slot 5, the card image, is listed in viewIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIds));
    }

    private SettingsBinding(DataBindingComponent component, View view, Object[] objPars) {
        // 6 is the local field count, matching the six LiveData sources registered in
        // executeBindings. Slot 5 is the card image, 0 the content state, 4 submit, 1 the logo, 3
        // the first checkbox and 2 the second.
        super(component, view, 6,
                (ImageView) objPars[5],
                (ContentStateLayout) objPars[0],
                (Button) objPars[4],
                (ImageView) objPars[1],
                (LabeledCheckBox) objPars[3],
                (LabeledCheckBox) objPars[2]);
        // Copies the first checkbox's state into virtual terms ready. That change comes back as
        // bit 16 and rebinds the checkbox; setChecked skips an equal value, so the round trip
        // stops there.
        this.firstCheckedListener = new InverseBindingListener() {
            public void onChange() {
                boolean newInverseVal = SettingsBinding.this.firstCheckBox.isChecked();
                ZalleLixViewModel viewModel = SettingsBinding.this.viewModel;
                // A toggle with no view model or no LiveData is not written anywhere.
                boolean verify = (viewModel != null);
                if (verify) {
                    MutableLiveData<Boolean> mVal = viewModel.getVirtualTermsReady();
                    boolean elm = (mVal != null);
                    if (elm)
                        mVal.setValue(newInverseVal);
                }
            }
        };
        // Same round trip for the second checkbox, through common terms ready and bit 8.
        this.secondCheckedListener = new InverseBindingListener() {
            public void onChange() {
                boolean newInverseVal = SettingsBinding.this.secondCheckBox.isChecked();
                ZalleLixViewModel viewModel = SettingsBinding.this.viewModel;
                boolean verify = (viewModel != null);
                if (verify) {
                    MutableLiveData<Boolean> mVal = viewModel.getCommonTermsReady();
                    boolean elm = (mVal != null);
                    if (elm)
                        mVal.setValue(newInverseVal);
                }
            }
        };
        // Clears the binding tags the layout put on the views this binding writes to.
        this.contentState.setTag(null);
        this.submitButton.setTag(null);
        this.logo.setTag(null);
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);

        view.setTag(R.id.dataBinding, this);
        // These ids pick the branch in onClick: 3 for submit and 2 for the logo.
        this.primaryClickListener = new ClickCallback(this, 3);
        // The id 1 reaches onCallbackRetry, which ignores it.
        this.retryListener = new RetryCallback(this, 1);
        this.secondaryClickListener = new ClickCallback(this, 2);


        // Sets the 128 bit, so the first pass reads all sources and installs the listeners.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object object, int i2) {
        // Slot ids must match the updateLiveDataRegistration calls in executeBindings, otherwise a
        // change would set the wrong dirty bit.
        switch (i) {
            case 0:
                return onChangeVirtualTermsText((MutableLiveData) object, i2);
            case 1:
                return onChangeContinueEnabled((MutableLiveData) object, i2);
            case 2:
                return onChangeLoadingState((MutableLiveData) object, i2);
            case 3:
                return onChangeCommonTermsReady((MutableLiveData) object, i2);
            case 4:
                return onChangeVirtualTermsReady((MutableLiveData) object, i2);
            case 5:
                return onChangeCommonTermsText((MutableLiveData) object, i2);
            default:
                return false;
        }
    }

    @Override
    public final void onCallbackRetry(int index) {
        // The retry goes through the BaseViewModel type. With no view model the retry is dropped.
        BaseViewModel viewModel = this.viewModel;
        boolean verify = (viewModel != null);
        if (verify)
            viewModel.retry();
    }

    static {
        viewIds = new SparseIntArray();
        // Only the card image is listed; the other five slots are absent from this table.
        viewIds.put(R.id.cardIv, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof ZalleLixViewModel) {
            setViewModel((ZalleLixViewModel) variable);
            return true;
        }
        return false;
    }
}
