/*
 * Connects a detail screen's views to eleven observed LiveData slots and four listeners using data
 * binding's dirty-flag scheme. The constructor maps the inflated tree into 18 view slots, hands
 * most of them to FragmentDetailBinding, clears their tags, tags the root with this binding,
 * creates the listeners and calls invalidateAll. onFieldChange marks a changed slot by setting one
 * bit, from 0x1 for slot 0 to 0x400 for slot 10, while invalidateAll sets 0x1000. executeBindings
 * takes and clears the flags under the object lock and touches only views whose masks overlap the
 * taken bits. mDirtyFlags, guarded by synchronized(this), is what links the change handlers to the
 * binding pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrerex.nfc.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding6.ViewBindings;
import callback.ActionListener;
import callback.ClickCallback;
import tech.prirelix.global.presentation.ui.progress.LottieProgressBar;
import tech.prirelix.global.presentation.ui.widget.ErrorContainerView;

public class ActivityAddressBinding extends FragmentDetailBinding implements ClickCallback.Listener, ActionListener.RetryHandler {
  /**
   * mapBindings places the view carrying each key id into the slot given as its value, so these
   * four views land in slots 14 to 17 of the bindings array the constructor reads.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The toolbar id is taken from com.ixrerex.nfc.R, while the other ids come from the app's R.
    sViewsWithIds.put(R.id.toolbar, 14);
    sViewsWithIds.put(tech.prirelix.global.R.id.nestedScrollView, 15);
    sViewsWithIds.put(tech.prirelix.global.R.id.descriptionTv, 16);
    sViewsWithIds.put(tech.prirelix.global.R.id.addressFL, 17);
  }

  /**
   * The all-ones start value is replaced by 0x1000 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public final ConstraintLayout contentContainer;

  public final LottieProgressBar progressBar;

  public final ErrorContainerView errorView;

  /**
   * Created with source id 3, and executeBindings attaches it to retryBtn. In the same way
   * shareClickListener goes on footerTv and backClickListener on iconIv.
   */
  public final View.OnClickListener editClickListener;

  public final View dividerView;

  public final View.OnClickListener shareClickListener;

  /**
   * Passed to errorView as its retry callback; it is an ActionListener built with source id 4.
   */
  public final kotlin.jvm.functions.Function0 retryListener;

  public final View.OnClickListener backClickListener;

  public ActivityAddressBinding(DataBindingComponent bindingComponent, View root) {
    // Slot count 18 covers indices 0 to 17. Slot 0 holds the root CoordinatorLayout, and the rest
    // come from layout tags or from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  private ActivityAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parameter order of FragmentDetailBinding's constructor, so a wrong
    // index here binds a view to the wrong field or throws ClassCastException. The 11 is the
    // number of LiveData slots that onFieldChange accepts, 0 to 10.
    super(bindingComponent, root, 11, (LinearLayout) bindings[17], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[16], (ImageView) bindings[8], (FrameLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (NestedScrollView) bindings[15], (Button) bindings[11], (TextView) bindings[6], (TextView) bindings[10], (Toolbar) bindings[14]);
    // The tags that mapBindings used to find these views are cleared once the views are held in
    // fields.
    this.subtitleTv.setTag(null);
    this.titleTv.setTag(null);
    this.footerTv.setTag(null);
    this.iconIv.setTag(null);
    this.addressLayout.setTag(null);
    this.phoneTv.setTag(null);
    this.emailTv.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.contentContainer = (ConstraintLayout) bindings[1];
    this.contentContainer.setTag(null);
    this.progressBar = (LottieProgressBar) bindings[12];
    this.progressBar.setTag(null);
    this.errorView = (ErrorContainerView) bindings[13];
    this.errorView.setTag(null);
    this.dividerView = (View) bindings[9];
    this.dividerView.setTag(null);
    this.retryBtn.setTag(null);
    this.descriptionTv.setTag(null);
    // Storing the binding under the dataBinding tag lets the root view be mapped back to this
    // instance.
    root.setTag(tech.prirelix.global.R.id.dataBinding, this);
    // The listeners are final fields, so they must be built here, before invalidateAll requests
    // the first pass that attaches them.
    this.editClickListener = new ClickCallback(this, 3);
    this.shareClickListener = new ClickCallback(this, 2);
    this.retryListener = new ActionListener(this, 4);
    this.backClickListener = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing the flags inside the lock means a change reported during this pass sets
    // fresh bits and schedules another pass rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each of these locals is written to a view only under the same mask that assigns it, so an
    // unassigned default is never applied.
    int descriptionTextColor = 0;
    int titleTextColor = 0;
    int subtitleTextColor = 0;
    boolean retryEnabled = false;
    int phoneTextColor = 0;
    // No observed source is bound, so each value falls back to its default.
    if ((dirtyFlags & 0x1fffL) != 0) {
      // Each mask is one slot bit plus 0x800 and 0x1000, so the 0x1000 set by invalidateAll runs
      // every branch. For example, slot 9 changing sets 0x200, which matches 0x1a00 but not
      // 0x1c00. Only the phone color is recomputed, and phoneTv's text is left as it was.
      if ((dirtyFlags & 0x1801L) != 0) {
        // Passing null leaves slot 0 with no LiveData registered. safeUnbox turns the null Integer
        // into 0, the color later given to descriptionTv.
        updateLiveDataRegistration(0, null);
        descriptionTextColor = ViewDataBinding.safeUnbox((Integer) null);
      }
      if ((dirtyFlags & 0x1802L) != 0) {
        updateLiveDataRegistration(1, null);
        titleTextColor = ViewDataBinding.safeUnbox((Integer) null);
      }
      if ((dirtyFlags & 0x1804L) != 0) {
        updateLiveDataRegistration(2, null);
        subtitleTextColor = ViewDataBinding.safeUnbox((Integer) null);
      }
      if ((dirtyFlags & 0x1808L) != 0) {
        updateLiveDataRegistration(3, null);
      }
      if ((dirtyFlags & 0x1810L) != 0) {
        updateLiveDataRegistration(4, null);
      }
      if ((dirtyFlags & 0x1820L) != 0) {
        updateLiveDataRegistration(5, null);
      }
      if ((dirtyFlags & 0x1840L) != 0) {
        updateLiveDataRegistration(6, null);
      }
      if ((dirtyFlags & 0x1880L) != 0) {
        updateLiveDataRegistration(7, null);
        retryEnabled = ViewDataBinding.safeUnbox((Boolean) null);
      }
      if ((dirtyFlags & 0x1900L) != 0) {
        updateLiveDataRegistration(8, null);
      }
      if ((dirtyFlags & 0x1a00L) != 0) {
        updateLiveDataRegistration(9, null);
        phoneTextColor = ViewDataBinding.safeUnbox((Integer) null);
      }
      if ((dirtyFlags & 0x1c00L) != 0) {
        updateLiveDataRegistration(10, null);
      }
    }
    // Views are written in a second phase that uses the same masks, so a view changes only when
    // its slot bit, 0x800 or 0x1000 is in the taken flags.
    if ((dirtyFlags & 0x1810L) != 0) {
      TextViewBindingAdapter.setText(this.titleTv, null);
    }
    if ((dirtyFlags & 0x1802L) != 0) {
      this.titleTv.setTextColor(titleTextColor);
    }
    if ((dirtyFlags & 0x1804L) != 0) {
      this.subtitleTv.setTextColor(subtitleTextColor);
    }
    // The listeners do not depend on any slot, so they are attached only on a full invalidation,
    // not on each slot change.
    if ((dirtyFlags & 0x1000L) != 0) {
      this.iconIv.setOnClickListener(this.backClickListener);
      this.errorView.setRetryListener(this.retryListener);
      this.retryBtn.setOnClickListener(this.editClickListener);
      this.footerTv.setOnClickListener(this.shareClickListener);
    }
    if ((dirtyFlags & 0x1808L) != 0) {
      ViewBindings.setVisibleOrGone(this.addressLayout, null);
      ViewBindings.setVisibleOrGone(this.dividerView, null);
    }
    if ((dirtyFlags & 0x1c00L) != 0) {
      TextViewBindingAdapter.setText(this.phoneTv, null);
    }
    if ((dirtyFlags & 0x1a00L) != 0) {
      this.phoneTv.setTextColor(phoneTextColor);
    }
    if ((dirtyFlags & 0x1820L) != 0) {
      // Slot 5 drives both the visibility and the text of emailTv.
      ViewBindings.setVisibleOrGone(this.emailTv, false);
      TextViewBindingAdapter.setText(this.emailTv, null);
    }
    if ((dirtyFlags & 0x1840L) != 0) {
      // Slot 6 drives the visibility of both contentContainer and progressBar, so one change
      // updates them together.
      ViewBindings.setVisibleOrGone(this.contentContainer, false);
      ViewBindings.setVisibleOrGone(this.progressBar, false);
    }
    if ((dirtyFlags & 0x1880L) != 0) {
      this.retryBtn.setEnabled(retryEnabled);
    }
    if ((dirtyFlags & 0x1900L) != 0) {
      TextViewBindingAdapter.setText(this.descriptionTv, null);
    }
    if ((dirtyFlags & 0x1801L) != 0) {
      this.descriptionTv.setTextColor(descriptionTextColor);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing drops any pending slot bits. That is harmless because 0x1000
      // is part of every mask in executeBindings.
      mDirtyFlags = 0x1000L;
    }
    // requestRebind schedules executeBindings rather than running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot index used in updateLiveDataRegistration. A true result means a bit
    // was set and a rebind is needed; unknown ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeDescriptionColor((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1 :
        return onChangeTitleColor((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 2 :
        return onChangeSubtitleColor((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 3 :
        return onChangeAddressVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 4 :
        return onChangeTitleText((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 5 :
        return onChangeEmail((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 6 :
        return onChangeContentVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 7 :
        return onChangeRetryEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 8 :
        return onChangeDescriptionText((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 9 :
        return onChangePhoneColor((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 10 :
        return onChangePhoneText((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }

  /**
   * Only fieldId 0, the id for a change of the whole value, marks the slot dirty; any other id
   * returns false and leaves the flags alone. The ten handlers below follow the same pattern, each
   * with its own bit.
   */
  private boolean onChangeDescriptionColor(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    switch (fieldId) {
      case 0:
      {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeTitleColor(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    switch (fieldId) {
      case 0:
      {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeSubtitleColor(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    switch (fieldId) {
      case 0:
      {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeAddressVisible(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    switch (fieldId) {
      case 0:
      {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeTitleText(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    switch (fieldId) {
      case 0:
      {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeEmail(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    switch (fieldId) {
      case 0:
      {
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeContentVisible(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    switch (fieldId) {
      case 0:
      {
        synchronized(this) {
          mDirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeRetryEnabled(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    switch (fieldId) {
      case 0:
      {
        synchronized(this) {
          mDirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangeDescriptionText(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    switch (fieldId) {
      case 0:
      {
        synchronized(this) {
          mDirtyFlags |= 0x100L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangePhoneColor(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    switch (fieldId) {
      case 0:
      {
        synchronized(this) {
          mDirtyFlags |= 0x200L;
        }
        return true;
      }
    }
    return false;
  }

  private boolean onChangePhoneText(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
    switch (fieldId) {
      case 0:
      {
        synchronized(this) {
          mDirtyFlags |= 0x400L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {}

  @Override
  public final void onRetry(int sourceId) {}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        return false;
    }
}
