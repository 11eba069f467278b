/*
 * Binds a SubjectViewModel to the quiz-availability screen through four LiveData values:
 * earn-up-to label, content state, category icon resource and availability. Each LiveData sits in
 * its own observation slot, 0 to 3. When one emits, onFieldChange sets its bit (1, 2, 4 or 8), and
 * executeBindings re-reads and rebinds only the views that depend on it. Bit 16 (new view model)
 * and bit 32 (full invalidation) refresh every group. The call-to-action view posts the subject's
 * first quiz id to quiz navigation, and the content-state layout's retry action calls retry on the
 * view model.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ImageBindings;
import app.ui.binding6.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.BindingClickListener;
import callback.RetryClickListener;
import education.subject.ui.SubjectViewModel;
import state.ContentState;

public class QuizAvailableBinding extends QuizContentBaseBinding implements
    BindingClickListener.ClickHandler, RetryClickListener.Listener {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // mapBindings places these ids in slots 6 to 8; tagged views fill slots 0 to 5.
    sViewsWithIds.put(R.id.recyclerView, 6);
    sViewsWithIds.put(R.id.backBtn, 7);
    sViewsWithIds.put(R.id.quizAvailableTv, 8);
  }

  public final ContentStateLayout contentState;

  public final View.OnClickListener backClickListener;

  public final ContentBindings.RetryAction contentStateListener;

  public long mDirtyFlags = -1L;

  public QuizAvailableBinding(DataBindingComponent boundComponent, View root) {
    this(boundComponent, root, ViewDataBinding.mapBindings(boundComponent, root, 9, null,
        sViewsWithIds));
  }

  private QuizAvailableBinding(DataBindingComponent boundComponent, View root, Object[] bindings) {
    // Four local fields, one per observed LiveData. Slot 0 is the content-state root, 1 the
    // separator, 2 the header, 3 the icon, 4 the title, 5 the call-to-action view, 6 the list, 7
    // the back button and 8 the availability text.
    super(boundComponent, root, 4, (ImageView) bindings[7], (ImageView) bindings[3]
            , (TextView) bindings[4], (ConstraintLayout) bindings[2]
            , (TextView) bindings[8], (RecyclerView) bindings[6]
            , (TextView) bindings[5], (View) bindings[1]);
    this.quizIcon.setTag(null);
    this.contentState = (ContentStateLayout) bindings[0];
    this.contentState.setTag(null);
    this.quizTitle.setTag(null);
    this.quizImageHeader.setTag(null);
    this.ctaView.setTag(null);
    this.separator.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Ids 2 and 1 identify these listeners; onClick and onRetryClick ignore the id since each has
    // one source.
    backClickListener = new BindingClickListener(this, 2);
    contentStateListener = new RetryClickListener(this, 1);
    // Sets the mask to 32, so the first pass binds every group and attaches the click listener.
    invalidateAll();
  }

  @Override
  public void setViewModel(SubjectViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 16 is in every per-field mask, so a new view model re-reads all four LiveData and
      // re-registers their observers.
      mDirtyFlags |= 16;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case maps an observation slot to its dirty bit. Returning true tells the base binding
    // to schedule a rebind, and any fieldId other than 0 is ignored.
    switch (localFieldId) {
      case 0: {
        // viewModel.earnUpToLabel
        MutableLiveData viewModelEarnUpToLabel = (MutableLiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 1L;
          }
          return true;
        }
        return false;
      }
      case 1: {
        // viewModel.state
        MutableLiveData viewModelState = (MutableLiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 2L;
          }
          return true;
        }
        return false;
      }
      case 2: {
        // viewModel.categoryIconRes
        MutableLiveData viewModelCategoryIconRes = (MutableLiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 4L;
          }
          return true;
        }
        return false;
      }
      case 3: {
        // viewModel.isAvailable
        MutableLiveData viewModelIsAvailable = (MutableLiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 8L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId, View view) {
    SubjectViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    // The value of getSubject() must be present and its quiz list non-empty, because first()
    // throws NoSuchElementException on an empty list.
    if (viewModelJavaLangObjectNull) {
      // navigate with the first entry of the current subject's list
      viewModel.getQuizNavigation().setValue(kotlin.collections.CollectionsKt.first(viewModel.getSubject().getValue().getQuizList()).getId());
    }
  }

  @Override
  public final void onRetryClick(int sourceId) {
    BaseViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      // viewModel.retry()
      viewModel.retry();
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // viewModel
    SubjectViewModel viewModel = this.viewModel;
    // viewModel.earnUpToLabel.getValue() != null
    boolean viewModelEarnUpToLabelGetValueJavaLangObjectNull = false;
    Boolean viewModelIsAvailableGetValue = null;
    String viewModelEarnUpToLabelGetValue;
    ContentState viewModelStateGetValue;
    Integer viewModelCategoryIconResGetValue;

    // 0x3f covers all six bits; with none set every value stays null and no view is touched.
    if ((dirtyFlags & 0x3fL) != 0) {
      // 0x31 is bits 1, 16 and 32: a label emission, a new view model or a full invalidation.
      if ((dirtyFlags & 0x31L) != 0) {
        LiveData viewModelEarnUpToLabel;
        if(viewModel != null) {
          // read viewModel.earnUpToLabel
          viewModelEarnUpToLabel = viewModel.getEarnUpToLabel();
        } else {
          viewModelEarnUpToLabel = null;
        }
        // Registering slot 0 replaces any earlier observer, so after a view model swap only the
        // new label is watched; a null LiveData just drops the old one.
        updateLiveDataRegistration(0, viewModelEarnUpToLabel);

        if(viewModelEarnUpToLabel != null) {
          // read viewModel.earnUpToLabel.getValue()
          viewModelEarnUpToLabelGetValue = (String) viewModelEarnUpToLabel.getValue();
        } else {
          viewModelEarnUpToLabelGetValue = null;
        }
        // This flag, not the label itself, drives the header's visibility.
        if (viewModelEarnUpToLabelGetValue != null) {
          viewModelEarnUpToLabelGetValueJavaLangObjectNull = true;
        }
      } else {
        viewModelEarnUpToLabelGetValue = null;
      }
      // 0x32, 0x34 and 0x38 repeat the pattern for state, icon and availability, each with bits 16
      // and 32.
      if ((dirtyFlags & 0x32L) != 0) {
            LiveData viewModelState;
            if(viewModel != null) {
              // read viewModel.state
              viewModelState = viewModel.getState();
            } else {
              viewModelState = null;
            }
            updateLiveDataRegistration(1, viewModelState);

            if(viewModelState != null) {
              // read viewModel.state.getValue()
              viewModelStateGetValue = (ContentState) viewModelState.getValue();
            } else {
              viewModelStateGetValue = null;
            }
      } else {
        viewModelStateGetValue = null;
      }
      if ((dirtyFlags & 0x34L) != 0) {
            LiveData viewModelCategoryIconRes;
            if(viewModel != null) {
              // read viewModel.categoryIconRes
              viewModelCategoryIconRes = viewModel.getCategoryIconRes();
            } else {
              viewModelCategoryIconRes = null;
            }
            updateLiveDataRegistration(2, viewModelCategoryIconRes);

            if(viewModelCategoryIconRes != null) {
              // read viewModel.categoryIconRes.getValue()
              viewModelCategoryIconResGetValue = (Integer) viewModelCategoryIconRes.getValue();
            } else {
              viewModelCategoryIconResGetValue = null;
            }
      } else {
        viewModelCategoryIconResGetValue = null;
      }
      if ((dirtyFlags & 0x38L) != 0) {
            LiveData viewModelIsAvailable;
            if(viewModel != null) {
              // read viewModel.isAvailable
              viewModelIsAvailable = viewModel.isAvailable();
            } else {
              viewModelIsAvailable = null;
            }
            updateLiveDataRegistration(3, viewModelIsAvailable);

            // No else here: the availability value keeps its initial null when the LiveData is
            // missing.
            if(viewModelIsAvailable != null) {
              // read viewModel.isAvailable.getValue()
              viewModelIsAvailableGetValue = (Boolean) viewModelIsAvailable.getValue();
            }
      }
    } else {
      viewModelIsAvailableGetValue = null;
      viewModelEarnUpToLabelGetValue = null;
      viewModelStateGetValue = null;
      viewModelCategoryIconResGetValue = null;
    }
    // Example: categoryIconRes emits, onFieldChange sets bit 4, the mask is 4, and only this icon
    // load runs.
    if ((dirtyFlags & 0x34L) != 0) {
      ImageBindings.loadImage(this.quizIcon, null, viewModelCategoryIconResGetValue, null, null,
              null, null, null, null);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      ContentBindings.bindContentState(this.contentState, contentStateListener, viewModelStateGetValue);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      TextViewBindingAdapter.setText(this.quizTitle, viewModelEarnUpToLabelGetValue);
      // A null label sets the text to null and passes false for the header.
      ViewBindings.setVisible(this.quizImageHeader, viewModelEarnUpToLabelGetValueJavaLangObjectNull);
    }
    // Bit 32 alone, so the listener is attached only on full invalidation, and onto ctaView rather
    // than backBtn.
    if ((dirtyFlags & 0x20L) != 0) {
      this.ctaView.setOnClickListener(backClickListener);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      // The Boolean is passed as is and may be null.
      ViewBindings.setVisible(this.separator, viewModelIsAvailableGetValue);
    }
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 32;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 19 is the id that setViewModel notifies; other ids return false.
        if (19 == variableId) {
            setViewModel((education.subject.ui.SubjectViewModel) variable);
            return true;
        }
        return false;
    }
}
