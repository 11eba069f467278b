/*
 * Connects a QuaviViaViewModel to the phone entry layout, on top of the views ToolbarBinding
 * holds. Four LiveData values are observed, and each change marks a bit and requests a rebind.
 * executeBindings then shows either the no-contact or the contact views, loads the contact avatar,
 * enables the next button from the country holder and sets the hint text. Four click listeners
 * feed onClick, which turns taps into navigation, contact-id or contact-selected events or
 * launches a contact search in the view model's scope. invalidateAll at the end of construction
 * provides the first full pass.
 */
package app.ui.binding8;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.binding6.ImageBindings;
import app.ui.binding6.ViewBindings;
import app.ui.base.BaseViewModel;
import beneficiary.CustomerContactData;
import callback.ViewClickListener;
import phone.countrypicker.CountryPicker;
import kotlin.Unit;
import quavivia.QuaviViaViewModel;
import quavivia.SearchContactCoroutine;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.PhoneInputView;

/**
 * Binds a QuaviViaViewModel to the phone entry views. Each observed LiveData owns one dirty bit:
 * contact 0x1, country.isValid 0x2, showContent 0x4 and searchHint 0x8. 0x10 marks a new view
 * model and 0x20 a full rebind. Every update mask below includes both 0x10 and 0x20, so either bit
 * refreshes every view.
 */
public class PhoneInputBinding extends ToolbarBinding implements ViewClickListener.ClickHandler {

    // views
    public final ConstraintLayout mboundView3;
    /**
     * bindings[3] and bindings[5] are not among the views handed to the superclass, so they are
     * held here: mboundView3 follows the search-loading flag and mboundView5 takes the container
     * click.
     */
    public final LinearLayout mboundView5;

    // click listeners
    public final android.view.View.OnClickListener containerClickListener;
    /**
     * Source ids: container 2, action 4, back 1, next 3; onClick switches on these, so they must
     * stay distinct.
     */
    public final android.view.View.OnClickListener actionClickListener;

