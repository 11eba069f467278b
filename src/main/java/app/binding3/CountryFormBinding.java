/*
 * Binds a country-selection form layout to a CountryViewModel. Seven LiveData fields of the view
 * model are each observed under a local id 0-6; a change sets that field's bit in dirtyFlags and
 * asks for a rebind. executeBindings then takes and clears the flags and updates only the views
 * whose mask they hit. Clicks and retries reach the view model through the numbered listener
 * callbacks, and every path does nothing while no view model is set.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import app.ui.binding6.ContentBindings;
import app.ui.binding6.TextInputBindings;
import app.ui.binding6.ViewBindings;
import app.ui.base.BaseViewModel;
import callback.ClickListener;
import callback.RetryListener;
import registration.residence.ui.CountryViewModel;
import residence.PendingCountryAction;
import registration.residence.ui.UnsupportedCountryHandler;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.domain.entity.country.Country;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class CountryFormBinding extends FormBaseBinding implements ClickListener.ClickHandler, RetryListener.RetryHandler{
    /**
     * Maps the ids of views that have no binding expression to their slots (7-10) in the array
     * that mapBindings fills.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    /**
     * Reaches onClick(int) with source id 1 when the content-state layout asks for a retry.
     */
    public final ContentBindings.RetryAction retryCallback;
    // Bits 0-6 track the view model's LiveData fields, bit 7 the view model, bit 8 a full rebind.
    public long dirtyFlags;
    static {
        viewIds.put(R.id.countryNationalityAtv, 7);
        viewIds.put(R.id.countryResidenceAtv, 8);
        viewIds.put(R.id.countryOfBirthAtv, 9);
        viewIds.put(R.id.countryOtherAtv, 10);
    }
    public CountryFormBinding(DataBindingComponent dataBindingComponent, View view) {
        // Eleven slots cover the views found by binding tag (0-6) plus the four id-mapped views
        // (7-10).
        this(dataBindingComponent, view,ViewDataBinding.mapBindings(dataBindingComponent,view,11,null,viewIds));
    }
    private CountryFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] args) {
        // The count of 7 is the number of local field ids that updateLiveDataRegistration uses
        // below. The argument order is fixed by the FormBaseBinding constructor, so indexes 7-10
        // are not in ascending order.
        super(dataBindingComponent,view,7,(ContentStateLayout)args[0],(TextInputLayout)args[1],(TextInputEditText)args[7],(TextInputEditText)args[9],(TextInputLayout)args[3],(TextInputEditText)args[10],(ImageView)args[5],(TextInputLayout)args[4],
                (TextInputEditText)args[8],(TextInputLayout)args[2],(Button)args[6]);
        // All bits are set here; invalidateAll below then replaces this with 256. That still
        // selects every update branch, because each mask in executeBindings includes bit 8.
        this.dirtyFlags=-1L;
        // Clears the tags that mapBindings used to locate these views.
        this.contentState.setTag(null);
        this.nameLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.addressLayout.setTag(null);
        this.cityLayout.setTag(null);
        this.saveButton.setTag(null);
        // Lets the binding be looked up again from its root view.
        view.setTag(R.id.dataBinding,this);
        // Source ids 2 and 3 tell the two buttons apart in onClick(int, View); the avatar image
        // gets id 2 and the save button gets id 3.
        this.firstClickListener=new ClickListener(this,2);
        this.secondClickListener=new ClickListener(this,3);
        this.retryCallback=new RetryListener(this,1);
        invalidateAll();
    }
    @Override
    public void setViewModel(CountryViewModel countryViewModel) {
        // Bit 128 falls inside every field mask, so the next pass re-registers all seven LiveData
        // fields against the new view model, or against null.
        this.viewModel=countryViewModel;
        synchronized (this){
            this.dirtyFlags|=128;
        }
        // 19 is the same variable id that setVariable accepts.
        notifyPropertyChanged(19);
        requestRebind();
    }
    @Override
    public final void onClick(int sourceId, View view) {
        // Source ids other than 2 and 3 are ignored.
        if(sourceId!=2){
            if(sourceId==3){
                CountryViewModel countryViewModel = this.viewModel;
                boolean hasViewModel = countryViewModel!=null;
                if (hasViewModel) {
                    Objects.requireNonNull(countryViewModel);
                    // Runs the view model's execute with an UnsupportedCountryHandler and a
                    // PendingCountryAction, both built on this view model.
                    countryViewModel.execute(ViewModelKt.getViewModelScope(countryViewModel),countryViewModel.resourceProvider,true,new UnsupportedCountryHandler(countryViewModel),null,null,new PendingCountryAction(countryViewModel, null));
                    return;
                }   return;
            }   return;
        }   CountryViewModel countryViewModel2 = this.viewModel;
        boolean hasViewModel = countryViewModel2!=null;
        if (hasViewModel) {
            // Source 2 clears fourthCountry. Its observer then sets bit 0, and the next pass
            // rebinds addressLayout with null.
            countryViewModel2.fourthCountry.setValue(null);
        }
    }
    @Override
    public final void onClick(int sourceId) {
        BaseViewModel baseViewModel = this.viewModel;
        boolean hasViewModel = baseViewModel!=null;
        if (hasViewModel) {
            // Only the retry callback, id 1, is routed here.
            baseViewModel.retry();
        }
    }
    @Override
    public void executeBindings() {
        long flags;
        ContentState uiState = null;
        Boolean loading = null;
        Country fourthCountry = null;
        Country thirdCountry = null;
        Country secondCountry = null;
        Country firstCountry = null;
        // Flags are copied and reset under the lock. A change that arrives during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this){
            flags=this.dirtyFlags;
            this.dirtyFlags=0L;
        }
        CountryViewModel countryViewModel = this.viewModel;
        // 511 covers all nine bits in use.
        long anyChanged = flags&511;
        boolean canProceed = false;
        if(anyChanged!=0L){
            // Each field mask is its own bit plus 128 and 256. For example, when only canProceed
            // changes, flags is 2, so only 386 matches and only saveButton.setEnabled runs.
            long fourthCountryChanged = flags&385;
            if(fourthCountryChanged!=0L){
                LiveData mutableLiveData = countryViewModel!=null?countryViewModel.fourthCountry:null;
                // Registration swaps the observer to the current LiveData, or drops it when the
                // view model is null, so later changes keep arriving at onFieldChange with id 0.
                updateLiveDataRegistration(0,mutableLiveData);
                Country country = mutableLiveData!=null?(Country)mutableLiveData.getValue():null;
                fourthCountry=country;
            }
            long canProceedChanged = flags&386;
            if(canProceedChanged!=0L){
                LiveData liveData = countryViewModel!=null?countryViewModel.canProceed:null;
                updateLiveDataRegistration(1,liveData);
                Boolean canProceedValue = liveData != null ? (Boolean) liveData.getValue() : null;
                // A null view model or a null value unboxes to false, which disables the save
                // button.
                canProceed = ViewDataBinding.safeUnbox(canProceedValue);
            }
            long uiStateChanged = flags&388;
            if(uiStateChanged!=0L){
                LiveData mutableLiveData2 = countryViewModel!=null?countryViewModel.uiState:null;
                updateLiveDataRegistration(2,mutableLiveData2);
                ContentState contentState = mutableLiveData2!=null?(ContentState)mutableLiveData2.getValue():null;
                uiState=contentState;
            }
            long thirdCountryChanged = flags&392;
            if(thirdCountryChanged!=0L){
                LiveData mutableLiveData3 = countryViewModel!=null?countryViewModel.thirdCountry:null;
                updateLiveDataRegistration(3,mutableLiveData3);
                Country country = mutableLiveData3!=null?(Country)mutableLiveData3.getValue():null;
                thirdCountry=country;
            }
            long secondCountryChanged = flags&400;
            if(secondCountryChanged!=0L){
                LiveData mutableLiveData4 = countryViewModel!=null?countryViewModel.secondCountry:null;
                updateLiveDataRegistration(4,mutableLiveData4);
                Country country = mutableLiveData4!=null?(Country)mutableLiveData4.getValue():null;
                secondCountry=country;
            }
            long loadingChanged = flags&416;
            if(loadingChanged!=0L){
                LiveData mutableLiveData5 = countryViewModel!=null?countryViewModel.isLoading:null;
                updateLiveDataRegistration(5,mutableLiveData5);
                Boolean loadingValue = mutableLiveData5!=null?(Boolean)mutableLiveData5.getValue():null;
                loading=loadingValue;
            }
            long firstCountryChanged = flags&448;
            if(firstCountryChanged!=0L){
                LiveData mutableLiveData6 = countryViewModel!=null?countryViewModel.firstCountry:null;
                updateLiveDataRegistration(6,mutableLiveData6);
                Country country = mutableLiveData6!=null?(Country)mutableLiveData6.getValue():null;
                firstCountry=country;
            }
        }
        if((flags&388)!=0L)
            ContentBindings.bindContentState(this.contentState,this.retryCallback, uiState);
        if((flags&448)!=0L){
            TextInputBindings.bindCountry(this.nameLayout,firstCountry);
        }
        if((flags&392)!=0L){
            TextInputBindings.bindCountry(this.phoneLayout,thirdCountry);
        }
        if((flags&416)!=0L){
            ViewBindings.setVisibleOrGone(this.avatarImage,loading);
        }
        // Bit 8 is set only by invalidateAll, so the listeners are attached on full rebinds and
        // not on every field change.
        if((flags&256)!=0L){
            this.avatarImage.setOnClickListener(this.firstClickListener);
            this.saveButton.setOnClickListener(this.secondClickListener);
        }
        if((flags&385)!=0L){
            TextInputBindings.bindCountry(this.addressLayout,fourthCountry);
        }
        if((flags&400)!=0L){
            TextInputBindings.bindCountry(this.cityLayout,secondCountry);
        }
        if((flags&386)!=0L){
            this.saveButton.setEnabled(canProceed);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            // Any remaining bit, including one set while a pass is running, means another pass is
            // due.
            return this.dirtyFlags!=0L;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this){
            // Assigning rather than OR-ing drops pending field bits; this is harmless because bit
            // 8 alone selects every branch.
            this.dirtyFlags=256L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the indexes given to updateLiveDataRegistration in executeBindings.
        // Unknown ids return false.
        switch (localFieldId){
            case 0:
                return onChangeFourthCountry((MutableLiveData)object, fieldId);
            case 1:
                return onChangeCanProceed((MutableLiveData)object, fieldId);
            case 2:
                return onChangeUiState((MutableLiveData)object, fieldId);
            case 3:
                return onChangeThirdCountry((MutableLiveData)object, fieldId);
            case 4:
                return onChangeSecondCountry((MutableLiveData)object, fieldId);
            case 5:
                return onChangeIsLoading((MutableLiveData)object, fieldId);
            case 6:
                return onChangeFirstCountry((MutableLiveData)object, fieldId);
        }
        return false;
    }
    private boolean onChangeFourthCountry(MutableLiveData<Country> mutableLiveData, int fieldId) {
        // Field id 0 is a change of the whole LiveData value; any other id is ignored and reported
        // as unhandled.
        if(fieldId!=0)
            return false;
        synchronized (this){
            this.dirtyFlags|=1L;
        }
        return true;
    }

    private boolean onChangeCanProceed(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if(fieldId!=0)
            return false;
        synchronized (this){
            this.dirtyFlags|=2L;
        }
        return true;
    }

    private boolean onChangeUiState(MutableLiveData<ContentState> mutableLiveData, int fieldId) {
        if(fieldId!=0)
            return false;
        synchronized (this){
            this.dirtyFlags|=4L;
        }
        return true;
    }

    private boolean onChangeThirdCountry(MutableLiveData<Country> mutableLiveData, int fieldId) {
        if(fieldId!=0)
            return false;
        synchronized (this){
            this.dirtyFlags|=8L;
        }
        return true;
    }

    private boolean onChangeSecondCountry(MutableLiveData<Country> mutableLiveData, int fieldId) {
        if(fieldId!=0)
            return false;
        synchronized (this){
            this.dirtyFlags|=16L;
        }
        return true;
    }

    private boolean onChangeIsLoading(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if(fieldId!=0)
            return false;
        synchronized (this){
            this.dirtyFlags|=32L;
        }
        return true;
    }

    private boolean onChangeFirstCountry(MutableLiveData<Country> mutableLiveData, int fieldId) {
        if(fieldId!=0)
            return false;
        synchronized (this){
            this.dirtyFlags|=64L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false without touching the binding. A non-CountryViewModel value
        // for id 19 fails the cast.
        if (19 == variableId) {
            setViewModel((CountryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
