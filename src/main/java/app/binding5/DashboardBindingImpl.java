/*
 * Connects the dashboard's six tappable panels to one-shot events on the education view model. The
 * constructor resolves 34 views by tag or id and hands them to the base class. It then builds six
 * click listeners that carry distinct source ids back into onClick, and schedules a full rebind.
 * executeBindings attaches those listeners only on that full rebind. onClick reads the current
 * view model at tap time, so a later model swap needs no listener changes.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.listeners.BindingClickListener;
import kotlin.Unit;
import app.lansadex.EducationViewModel;
import tech.prirelix.global.R;

public class DashboardBindingImpl extends DashboardBinding implements BindingClickListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 0 to 6 hold views found by binding tags: the root, two unnamed panels and four cards.
   * The ids listed here fill slots 7 through 33, which is why mapBindings is asked for 34 slots.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.appBar, 7);
    VIEW_IDS.put(com.ixrerex.nfc.R.id.toolbar, 8);
    VIEW_IDS.put(R.id.titleTv, 9);
    VIEW_IDS.put(R.id.upperPanelLl, 10);
    VIEW_IDS.put(R.id.thropiesIv, 11);
    VIEW_IDS.put(R.id.thropiesTv, 12);
    VIEW_IDS.put(R.id.thropiesComingSoonTv, 13);
    VIEW_IDS.put(R.id.leaderboardIv, 14);
    VIEW_IDS.put(R.id.leaderboardTv, 15);
    VIEW_IDS.put(R.id.leaderboardComingSoonTv, 16);
    VIEW_IDS.put(R.id.dividerV, 17);
    VIEW_IDS.put(R.id.educationTitleTv, 18);
    VIEW_IDS.put(R.id.subjectsIv, 19);
    VIEW_IDS.put(R.id.subjectsTv, 20);
    VIEW_IDS.put(R.id.subjectsDescriptionTv, 21);
    VIEW_IDS.put(R.id.newsIv, 22);
    VIEW_IDS.put(R.id.newsTv, 23);
    VIEW_IDS.put(R.id.newsComingSoonTv, 24);
    VIEW_IDS.put(R.id.newsDescriptionTv, 25);
    VIEW_IDS.put(R.id.trainingTitleTv, 26);
    VIEW_IDS.put(R.id.quizzesIv, 27);
    VIEW_IDS.put(R.id.quizzesTv, 28);
    VIEW_IDS.put(R.id.quizzesDescriptionTv, 29);
    VIEW_IDS.put(R.id.challengesIv, 30);
    VIEW_IDS.put(R.id.challengesTv, 31);
    VIEW_IDS.put(R.id.challengesComingSoonTv, 32);
    VIEW_IDS.put(R.id.challengesDescriptionTv, 33);
  }

  /**
   * Bit 0x1 marks a new view model and bit 0x2 a full invalidate. The starting value of -1 keeps
   * bindings pending until the constructor's invalidateAll narrows it to 0x2.
   */
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
  /**
   * mboundView1 and mboundView2 are panels without a public field. They receive the leaderboard
   * and trophies click listeners.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
  // click callbacks
  @Nullable
  public final android.view.View.OnClickListener mCallback5;
  @Nullable
  public final android.view.View.OnClickListener mCallback2;
  @Nullable
  public final android.view.View.OnClickListener mCallback6;
  @Nullable
  public final android.view.View.OnClickListener mCallback4;
  @Nullable
  public final android.view.View.OnClickListener mCallback3;
  /**
   * The number in each callback's name matches the source id it is built with and the onClick case
   * it triggers. It does not follow the order of the views.
   */
  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  public DashboardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, VIEW_IDS));
  }

  private DashboardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // The argument order must match the DashboardBinding constructor exactly. Each cast reads the
    // slot holding that view, so a wrong index throws ClassCastException or binds the wrong view.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[33]
        , (android.widget.ImageView) bindings[30]
        , (android.widget.TextView) bindings[31]
        , (android.view.View) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[16]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[29]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[21]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (androidx.appcompat.widget.Toolbar) bindings[8]
        , (android.widget.TextView) bindings[26]
        , (android.widget.LinearLayout) bindings[10]
        );
    // Clears the binding tags that mapBindings used to locate these views.
    this.challengesCard.setTag(null);
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.newsCard.setTag(null);
    this.quizzesCard.setTag(null);
    this.subjectsCard.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    root.setTag(R.id.dataBinding, this);
    // Listeners are created once and reused. Source ids 1 to 6 lead in onClick to leaderboard,
    // trophies, subjects, news, challenges and quizzes.
    this.mCallback5 = new app.binding.listeners.BindingClickListener(this, 5);
    this.mCallback2 = new app.binding.listeners.BindingClickListener(this, 2);
    this.mCallback6 = new app.binding.listeners.BindingClickListener(this, 6);
    this.mCallback4 = new app.binding.listeners.BindingClickListener(this, 4);
    this.mCallback3 = new app.binding.listeners.BindingClickListener(this, 3);
    this.mCallback1 = new app.binding.listeners.BindingClickListener(this, 1);
    // Runs last, so the first executeBindings sees flag 0x2 and attaches every listener built
    // above.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no field change can dirty this binding.
    switch (localFieldId) {
    default:
      return false;
    }
  }

  @Override
  public void setViewModel(@Nullable EducationViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Only bit 0x1 is set, and executeBindings acts only on 0x2, so a new model changes no view.
      // Clicks simply read the new mViewModel.
      mDirtyFlags |= 0x1L;
    }
    // Uses the same id that setVariable accepts.
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // With no model set, every tap is ignored. Example: tapping challengesCard, whose listener
    // carries id 5, pushes Unit into getChallengesEvent(). An unmatched id falls through the
    // switch and does nothing.
    switch(sourceId) {
      case 5: {
        // localize variables for thread safety
        @Nullable final EducationViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.getChallengesEvent().setValue(Unit.INSTANCE);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        @Nullable final EducationViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.getTrophiesEvent().setValue(Unit.INSTANCE);
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        @Nullable final EducationViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.getQuizzesEvent().setValue(Unit.INSTANCE);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        @Nullable final EducationViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.getNewsEvent().setValue(Unit.INSTANCE);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        @Nullable final EducationViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.getSubjectListEvent().setValue(Unit.INSTANCE);
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        @Nullable final EducationViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.getLeaderboardEvent().setValue(Unit.INSTANCE);
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    // Flags are copied and zeroed under the lock first. A change arriving mid-pass therefore sets
    // fresh bits and requests another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full invalidate reattaches listeners. A model change alone (0x1) skips this block,
    // because the listeners already consult mViewModel at click time.
    if ((dirtyFlags & 0x2L) != 0) {
      this.challengesCard.setOnClickListener(mCallback5);
      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
      this.newsCard.setOnClickListener(mCallback4);
      this.quizzesCard.setOnClickListener(mCallback6);
      this.subjectsCard.setOnClickListener(mCallback3);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 19 is accepted, and other ids return false. A value of the wrong type throws
        // ClassCastException.
        if (19 == variableId) {
            setViewModel((app.lansadex.EducationViewModel) variable);
            return true;
        }
        return false;
    }
}
