/*
 * Binds a layout to a LegalViewModel so that five text views act as buttons. The constructor maps
 * the inflated views into a nine-slot array, clears their layout tags, builds five ClickHandler
 * listeners with callback ids 1–5 and calls invalidateAll, so the first executeBindings attaches
 * them. Each click returns through onClick, which passes the current view model to the Kotlin
 * top-level function for that link. dirtyFlags is read and reset under this object's lock.
 */
package binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.appbar.AppBarLayout;

import legal.AppTermConditionsSuspendKt;
import legal.LegalViewModel;
import legal.PricingSuspendKt;
import legal.PrivacySuspendKt;
import legal.VisaAllSuspendKt;
import legal.VisaVirtualSuspendKt;

import app.ui.base.BaseViewModel;

import callback.ClickHandler;

import tech.prirelix.global.R;

public class SettingsContentBinding extends SettingsContentBaseBinding implements ClickHandler.Listener {
    // Ids of views without bound expressions, mapped to their index in the bindings array.
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    // Bit 1: view model changed; bit 2: click listeners still have to be set.
    public long dirtyFlags = -1L;
    public final View.OnClickListener pricingClickListener;
    public final View.OnClickListener visaVirtualClickListener;
    public final View.OnClickListener visaAllClickListener;
    public final View.OnClickListener termsClickListener;
    public final View.OnClickListener privacyClickListener;

    static {
        // Slots 6–8 follow the root (0) and the five tagged text views (1–5), which together fill
        // the nine slots requested from mapBindings.
        VIEWS_WITH_IDS.put(R.id.appBar, 6);
        VIEWS_WITH_IDS.put(com.ixrerex.nfc.R.id.toolbar, 7);
        VIEWS_WITH_IDS.put(R.id.contentVg, 8);
    }

    public SettingsContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEWS_WITH_IDS));
    }

    private SettingsContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order: appBar 6, contentLayout 8, footer 5, value 2, toolbar 7, label 4, title
        // 3, subtitle 1; a wrong index casts the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[6], (NestedScrollView) bindings[8], (TextView) bindings[5], (TextView) bindings[2], (Toolbar) bindings[7], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[1]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.footerText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Lets the data binding library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        // Callback ids: 1 is subtitleText, 2 valueText, 3 titleText, 4 labelText and 5 footerText,
        // as paired in executeBindings; onClick's cases use the same numbers.
        this.pricingClickListener = new ClickHandler(this, 5);
        this.visaVirtualClickListener = new ClickHandler(this, 3);
        this.visaAllClickListener = new ClickHandler(this, 4);
        this.termsClickListener = new ClickHandler(this, 1);
        this.privacyClickListener = new ClickHandler(this, 2);
        // Turns the starting -1 into 2, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void setViewModel(LegalViewModel viewModel) {
        // Bit 1 is recorded, but executeBindings never acts on it; onClick reads this field when a
        // click arrives.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // 19 matches the id that setVariable accepts.
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // Each case does nothing when the view model is null, and ids outside 1–5 are ignored.
        switch (callbackId) {
            case 1: {
                LegalViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    AppTermConditionsSuspendKt.onAppTermConditionsClicked(viewModel);
                }
                break;
            }
            case 2: {
                LegalViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    PrivacySuspendKt.onPrivacyClicked(viewModel);
                }
                break;
            }
            case 3: {
                LegalViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    VisaVirtualSuspendKt.onVisaVirtualClicked(viewModel);
                }
                break;
            }
            case 4: {
                LegalViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    VisaAllSuspendKt.onVisaAllClicked(viewModel);
                }
                break;
            }
            case 5: {
                LegalViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    PricingSuspendKt.onPricingClicked(viewModel);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        // Reading and zeroing under the lock lets a concurrent setter mark the binding again for
        // another pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Listeners are attached only when bit 2 is set, which happens after invalidateAll.
        if ((flags & 2L) != 0L) {
            this.footerText.setOnClickListener(this.pricingClickListener);
            this.valueText.setOnClickListener(this.privacyClickListener);
            this.labelText.setOnClickListener(this.visaAllClickListener);
            this.titleText.setOnClickListener(this.visaVirtualClickListener);
            this.subtitleText.setOnClickListener(this.termsClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A lone bit 1 from setViewModel also counts as pending.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 1, which nothing in executeBindings reads.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so this always reports no
        // change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Other ids return false. A value of the wrong type for id 19 fails the cast with
        // ClassCastException, while null clears the view model.
        if (19 == variableId) {
            setViewModel((LegalViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