    public final android.view.View.OnClickListener backClickListener;
    public final android.view.View.OnClickListener nextClickListener;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids 10 to 14 are views without bindings, placed after the bound views 0 to 9 that
        // mapBindings locates by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 10);
        sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 11);
        sViewsWithIds.put(R.id.contentVg, 12);
        sViewsWithIds.put(R.id.titleTv, 13);
        sViewsWithIds.put(R.id.barrier, 14);
    }

    // dirty flags: one bit per observed LiveData, then the view model, then a full rebind
    public long mDirtyFlags = -1L;
    /**
     * mapBindings fills 15 slots; mDirtyFlags starting at -1 keeps hasPendingBindings true until
     * invalidateAll replaces it.
     */
    public PhoneInputBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 15, null, sViewsWithIds));
    }

    private PhoneInputBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Four local field slots match registration ids 0 to 3; the cast order follows
        // ToolbarBinding's parameter list.
        super(component, root, 4
                , (AppBarLayout) bindings[10]
                , (Barrier) bindings[14]
                , (NestedScrollView) bindings[12]
                , (Button) bindings[8]
                , (TextView) bindings[7]
                , (PhoneInputView) bindings[1]
                , (Button) bindings[2]
                , (ImageView) bindings[9]
                , (TextView) bindings[13]
                , (Toolbar) bindings[11]
                , (ImageView) bindings[4]
                , (TextView) bindings[6]
        );
        // Tags are cleared on every bound view, including the root CoordinatorLayout at index 0,
        // which no field keeps.
        confirmButton.setTag(null);

        ((CoordinatorLayout) bindings[0]).setTag(null);
        mboundView3 = (ConstraintLayout) bindings[3];
        mboundView3.setTag(null);
        mboundView5 = (LinearLayout) bindings[5];
        mboundView5.setTag(null);
        titleText.setTag(null);
        phoneInput.setTag(null);
        nextButton.setTag(null);
        flagImage.setTag(null);
        closeImage.setTag(null);
        labelView.setTag(null);
        // Makes the binding retrievable from the root view through DataBindingUtil.
        root.setTag(R.id.dataBinding, this);

        containerClickListener = new ViewClickListener(this, 2);
        actionClickListener = new ViewClickListener(this, 4);
        backClickListener = new ViewClickListener(this, 1);
        nextClickListener = new ViewClickListener(this, 3);
        // Full-rebind bit only; the first pass then reads every value and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void setViewModel(QuaviViaViewModel vm) {
        this.viewModel = vm;
        synchronized(this) {
            // The new-model bit 0x10 reaches every update mask but not the 0x20 listener block.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so changes during the pass schedule another one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        QuaviViaViewModel viewModel = this.viewModel;
        boolean hasContactVal = false;
        java.lang.String subtitleVal = null;
        boolean nextEnabled = false;
        Uri contactUrl = null;
        CountryPicker country = null;
        Boolean contentVisible = null;
        boolean noContact = false;

        if ((dirtyFlags & 0x3fL) != 0) {

            // When written, hasContactVal and noContact are opposite, so one group shows at a
            // time: either confirmButton and titleText, or flagImage.
            if (((dirtyFlags & 0x31L) != 0)) {

                    // read viewModel.contact
                    LiveData<CustomerContactData> contact = viewModel != null ? viewModel.getContactsLiveData() : null;
                    // Registration id 0 must match the first case of onFieldChange, which sets bit
                    // 0x1.
                    updateLiveDataRegistration(0, contact);

                    CustomerContactData contactVal = contact != null ? contact.getValue() : null;
                    hasContactVal = contactVal != null;
                    noContact = contactVal == null;
                    // With no contact the URL stays null, while the placeholder drawable is still
                    // passed to loadImage.
                    contactUrl = contactVal != null ? contactVal.getAvatarUrl() : null;
            }

            if (((dirtyFlags & 0x34L) != 0)) {

                    // read viewModel.showContent
                    LiveData<java.lang.Boolean> showContent = viewModel != null ? viewModel.getSearchLoading() : null;
                    updateLiveDataRegistration(2, showContent);

                    // Kept boxed, so a missing value reaches setVisibleOrGone as null rather than
                    // false.
                    contentVisible = showContent != null ? showContent.getValue() : null;
            }

            if (((dirtyFlags & 0x38L) != 0)) {

                    // read viewModel.searchHint
                    LiveData<java.lang.String> searchHint = viewModel != null ? viewModel.getSearchHint() : null;
                    updateLiveDataRegistration(3, searchHint);

                    subtitleVal = (searchHint != null ? searchHint.getValue() : null);
            }

            // The country holder comes from a plain getter and is not observed itself; only its
            // loading LiveData is registered, under id 1.
            if (((dirtyFlags & 0x32L) != 0)) {

                    // read viewModel.country
                    country = viewModel != null ? viewModel.getCountriesHolder() : null;

                    // read viewModel.country.isValid
                    LiveData<java.lang.Boolean> countryValid = country != null ? country.getLoading() : null;
                    updateLiveDataRegistration(1, countryValid);

                    // A missing value unboxes to false, so nextButton stays disabled.
                    nextEnabled = ViewDataBinding.safeUnbox(countryValid != null ? countryValid.getValue() : null);
            }
        }

        // Example: the contact becomes null, setting 0x1; mask 0x31 matches, so confirmButton and
        // titleText become visible, flagImage is gone and closeImage loads with a null URL.
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindings.setVisibleOrGone(this.confirmButton, noContact);

                ViewBindings.setVisibleOrGone(this.titleText, noContact);

                ViewBindings.setVisibleOrGone(this.flagImage, hasContactVal);

                    // The placeholder drawable and rounded-corner size are resolved from
                    // closeImage's own context and resources on each pass.
                    ImageBindings.loadImage(this.closeImage, contactUrl, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(closeImage.getContext(), R.drawable.placeholder_user_avatar_small_on_sf), null, Boolean.TRUE, this.closeImage.getResources().getDimension(R.dimen.general_image_rounded_corner_default), null);

        }
        // Attached on full rebind: confirmButton uses next (3), mboundView5 container (2),
        // nextButton back (1) and flagImage action (4).
        if ((dirtyFlags & 0x20L) != 0) {

                this.confirmButton.setOnClickListener(this.nextClickListener);
                this.mboundView5.setOnClickListener(this.containerClickListener);
                this.nextButton.setOnClickListener(this.backClickListener);
                this.flagImage.setOnClickListener(this.actionClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                ViewBindings.setVisibleOrGone(this.mboundView3, contentVisible);
        }
        // country is read only in the 0x32 block, and any 0x30 bit also matches 0x32, so setModel
        // gets a fresh holder; a lone 0x2 change skips this and only updates the enabled state.
        if ((dirtyFlags & 0x30L) != 0) {

                this.phoneInput.setModel(country);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                this.nextButton.setEnabled(nextEnabled);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                TextViewBindingAdapter.setText(this.labelView, subtitleVal);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Re-emits the current contact, possibly null, as a contact-selected event.
            case 4:
            {
                // localize variables for thread safety
                QuaviViaViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    viewModel.getContactSelectedEvents().setValue(viewModel.getContactsLiveData().getValue());
                }

                break;
            }
            case 2:
            {
                // localize variables for thread safety
                QuaviViaViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    // With no contact the container tap navigates, as the next listener does;
                    // otherwise it emits the contact's customer id.
                    if (viewModel.getContactsLiveData().getValue() == null) {
                        viewModel.getNavigationEvents().setValue(Unit.INSTANCE);
                    } else {
                        viewModel.getContactIdEvents().setValue(viewModel.getContactsLiveData().getValue().getCustomerId());
                    }
                }

                break;
            }
            // The back listener, id 1 and attached to nextButton, starts a contact search instead
            // of navigating.
            case 1:
            {
                // localize variables for thread safety
                QuaviViaViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    // launches SearchContactCoroutine in the view model scope
                    viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getErrorListener(), false, null, null, null, new SearchContactCoroutine(viewModel));
                }

                break;
            }
            case 3:
            {
                // localize variables for thread safety
                QuaviViaViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    // Id 3, on confirmButton, emits a navigation event.
                    viewModel.getNavigationEvents().setValue(Unit.INSTANCE);
                }

                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including the initial -1, counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 replaces other pending bits; nothing is lost because 0x20 is in
                // every update mask.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the registration ids from executeBindings; an unknown id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContact((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelCountry((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelShowContent((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelSearchHint((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContact(androidx.lifecycle.MutableLiveData ViewModelContact, int fieldId) {
        // Only fieldId 0, a full value change, marks the bit and returns true to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountry(androidx.lifecycle.MutableLiveData ViewModelCountry, int fieldId) {
        // Bit 0x2 re-reads the country holder and refreshes nextButton, but setModel on phoneInput
        // needs 0x10 or 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowContent(androidx.lifecycle.MutableLiveData ViewModelShowContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchHint(androidx.lifecycle.MutableLiveData ViewModelSearchHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any variableId is accepted for a QuaviViaViewModel; other values return false and leave the
     * binding untouched.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof QuaviViaViewModel) {
            setViewModel((QuaviViaViewModel) variable);
            return true;
        }
        return false;
    }
}
