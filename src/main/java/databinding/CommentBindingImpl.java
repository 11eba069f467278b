/*
 * Links a RateViewModel to the rating comment layout and routes button clicks back to it.
 * setViewModel and LiveData changes set bits in dirtyFlags and request a rebind; executeBindings
 * then takes and clears those bits under the lock and updates only the views whose bits are set.
 * Clicks reach onClick through two ClickHandler listeners, tagged 1 for the secondary button and 2
 * for the primary button. Bit 0x1 tracks submitEnabled, 0x2 a replaced model and 0x4 a full
 * invalidate.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding6.ViewBindings;
import app.ui.base.BaseViewModel;
import callback.ClickHandler;
import tormero.rate.RateViewModel;
import tormero.rate.RatingStars;
import tormero.rate.SubmitRatingCoroutine;
import tech.prirelix.global.R;
import tech.prirelix.global.feature.tormero.rate.RateView;

public class CommentBindingImpl extends CommentBinding implements ClickHandler.ClickCallback {

  public static final SparseIntArray viewIdMap;

  /**
   * Starts with every bit set so pending work is reported before the first invalidate; every read
   * and write happens under synchronized(this).
   */
  public long dirtyFlags = -1L;

  /**
   * Slot 1 view, kept here because the abstract base has no field for it; it receives the model's
   * ratingStars.
   */
  public final RateView rateView;

  /**
   * Both listeners are created once in the constructor and call back into onClick with their
   * numeric id.
   */
  public final View.OnClickListener onSecondaryClick;

  public final View.OnClickListener onPrimaryClick;

  static {
    // Only views without bindings are mapped by id, to slots 4 to 7; slots 0 to 3 are bound views
    // that mapBindings finds through their binding tags.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.contentLl, 4);
    viewIdMap.put(R.id.titleTv, 5);
    viewIdMap.put(R.id.subtitleTv, 6);
    viewIdMap.put(R.id.commentEt, 7);
  }

  public CommentBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
  }

  private CommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves one LiveData registration slot, id 0, used for
    // submitEnabled.
    super(bindingComponent, root, 1, (EditText) bindings[7], (LinearLayout) bindings[4],
        (Button) bindings[3], (Button) bindings[2], (TextView) bindings[6],
        (TextView) bindings[5]);
    // Clears the binding tags that mapBindings used to locate these views.
    this.primaryBtn.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.rateView = (RateView) bindings[1];
    this.rateView.setTag(null);
    this.secondaryBtn.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The numbers passed here are the sourceId values onClick switches on.
    onSecondaryClick = new ClickHandler(this, 1);
    onPrimaryClick = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is inside every mask in executeBindings, so the first pass reads all model
        // values and attaches the listeners.
        dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setViewModel(RateViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 makes executeBindings re-read both ratingStars and submitEnabled from the new
      // model.
      dirtyFlags |= 0x2L;
    }
    // 19 is the generated id of the viewModel variable, the same value setVariable checks.
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the submitEnabled registration made in executeBindings.
      case 0 :
        return onChangeViewModelSubmitEnabled(((MutableLiveData) object), fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelSubmitEnabled(MutableLiveData ViewModelSubmitEnabled,
      int fieldId) {
    // fieldId 0 means the LiveData value itself changed; returning true tells the base class to
    // schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        RateViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        // With no model attached the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Sets Unit on submitEvent so its observers receive the secondary button press.
            viewModel.getSubmitEvent().setValue(kotlin.Unit.INSTANCE);
        }
        break;
      }
      case 2: {
        RateViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Starts SubmitRatingCoroutine in the view model's scope with its tracker, showing progress.
            viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getTracker(), true, null, null, null, new SubmitRatingCoroutine(viewModel));
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and zeroes the flags in one locked block, so a change arriving while views update
      // marks a fresh rebind instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RateViewModel viewModel = this.viewModel;

    Boolean viewModelSubmitEnabledGetValue = null;
    RatingStars viewModelRatingStars = null;
    LiveData<Boolean> viewModelSubmitEnabled = null;
    // 0x7 covers every bit, so submitEnabled is re-read for any dirty state, while ratingStars is
    // read only for 0x6, since a submitEnabled change (0x1) cannot affect it.
    if ((dirtyFlags & 0x7L) != 0) {



        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ratingStars
                    viewModelRatingStars = viewModel.getRatingStars();
                }
        }

                if (viewModel != null) {
                    // read viewModel.submitEnabled
                    viewModelSubmitEnabled = viewModel.getSubmitEnabled();
                }
                // Re-points local field 0 at the current LiveData, or drops the observation when
                // it is null, so later value changes reach onFieldChange.
                updateLiveDataRegistration(0, viewModelSubmitEnabled);


                if (viewModelSubmitEnabled != null) {
                    // read viewModel.submitEnabled.getValue()
                    viewModelSubmitEnabledGetValue = viewModelSubmitEnabled.getValue();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // A null value from a missing model or empty LiveData is passed through to
        // setVisibleOrGone unchanged.
        ViewBindings.setVisibleOrGone(this.primaryBtn, viewModelSubmitEnabledGetValue);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // The listeners are final and never change, so they are attached only on a full
        // invalidate.
        this.primaryBtn.setOnClickListener(onPrimaryClick);
        this.secondaryBtn.setOnClickListener(onSecondaryClick);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // Runs when the model is replaced or on invalidate; a null model hands null ratingStars to
        // the view.
        this.rateView.setModel(viewModelRatingStars);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any other variable id is rejected, and the method reports that nothing was set.
    if (19 == variableId) {
      setViewModel((RateViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
