/*
 * Binds a ValriRaViewModel to the slide-menu sheet through seven dirty bits. Five of the bits
 * belong to observed LiveData fields, one to a new view model and one to a full rebind.
 * onFieldChange marks a field's bit whenever its LiveData changes. setViewModel and invalidateAll
 * mark the view-model and full-rebind bits. executeBindings takes the flags under the lock,
 * re-registers and reads only the LiveData whose masks match, and then updates texts, visibility,
 * the avatar and, on a full rebind, the click listeners. Every click goes through onClick, which
 * routes by the source id given to each ClickCallback and reads mViewModel when the tap happens.
 */
package app.ui.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.analytics.screen.SheetAction;
import app.valrira.ValriRaViewModel;
import app.presentation.error.ErrorListener;
import app.ui.binding6.ImageBindings;
import app.ui.binding6.ViewBindings;
import app.ui.resources.ResourceDrawables;
import callback.ClickCallback;
import kotlin.Unit;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.feature.main.me.section.widget.ValriRaItem;

/**
 * Binds ValriRaViewModel to the slide-menu sheet. Five LiveData values drive name, phone, avatar
 * and visibility, and eight click targets send view-model events.
 */
public class MeSectionSlideMenuBottomSheetBindingImpl extends MeSectionSlideMenuBottomSheetBinding implements ClickCallback.Listener {

  /**
   * mapBindings stores the view with each of these ids at the given slot, 12 through 19. Slots 0
   * through 11 hold the tagged views that the constructor casts one by one.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.bottomSheetDim, 12);
    sViewsWithIds.put(R.id.valriRaRootLl, 13);
    sViewsWithIds.put(R.id.valriRaMinimizeV, 14);
    sViewsWithIds.put(R.id.valriRaSv, 15);
    sViewsWithIds.put(R.id.itemIconIv, 16);
    sViewsWithIds.put(R.id.itemTitleTv, 17);
    sViewsWithIds.put(R.id.itemDescriptionTv, 18);
    sViewsWithIds.put(R.id.itemArrowImg, 19);
  }

  /**
   * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark changes in avatarUri, loadingState, phone, name and
   * isVerified. 0x20 marks a new view model and 0x40 a full rebind. Every mask in executeBindings() includes
   * 0x60; for example, 0x61 = 0x40 | 0x20 | 0x1 for the avatar.
   */
  public long mDirtyFlags = -1L;
  @NonNull public final ValriRaItem firstItem;
  @NonNull public final ValriRaItem secondItem;
  @NonNull public final TextView titleView;
  @NonNull public final TextView descriptionView;
  @NonNull public final ConstraintLayout itemLayout;
  @NonNull public final ValriRaItem thirdItem;
  @NonNull public final ValriRaItem fourthItem;
  @NonNull public final ValriRaItem fifthItem;
  public final View.OnClickListener mCallback19;
  public final View.OnClickListener mCallback17;
  public final View.OnClickListener mCallback15;
  public final View.OnClickListener mCallback18;
  public final View.OnClickListener mCallback16;
  public final View.OnClickListener mCallback14;
  public final View.OnClickListener mCallback12;
  public final View.OnClickListener mCallback13;

  public MeSectionSlideMenuBottomSheetBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array needs 20 slots because the highest index used, itemArrowImg, is 19.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }

  private MeSectionSlideMenuBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 5 reserves one observer slot for each LiveData registered with ids 0
    // to 4 in executeBindings.
    super(bindingComponent, root, 5, (View) bindings[12], (ImageView) bindings[4],
        (ImageView) bindings[19], (TextView) bindings[18], (ImageView) bindings[16],
        (TextView) bindings[17], (ImageView) bindings[5], (ImageView) bindings[1],
        (View) bindings[14], (LinearLayout) bindings[13], (NestedScrollView) bindings[15]);
    this.firstIcon.setTag(null);
    this.secondIcon.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.firstItem = (ValriRaItem) bindings[10];
    this.firstItem.setTag(null);
    this.secondItem = (ValriRaItem) bindings[11];
    this.secondItem.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.descriptionView = (TextView) bindings[3];
    this.descriptionView.setTag(null);
    this.itemLayout = (ConstraintLayout) bindings[6];
    this.itemLayout.setTag(null);
    this.thirdItem = (ValriRaItem) bindings[7];
    this.thirdItem.setTag(null);
    this.fourthItem = (ValriRaItem) bindings[8];
    this.fourthItem.setTag(null);
    this.fifthItem = (ValriRaItem) bindings[9];
    this.fifthItem.setTag(null);
    this.thirdIcon.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The field names do not match the ids, and onClick switches only on the id. For example,
    // mCallback19 carries id 2, is attached to secondIcon, and fires showPrivacyEvent.
    this.mCallback19 = new ClickCallback(this, 2);
    this.mCallback17 = new ClickCallback(this, 8);
    this.mCallback15 = new ClickCallback(this, 4);
    this.mCallback18 = new ClickCallback(this, 5);
    this.mCallback16 = new ClickCallback(this, 3);
    this.mCallback14 = new ClickCallback(this, 1);
    this.mCallback12 = new ClickCallback(this, 7);
    this.mCallback13 = new ClickCallback(this, 6);
    // This replaces the initial -1 with 0x40, so the first pass reads all five LiveData values and
    // attaches all eight listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x40 is set. Because every mask in executeBindings() contains it, one pass reads all five
        // LiveData values and sets all eight listeners.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void setViewModel(@Nullable ValriRaViewModel viewModel) {
    // The field is assigned before the bit is set, so any pass that sees 0x20 also sees the new
    // view model.
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x20 makes executeBindings() re-read and re-register all five LiveData fields from the new view model.
      // The listeners are left alone.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }

  // Each observed LiveData marks its own dirty bit when any of its fields changes.
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId must match the first argument given to updateLiveDataRegistration in executeBindings(). Any
    // other id is ignored.
    switch (localFieldId) {
      case 0 :
        // Each case casts the object to MutableLiveData; the id must stay in step with the
        // registration id used in executeBindings.
        return onChangeViewModelAvatarUri((MutableLiveData) object, fieldId);
      case 1 :
        return onChangeViewModelLoadingState((MutableLiveData) object, fieldId);
      case 2 :
        return onChangeViewModelPhone((MutableLiveData) object, fieldId);
      case 3 :
        return onChangeViewModelName((MutableLiveData) object, fieldId);
      case 4 :
        return onChangeViewModelIsVerified((MutableLiveData) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 counts. It sets 0x1 and returns true, and true makes the base class schedule a
   * rebind; any other id changes nothing and returns false.
   */
  private boolean onChangeViewModelAvatarUri(MutableLiveData ViewModelAvatarUri, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Bit 0x2 is picked up by the 0x62 mask, which re-reads loadingState and toggles the title,
   * description and thirdIcon visibility.
   */
  private boolean onChangeViewModelLoadingState(MutableLiveData ViewModelLoadingState, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Bit 0x4 is picked up by the 0x64 mask, which re-reads phone and rewrites only descriptionView.
   */
  private boolean onChangeViewModelPhone(MutableLiveData ViewModelPhone, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Bit 0x8 is picked up by the 0x68 mask, which re-reads name and rewrites only titleView.
   */
  private boolean onChangeViewModelName(MutableLiveData ViewModelName, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Bit 0x10 is picked up by the 0x70 mask, which re-reads isVerified and toggles itemLayout,
   * thirdItem and fifthItem.
   */
  private boolean onChangeViewModelIsVerified(MutableLiveData ViewModelIsVerified, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking and zeroing the flags under the lock keeps any change that arrives during this pass;
    // it sets a fresh bit for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The view model is read once, so the whole pass uses the same instance even if setViewModel
    // runs meanwhile.
    ValriRaViewModel viewModel = mViewModel;
    LiveData viewModelAvatarUri = null;
    Uri viewModelAvatarUriGetValue = null;
    LiveData viewModelLoadingState = null;
    ContentState viewModelLoadingStateGetValue = null;
    boolean viewModelLoadingStateIsValid = false;
    LiveData viewModelPhone = null;
    String viewModelPhoneGetValue = null;
    LiveData viewModelName = null;
    String viewModelNameGetValue = null;
    LiveData viewModelIsVerified = null;
    Boolean viewModelIsVerifiedGetValue = null;
    boolean viewModelIsNotVerified = false;

    // 0x7f covers all seven bits, so this section runs whenever anything is pending, and each
    // inner mask limits which LiveData gets re-read.
    if ((dirtyFlags & 0x7fL) != 0) {

        // For example, an avatarUri change sets only 0x1, and 0x1 & 0x61 is nonzero. So this block
        // and the avatar load at the end run, while name, phone and visibility stay as they were.
        if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                  // read viewModel.avatarUri
                  viewModelAvatarUri = viewModel.getAvatarUri();
                }
                // The registration runs even when the view model is null; a null LiveData then
                // drops the earlier observer instead of leaving it attached.
                updateLiveDataRegistration(0, viewModelAvatarUri);

                if (viewModelAvatarUri != null) {
                  // read viewModel.avatarUri.getValue()
                  viewModelAvatarUriGetValue = (Uri) viewModelAvatarUri.getValue();
                }
        }

        if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                  // read viewModel.loadingState
                  viewModelLoadingState = viewModel.getLoadingState();
                }
                updateLiveDataRegistration(1, viewModelLoadingState);

                if (viewModelLoadingState != null) {
                  // read viewModel.loadingState.getValue()
                  viewModelLoadingStateGetValue = (ContentState) viewModelLoadingState.getValue();
                }

                // isValid keeps its default of false when either the LiveData or its value is
                // null, so the three loading-gated views receive false until a state arrives.
                if (viewModelLoadingStateGetValue != null) {
                  // read viewModel.loadingState.getValue().isValid()
                  viewModelLoadingStateIsValid = viewModelLoadingStateGetValue.isValid();
                }
        }

        if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                  // read viewModel.phone
                  viewModelPhone = viewModel.getPhone();
                }
                updateLiveDataRegistration(2, viewModelPhone);

                if (viewModelPhone != null) {
                  // read viewModel.phone.getValue()
                  viewModelPhoneGetValue = (String) viewModelPhone.getValue();
                }
        }

        if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                  // read viewModel.name
                  viewModelName = viewModel.getName();
                }
                updateLiveDataRegistration(3, viewModelName);

                if (viewModelName != null) {
                  // read viewModel.name.getValue()
                  viewModelNameGetValue = (String) viewModelName.getValue();
                }
        }

        if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                  // read viewModel.isVerified
                  viewModelIsVerified = viewModel.isVerified();
                }
                updateLiveDataRegistration(4, viewModelIsVerified);

                if (viewModelIsVerified != null) {
                  // read viewModel.isVerified.getValue()
                  viewModelIsVerifiedGetValue = (Boolean) viewModelIsVerified.getValue();
                }

                // read !safeUnbox(viewModel.isVerified.getValue())
                viewModelIsNotVerified = !safeUnbox(viewModelIsVerifiedGetValue);
        }
    }
    // Listeners are attached only on a full rebind, since onClick fetches mViewModel itself;
    // swapping view models needs no new listeners.
    if ((dirtyFlags & 0x40L) != 0) {
      this.firstIcon.setOnClickListener(mCallback14);
      this.secondIcon.setOnClickListener(mCallback19);
      this.firstItem.setOnClickListener(mCallback12);
      this.secondItem.setOnClickListener(mCallback17);
      this.itemLayout.setOnClickListener(mCallback16);
      this.thirdItem.setOnClickListener(mCallback15);
      this.fourthItem.setOnClickListener(mCallback18);
      this.fifthItem.setOnClickListener(mCallback13);
    }
    // This runs before the text updates, but the two groups touch separate properties, so a single
    // pass can both change visibility and rewrite text.
    if ((dirtyFlags & 0x62L) != 0) {
      ViewBindings.setVisibleOrGone(this.titleView, viewModelLoadingStateIsValid);
      ViewBindings.setVisibleOrGone(this.descriptionView, viewModelLoadingStateIsValid);
      ViewBindings.setVisibleOrGone(this.thirdIcon, viewModelLoadingStateIsValid);
    }
    // The name goes into titleView and, below, the phone into descriptionView; both views are also
    // gated by the loading state above.
    if ((dirtyFlags & 0x68L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, viewModelNameGetValue);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      TextViewBindingAdapter.setText(this.descriptionView, viewModelPhoneGetValue);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      ViewBindings.setVisibleOrGone(this.itemLayout, viewModelIsNotVerified);
      // itemLayout gets the negated primitive value, while thirdItem and fifthItem get the boxed
      // value as read from the LiveData.
      ViewBindings.setVisibleOrGone(this.thirdItem, viewModelIsVerifiedGetValue);
      ViewBindings.setVisibleOrGone(this.fifthItem, viewModelIsVerifiedGetValue);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      ImageView thirdIcon = this.thirdIcon;
      // The placeholder is resolved from thirdIcon's context on every avatar pass; with no view
      // model or no avatar value, the Uri argument is null.
      ImageBindings.loadImage(thirdIcon, viewModelAvatarUriGetValue, null, null,
          ResourceDrawables.getDrawable(thirdIcon.getContext(), R.drawable.placeholder_user_sf_v),
          null, Boolean.TRUE, null, null);
    }
  }

  @Override
  public final void onClick(int sourceId , View callbackArg_0) {
    // The view model is read at tap time. When it is null, every case falls through to break and
    // nothing is sent.
    ValriRaViewModel viewModel = mViewModel;

    switch(sourceId) {
      // Id 2 comes from secondIcon. setValue is the main-thread form of posting to LiveData, and
      // click callbacks already run on that thread.
      case 2: {
        // if viewModel != null
        if (viewModel != null) {
            // call viewModel.showPrivacyEvent.setValue(Unit.INSTANCE)
            viewModel.getShowPrivacyEvent().setValue(Unit.INSTANCE);
        }
        break;
      }
      // Id 8 comes from secondItem.
      case 8: {
        // if viewModel != null
        if (viewModel != null) {
            // call viewModel.showEditEvent.setValue(Unit.INSTANCE)
            viewModel.getShowEditEvent().setValue(Unit.INSTANCE);
        }
        break;
      }
      // Id 4 comes from thirdItem, which is shown only when the verified value is set.
      case 4: {
        // if viewModel != null
        if (viewModel != null) {
            // call viewModel.showAvatarEvent.setValue(Unit.INSTANCE)
            viewModel.getShowAvatarEvent().setValue(Unit.INSTANCE);
        }
        break;
      }
      // Id 5 comes from fourthItem, whose visibility this binding never changes.
      case 5: {
        // if viewModel != null
        if (viewModel != null) {
            // call viewModel.showSettingsEvent.setValue(Unit.INSTANCE)
            viewModel.getShowSettingsEvent().setValue(Unit.INSTANCE);
        }
        break;
      }
      // Id 1 comes from firstIcon.
      case 1: {
        // if viewModel != null
        if (viewModel != null) {
            // call viewModel.showPhoneEvent.setValue(Unit.INSTANCE)
            viewModel.getShowPhoneEvent().setValue(Unit.INSTANCE);
        }
        break;
      }
      // Id 7 comes from firstItem.
      case 7: {
        // if viewModel != null
        if (viewModel != null) {
            // call viewModel.showNotificationsEvent.setValue(Unit.INSTANCE)
            viewModel.getShowNotificationsEvent().setValue(Unit.INSTANCE);
        }
        break;
      }
      // Id 6 comes from fifthItem. It is the only case that also records an analytics action,
      // after the help event has been posted.
      case 6: {
        // if viewModel != null
        if (viewModel != null) {
            // call viewModel.showHelpEvent.setValue(Unit.INSTANCE)
            viewModel.getShowHelpEvent().setValue(Unit.INSTANCE);
            // call viewModel.config.trackEvent(SheetAction.Open.INSTANCE)
            viewModel.getConfig().trackEvent(SheetAction.Open.INSTANCE);
        }
        break;
      }
      // itemLayout is shown only when not verified. Instead of sending an event, it launches
      // the onboarding job through the view model.
      case 3: {
        // if viewModel != null
        if (viewModel != null) {
            // the view model launches the onboarding job in its own scope
            viewModel.onContinueOnboarding();
        }
        break;
      }
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof ValriRaViewModel) {
            // variableId is ignored, so any id carrying a ValriRaViewModel is accepted; null and
            // other types return false and leave the current view model bound.
            setViewModel((ValriRaViewModel) variable);
            return true;
        }
        return false;
    }
}
