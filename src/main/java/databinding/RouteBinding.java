/*
 * Keeps a route screen in step with a driver view model. Sixteen LiveData values drive the text,
 * icon, visibility and enabled state of labels, two buttons, two sliders and a content-state
 * layout, and clicks, slides and retries go back to the view model. Each LiveData change sets its
 * own bit in dirtyFlags, setViewModel sets bit 16 and invalidateAll sets bit 17. executeBindings
 * takes the bits under the lock, re-reads and re-registers only the LiveData whose bits are set,
 * then applies each value under the same mask. Clicks arrive through onClick with trigger keys 2
 * and 3, retries through onRetryClick.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.nfc.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.SliderBindings;
import app.ui.binding6.ViewBindings;
import app.tormero.observer.DriverViewModel;
import kotlin.Unit;
import listeners.ClickHandler;
import listeners.RetryClickHandler;
import state.ContentState;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import tech.prirelix.global.presentation.ui.widget.SliderView;

public class RouteBinding extends RouteBaseBinding implements ClickHandler.ClickCallback, RetryClickHandler.ActionHandler {
  public static final SparseIntArray viewIds;

  static {
    // Slots 16 to 22 go to views found by id. The array size 23 passed to mapBindings must stay
    // above slot 22, the highest one read in the constructor.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar, 16);
    viewIds.put(tech.prirelix.global.R.id.startLabelTv, 17);
    viewIds.put(tech.prirelix.global.R.id.spacingV, 18);
    viewIds.put(tech.prirelix.global.R.id.destinationLabelTv, 19);
    viewIds.put(tech.prirelix.global.R.id.topDotIv, 20);
    viewIds.put(tech.prirelix.global.R.id.bottomDotIv, 21);
    viewIds.put(tech.prirelix.global.R.id.routeV, 22);
  }

  public final ContentStateLayout contentState;

  public final TextView routeLabelTv;

  public final TextView routeInfoTv;

  public final SliderView startSlider;

  public final SliderView endSlider;

  /**
   * Built once with trigger key 2, which selects the secondary branch of onClick; it is attached
   * to the secondary button each time that button's mask fires.
   */
  public final View.OnClickListener secondaryClickListener;

  /**
   * Trigger key 3, which routes to onPrimaryClick through onClick.
   */
  public final View.OnClickListener primaryClickListener;

  /**
   * Trigger key 1; bindContentState receives it, so a retry in the content layout reaches
   * onRetryClick.
   */
  public final ContentBindings.RetryAction retryListener;

  /**
   * Starts at -1 so the binding counts as dirty until invalidateAll replaces it with bit 17 alone.
   * Bits 0 to 15 follow the LiveData slots of onFieldChange and bit 16 the view model.
   */
  public long dirtyFlags = -1L;

  public RouteBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, viewIds));
  }

  private RouteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 16 is the number of observed local fields, one for each LiveData slot 0 to 15. Each cast
    // must match the view that mapBindings put in that slot, or construction fails with a
    // ClassCastException; for example, slot 7 is the primary button and slot 6 the secondary one.
    super(bindingComponent, root, 16
    , (android.widget.LinearLayout) bindings[5]
    , (android.widget.Button) bindings[7]
    , (android.widget.ImageView) bindings[21]
    , (android.widget.TextView) bindings[4]
    , (android.widget.ImageView) bindings[2]
    , (android.widget.TextView) bindings[3]
    , (android.widget.TextView) bindings[19]
    , (android.widget.TextView) bindings[11]
    , (android.widget.Button) bindings[6]
    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
    , (android.widget.TextView) bindings[8]
    , (android.view.View) bindings[22]
    , (android.view.View) bindings[18]
    , (android.widget.TextView) bindings[17]
    , (android.widget.TextView) bindings[10]
    , (androidx.appcompat.widget.Toolbar) bindings[16]
    , (android.widget.ImageView) bindings[20]
    );
    this.containerLl.setTag(null);
    this.primaryBtn.setTag(null);
    this.messageTv.setTag(null);
    this.iconIv.setTag(null);
    this.originLabelTv.setTag(null);
    this.titleTv.setTag(null);
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    // Slots 1 and 12 to 15 hold views kept only by this class; the remaining numbered slots went
    // to the base constructor above.
    this.contentState = (tech.prirelix.global.presentation.ui.widget.ContentStateLayout) bindings[1];
    this.contentState.setTag(null);
    this.routeLabelTv = (android.widget.TextView) bindings[12];
    this.routeLabelTv.setTag(null);
    this.routeInfoTv = (android.widget.TextView) bindings[13];
    this.routeInfoTv.setTag(null);
    this.startSlider = (tech.prirelix.global.presentation.ui.widget.SliderView) bindings[14];
    this.startSlider.setTag(null);
    this.endSlider = (tech.prirelix.global.presentation.ui.widget.SliderView) bindings[15];
    this.endSlider.setTag(null);
    this.secondaryBtn.setTag(null);
    this.routeContainer.setTag(null);
    this.subtitleTv.setTag(null);
    this.detailsTv.setTag(null);
    // Storing this binding under the dataBinding id lets the library find it again from the root
    // view.
    root.setTag(tech.prirelix.global.R.id.dataBinding, this);
    secondaryClickListener = new ClickHandler(this, 2);
    primaryClickListener = new ClickHandler(this, 3);
    retryListener = new RetryClickHandler(this, 1);
    // Schedules the first pass with bit 17, which every branch mask includes, so all views receive
    // values.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checked under the same lock that the change handlers and setViewModel use when they set
    // bits.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20000 is bit 17 alone. Every branch mask in executeBindings has the form 0x3xxxx, which
      // includes bits 16 and 17, so a full invalidation refreshes every view even though bits 0 to
      // 16 stay clear.
      dirtyFlags = 0x20000L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The case number is the slot passed to updateLiveDataRegistration, and each handler sets the
    // bit of the same number; for example, slot 8 (iconRes) sets 0x100. A new LiveData needs its
    // own slot, bit, case, branch masks and a larger local field count than 16.
    switch(localFieldId) {
      case 0 :
        return onChangeViewModelStartSliderText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelEndSliderText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelRouteInfoVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelContainerVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeViewModelTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelStartSliderVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 6 :
        return onChangeViewModelOriginLabelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 7 :
        return onChangeViewModelEndSliderVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 8 :
        return onChangeViewModelIconRes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 9 :
        return onChangeViewModelSecondaryEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 10 :
        return onChangeViewModelContentState((androidx.lifecycle.MutableLiveData<ContentState>) object, fieldId);
      case 11 :
        return onChangeViewModelRouteLabelVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 12 :
        return onChangeViewModelDetailsText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 13 :
        return onChangeViewModelRouteVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 14 :
        return onChangeViewModelMessageText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 15 :
        return onChangeViewModelPrimaryEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelStartSliderText(androidx.lifecycle.LiveData<java.lang.String> ViewModelStartSliderText, int fieldId) {
    // fieldId 0 is what a LiveData observer reports for a value change; any other id leaves the
    // flags alone and returns false, so no rebind is requested.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEndSliderText(androidx.lifecycle.LiveData<java.lang.String> ViewModelEndSliderText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRouteInfoVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRouteInfoVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelContainerVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelContainerVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitleText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelStartSliderVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelStartSliderVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOriginLabelText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOriginLabelText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelEndSliderVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEndSliderVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIconRes(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelIconRes, int fieldId) {
    // Bit 8; the next pass re-reads iconRes, unboxes it and sets the image resource again.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSecondaryEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSecondaryEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelContentState(androidx.lifecycle.MutableLiveData<ContentState> ViewModelContentState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRouteLabelVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRouteLabelVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDetailsText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDetailsText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRouteVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRouteVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMessageText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessageText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPrimaryEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPrimaryEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bit 16 is in every branch mask, so binding a new view model makes the next pass re-read all
   * sixteen LiveData and move each registration from the old objects to the new ones. 19 is also
   * the id that setVariable accepts.
   */
  @Override
  public void setViewModel(DriverViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x10000L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public final void onClick(int triggerKey, View view) {
    // triggerKey is the key each ClickHandler was built with: 2 for the secondary button and 3 for
    // the primary one. Any other key does nothing, and a click with no view model bound is
    // ignored.
    switch(triggerKey) {
      case 2: {
        // Read into a local so the null check and the use below see the same object even if
        // setViewModel runs in between.
        DriverViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          // Posts the shared Unit.INSTANCE. setValue requires the main thread, which is where
          // click callbacks run.
          viewModel.secondaryClickEvent.setValue(Unit.INSTANCE);
        }
        return;
      }
      case 3: {
        DriverViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          // Primary clicks call a method on the view model, while secondary clicks only set a
          // value on secondaryClickEvent; whatever follows a secondary click depends on that
          // LiveData's observers.
          viewModel.onPrimaryClick();
        }
        return;
      }
    }
  }
  @Override
  public final void onRetryClick(int triggerKey) {
    // Only the BaseViewModel type is needed for retry(); with no view model bound, the retry tap
    // is ignored.
    BaseViewModel viewModel = mViewModel;
    if ((viewModel != null)) {
      viewModel.retry();
    }
  }

  @Override
  public void executeBindings() {
    // Copies and clears the flags under the lock, so changes arriving during this pass set fresh
    // bits and schedule another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelStartSliderTextGetValue = null;
    java.lang.String viewModelEndSliderTextGetValue = null;
    java.lang.Boolean viewModelRouteInfoVisibleGetValue = null;
    SliderView.SlideCompletionListener viewModelStartSlideListener = null;
    java.lang.String viewModelTitleTextGetValue = null;
    java.lang.Integer viewModelIconResGetValue = null;
    // Holds iconRes after safeUnbox. It stays 0 when the iconRes branch is skipped, but the image
    // setter is skipped in that case too, because it uses the same mask.
    int androidxDatabindingViewDataBindingSafeUnboxViewModelIconResGetValue = 0;
    java.lang.String viewModelOriginLabelTextGetValue = null;
    boolean viewModelPrimaryEnabledGetValue = false;
    java.lang.Boolean viewModelContainerVisibleGetValue = null;
    ContentState viewModelContentStateGetValue = null;
    java.lang.Boolean viewModelRouteLabelVisibleAndroidxLifecycleLiveDataJavaLangBooleanGetValue = null;
    java.lang.String viewModelDetailsTextGetValue = null;
    boolean viewModelSecondaryEnabledGetValue = false;
    java.lang.Boolean viewModelRouteVisibleAndroidxLifecycleLiveDataJavaLangBooleanGetValue = null;
    java.lang.String viewModelMessageTextGetValue = null;
    SliderView.SlideCompletionListener viewModelEndSlideListener = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleText = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelStartSliderText = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStartSliderVisible = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOriginLabelText = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelEndSliderText = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRouteInfoVisible = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelContainerVisible = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRouteInfoVisible1 = null;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelIconRes = null;
    java.lang.Boolean viewModelStartSliderVisibleGetValue = null;
    androidx.lifecycle.LiveData<ContentState> viewModelContentState = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSecondaryEnabled = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSecondaryEnabled1 = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDetailsText = null;
    java.lang.Boolean viewModelEndSliderVisibleAndroidxLifecycleLiveDataJavaLangBooleanGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRouteLabelVisible = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRouteLabelVisible1 = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessageText = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPrimaryEnabled = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEndSliderVisible = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDetailsText1 = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRouteVisible = null;
    androidx.lifecycle.MutableLiveData<ContentState> viewModelContentState1 = null;
    // The field is read once into this local, so every branch in the pass sees the same view
    // model.
    DriverViewModel mViewModel = this.mViewModel;

    // 0x3ffff covers bits 0 to 17. When none is set, no LiveData is read and every setter below is
    // skipped too. Example: a titleText change sets 0x10; 0x10 & 0x30010 is nonzero, but 0x10 &
    // 0x30008 is 0, so only the title branch and the titleTv setter run.
    if (((dirtyFlags & 0x3ffffL) != 0)) {


      // Bits 0, 16 and 17. startSlideListener is a plain field read only here, so a new listener
      // object is picked up only when the text changes, the view model is rebound or everything is
      // invalidated.
      if (((dirtyFlags & 0x30001L) != 0)) {


            // read viewModel.startSliderText
            viewModelStartSliderText = (mViewModel != null) ? mViewModel.startSliderText : null;
            // read viewModel.startSlideListener
            viewModelStartSlideListener = (mViewModel != null) ? mViewModel.startSlideListener : null;
            // Observes this LiveData in slot 0 and replaces the previous one; a null view model
            // passes null and only drops the old registration.
            updateLiveDataRegistration(0, viewModelStartSliderText);


            if (viewModelStartSliderText != null) {
                // read viewModel.startSliderText.getValue()
                viewModelStartSliderTextGetValue = viewModelStartSliderText.getValue();
            }
      }
      // Bits 1, 16 and 17; endSlideListener is read along with the end slider's text, just as the
      // start slider's listener is.
      if (((dirtyFlags & 0x30002L) != 0)) {


            // read viewModel.endSliderText
            viewModelEndSliderText = (mViewModel != null) ? mViewModel.endSliderText : null;
            // read viewModel.endSlideListener
            viewModelEndSlideListener = (mViewModel != null) ? mViewModel.endSlideListener : null;
            updateLiveDataRegistration(1, viewModelEndSliderText);


            if (viewModelEndSliderText != null) {
                // read viewModel.endSliderText.getValue()
                viewModelEndSliderTextGetValue = viewModelEndSliderText.getValue();
            }
      }
      // Bits 2, 16 and 17 for routeInfoVisible; the value is left null when the view model or the
      // LiveData is missing.
      if (((dirtyFlags & 0x30004L) != 0)) {


            // read viewModel.routeInfoVisible
            viewModelRouteInfoVisible1 = (mViewModel != null) ? mViewModel.routeInfoVisible : null;
            updateLiveDataRegistration(2, viewModelRouteInfoVisible1);
            viewModelRouteInfoVisible = viewModelRouteInfoVisible1;


            if (viewModelRouteInfoVisible != null) {
                // read viewModel.routeInfoVisible.getValue()
                viewModelRouteInfoVisibleGetValue = viewModelRouteInfoVisible.getValue();
            }
      }
      // Bits 3, 16 and 17 for containerVisible.
      if (((dirtyFlags & 0x30008L) != 0)) {


            // read viewModel.containerVisible
            viewModelContainerVisible = (mViewModel != null) ? mViewModel.containerVisible : null;
            updateLiveDataRegistration(3, viewModelContainerVisible);


            if (viewModelContainerVisible != null) {
                // read viewModel.containerVisible.getValue()
                viewModelContainerVisibleGetValue = viewModelContainerVisible.getValue();
            }
      }
      if (((dirtyFlags & 0x30010L) != 0)) {


            // read viewModel.titleText
            viewModelTitleText = (mViewModel != null) ? mViewModel.titleText : null;
            updateLiveDataRegistration(4, viewModelTitleText);


            if (viewModelTitleText != null) {
                // read viewModel.titleText.getValue()
                viewModelTitleTextGetValue = viewModelTitleText.getValue();
            }
      }
      if (((dirtyFlags & 0x30020L) != 0)) {


            // read viewModel.startSliderVisible
            viewModelStartSliderVisible = (mViewModel != null) ? mViewModel.startSliderVisible : null;
            updateLiveDataRegistration(5, viewModelStartSliderVisible);


            if (viewModelStartSliderVisible != null) {
                // read viewModel.startSliderVisible.getValue()
                viewModelStartSliderVisibleGetValue = viewModelStartSliderVisible.getValue();
            }
      }
      if (((dirtyFlags & 0x30040L) != 0)) {


            // read viewModel.originLabelText
            viewModelOriginLabelText = (mViewModel != null) ? mViewModel.originLabelText : null;
            updateLiveDataRegistration(6, viewModelOriginLabelText);


            if (viewModelOriginLabelText != null) {
                // read viewModel.originLabelText.getValue()
                viewModelOriginLabelTextGetValue = viewModelOriginLabelText.getValue();
            }
      }
      if (((dirtyFlags & 0x30080L) != 0)) {


            // read viewModel.endSliderVisible
            viewModelEndSliderVisible = (mViewModel != null) ? mViewModel.endSliderVisible : null;
            updateLiveDataRegistration(7, viewModelEndSliderVisible);


            if (viewModelEndSliderVisible != null) {
                // read viewModel.endSliderVisible.getValue()
                viewModelEndSliderVisibleAndroidxLifecycleLiveDataJavaLangBooleanGetValue = viewModelEndSliderVisible.getValue();
            }
      }
      // Bits 8, 16 and 17. safeUnbox runs even when the LiveData is missing. Example: with no view
      // model, the value stays null, safeUnbox yields 0 and setImageResource receives 0.
      if (((dirtyFlags & 0x30100L) != 0)) {


            // read viewModel.iconRes
            viewModelIconRes = (mViewModel != null) ? mViewModel.iconRes : null;
            updateLiveDataRegistration(8, viewModelIconRes);


            if (viewModelIconRes != null) {
                // read viewModel.iconRes.getValue()
                viewModelIconResGetValue = viewModelIconRes.getValue();
            }
            androidxDatabindingViewDataBindingSafeUnboxViewModelIconResGetValue = ViewDataBinding.safeUnbox(viewModelIconResGetValue);
      }
      if (((dirtyFlags & 0x30200L) != 0)) {


            // read viewModel.secondaryEnabled
            viewModelSecondaryEnabled1 = (mViewModel != null) ? mViewModel.secondaryEnabled : null;
            updateLiveDataRegistration(9, viewModelSecondaryEnabled1);
            viewModelSecondaryEnabled = viewModelSecondaryEnabled1;


            // safeUnbox maps a null Boolean to false, so an unset value leaves the secondary
            // button disabled and unclickable; a missing LiveData keeps the default false, with
            // the same result.
            if (viewModelSecondaryEnabled != null) {
                // read viewModel.secondaryEnabled.getValue()
                viewModelSecondaryEnabledGetValue = ViewDataBinding.safeUnbox(viewModelSecondaryEnabled.getValue());
            }
      }
      if (((dirtyFlags & 0x30400L) != 0)) {


            // read viewModel.contentState
            viewModelContentState1 = (mViewModel != null) ? mViewModel.contentState : null;
            updateLiveDataRegistration(10, viewModelContentState1);
            viewModelContentState = viewModelContentState1;


            if (viewModelContentState != null) {
                // read viewModel.contentState.getValue()
                viewModelContentStateGetValue = viewModelContentState.getValue();
            }
      }
      if (((dirtyFlags & 0x30800L) != 0)) {


            // read viewModel.routeLabelVisible
            viewModelRouteLabelVisible1 = (mViewModel != null) ? mViewModel.routeLabelVisible : null;
            updateLiveDataRegistration(11, viewModelRouteLabelVisible1);
            viewModelRouteLabelVisible = viewModelRouteLabelVisible1;


            if (viewModelRouteLabelVisible != null) {
                // read viewModel.routeLabelVisible.getValue()
                viewModelRouteLabelVisibleAndroidxLifecycleLiveDataJavaLangBooleanGetValue = viewModelRouteLabelVisible.getValue();
            }
      }
      if (((dirtyFlags & 0x31000L) != 0)) {


            // read viewModel.detailsText
            viewModelDetailsText1 = (mViewModel != null) ? mViewModel.detailsText : null;
            updateLiveDataRegistration(12, viewModelDetailsText1);
            viewModelDetailsText = viewModelDetailsText1;


            if (viewModelDetailsText != null) {
                // read viewModel.detailsText.getValue()
                viewModelDetailsTextGetValue = viewModelDetailsText.getValue();
            }
      }
      // Bits 13, 16 and 17; this one value feeds two views below.
      if (((dirtyFlags & 0x32000L) != 0)) {


            // read viewModel.routeVisible
            viewModelRouteVisible = (mViewModel != null) ? mViewModel.routeVisible : null;
            updateLiveDataRegistration(13, viewModelRouteVisible);


            if (viewModelRouteVisible != null) {
                // read viewModel.routeVisible.getValue()
                viewModelRouteVisibleAndroidxLifecycleLiveDataJavaLangBooleanGetValue = viewModelRouteVisible.getValue();
            }
      }
      if (((dirtyFlags & 0x34000L) != 0)) {


            // read viewModel.messageText
            viewModelMessageText = (mViewModel != null) ? mViewModel.messageText : null;
            updateLiveDataRegistration(14, viewModelMessageText);


            if (viewModelMessageText != null) {
                // read viewModel.messageText.getValue()
                viewModelMessageTextGetValue = viewModelMessageText.getValue();
            }
      }
      if (((dirtyFlags & 0x38000L) != 0)) {


            // read viewModel.primaryEnabled
            viewModelPrimaryEnabled = (mViewModel != null) ? mViewModel.primaryEnabled : null;
            updateLiveDataRegistration(15, viewModelPrimaryEnabled);


            // As with the secondary button, a null value unboxes to false and leaves the primary
            // button disabled and unclickable.
            if (viewModelPrimaryEnabled != null) {
                // read viewModel.primaryEnabled.getValue()
                viewModelPrimaryEnabledGetValue = ViewDataBinding.safeUnbox(viewModelPrimaryEnabled.getValue());
            }
      }
    }
    // Each setter uses the same mask as its read above, so it only runs when the value it passes
    // was read in this pass.
    if ((dirtyFlags & 0x30008L) != 0) {

        // Unlike the other visibility bindings, which go through setVisibleOrGone, this container
        // goes through setVisibleOrInvisible.
        ViewBindings.setVisibleOrInvisible(this.containerLl, viewModelContainerVisibleGetValue);
    }
    if ((dirtyFlags & 0x38000L) != 0) {

        // Enabled and clickable follow the same value. The listener is attached again on each pass
        // of this mask, but it is the same primaryClickListener object every time.
        this.primaryBtn.setEnabled(viewModelPrimaryEnabledGetValue);
        this.primaryBtn.setOnClickListener(primaryClickListener);
        this.primaryBtn.setClickable(viewModelPrimaryEnabledGetValue);
    }
    if ((dirtyFlags & 0x34000L) != 0) {

        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged, so
        // re-running this on a view-model rebind costs no redundant update.
        TextViewBindingAdapter.setText(this.messageTv, viewModelMessageTextGetValue);
    }
    if ((dirtyFlags & 0x30100L) != 0) {

        this.iconIv.setImageResource(androidxDatabindingViewDataBindingSafeUnboxViewModelIconResGetValue);
    }
    if ((dirtyFlags & 0x30040L) != 0) {

        TextViewBindingAdapter.setText(this.originLabelTv, viewModelOriginLabelTextGetValue);
    }
    if ((dirtyFlags & 0x30010L) != 0) {

        TextViewBindingAdapter.setText(this.titleTv, viewModelTitleTextGetValue);
    }
    if ((dirtyFlags & 0x30400L) != 0) {

        // retryListener goes to the adapter together with the state, so a retry from the content
        // layout calls onRetryClick with key 1.
        ContentBindings.bindContentState(this.contentState, this.retryListener, viewModelContentStateGetValue);
    }
    if ((dirtyFlags & 0x30800L) != 0) {

        ViewBindings.setVisibleOrGone(this.routeLabelTv, viewModelRouteLabelVisibleAndroidxLifecycleLiveDataJavaLangBooleanGetValue);
    }
    if ((dirtyFlags & 0x30004L) != 0) {

        // routeInfoVisible is observed as a MutableLiveData in slot 2; only its value reaches this
        // setter.
        ViewBindings.setVisibleOrGone(this.routeInfoTv, viewModelRouteInfoVisibleGetValue);
    }
    if ((dirtyFlags & 0x30020L) != 0) {

        ViewBindings.setVisibleOrGone(this.startSlider, viewModelStartSliderVisibleGetValue);
    }
    if ((dirtyFlags & 0x30001L) != 0) {

        // The start slider passes TRUE for both trailing arguments. The end slider below passes
        // TRUE and null, so the two bindings differ only in the last argument.
        SliderBindings.bindSlider(this.startSlider, viewModelStartSliderTextGetValue, viewModelStartSlideListener, java.lang.Boolean.TRUE, java.lang.Boolean.TRUE);
    }
    if ((dirtyFlags & 0x30080L) != 0) {

        ViewBindings.setVisibleOrGone(this.endSlider, viewModelEndSliderVisibleAndroidxLifecycleLiveDataJavaLangBooleanGetValue);
    }
    if ((dirtyFlags & 0x30002L) != 0) {

        SliderBindings.bindSlider(this.endSlider, viewModelEndSliderTextGetValue, viewModelEndSlideListener, java.lang.Boolean.TRUE, (java.lang.Boolean) null);
    }
    if ((dirtyFlags & 0x30200L) != 0) {

        // Same order as the primary button: the enabled state, then the shared listener, then
        // clickable from the same value.
        this.secondaryBtn.setEnabled(viewModelSecondaryEnabledGetValue);
        this.secondaryBtn.setOnClickListener(secondaryClickListener);
        this.secondaryBtn.setClickable(viewModelSecondaryEnabledGetValue);
    }
    if ((dirtyFlags & 0x32000L) != 0) {

        // One routeVisible value shows or hides both the route container and the subtitle, so they
        // cannot be toggled separately through this binding.
        ViewBindings.setVisibleOrGone(this.routeContainer, viewModelRouteVisibleAndroidxLifecycleLiveDataJavaLangBooleanGetValue);
        ViewBindings.setVisibleOrGone(this.subtitleTv, viewModelRouteVisibleAndroidxLifecycleLiveDataJavaLangBooleanGetValue);
    }
    if ((dirtyFlags & 0x31000L) != 0) {

        TextViewBindingAdapter.setText(this.detailsTv, viewModelDetailsTextGetValue);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.startSliderText
      flag 1 (0x2L): viewModel.endSliderText
      flag 2 (0x4L): viewModel.routeInfoVisible
      flag 3 (0x8L): viewModel.containerVisible
      flag 4 (0x10L): viewModel.titleText
      flag 5 (0x20L): viewModel.startSliderVisible
      flag 6 (0x40L): viewModel.originLabelText
      flag 7 (0x80L): viewModel.endSliderVisible
      flag 8 (0x100L): viewModel.iconRes
      flag 9 (0x200L): viewModel.secondaryEnabled
      flag 10 (0x400L): viewModel.contentState
      flag 11 (0x800L): viewModel.routeLabelVisible
      flag 12 (0x1000L): viewModel.detailsText
      flag 13 (0x2000L): viewModel.routeVisible
      flag 14 (0x4000L): viewModel.messageText
      flag 15 (0x8000L): viewModel.primaryEnabled
      flag 16 (0x10000L): viewModel
      flag 17 (0x20000L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Only variable id 19 is handled, by passing the value to setViewModel. A value that is not a
    // DriverViewModel fails the cast, and any other id returns false.
    boolean variableSet = true;
    if (19 == variableId) {
      setViewModel((DriverViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
