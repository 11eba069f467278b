/*
 * Binds a CardStackViewModel to the quizzes screen through two LiveData values, content state and
 * selected category. With no category selected, setVisible gets true for the list view and false
 * for the image view. Once a category is selected, these flags flip and its name goes into the
 * count view. Click listeners on the image and count views both clear the selection and reload,
 * and the content-state layout's retry action calls retry. executeBindings drains mDirtyFlags
 * under the lock and rebinds only the groups whose mask bits are set.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrerex.nfc.R;

import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ViewBindings;
import app.education.Category;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.BindingClickListener;
import callback.RetryClickListener;
import education.quiz.list.CardStackViewModel;
import state.ContentState;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

/**
 * Data-binding class for the quizzes screen. Dirty bits: 1 is viewModel.getContentState(), 2 is
 * viewModel.getSelectedCategory(), 4 is a new view model, and 8 is a full invalidation. Each view group
 * rebinds only when one of its bits is set.
 */
public class QuizzesFragmentBinding extends ListBindingBase implements BindingClickListener.ClickHandler,
    RetryClickListener.Listener {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These views fill slots 5 to 9 of mapBindings; tagged views fill slots 0 to 4.
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(tech.prirelix.global.R.id.searchTextInputLayout, 6);
    sViewsWithIds.put(tech.prirelix.global.R.id.searchTextInputEditText, 7);
    sViewsWithIds.put(tech.prirelix.global.R.id.barrier, 8);
    sViewsWithIds.put(tech.prirelix.global.R.id.quizzesRV, 9);
  }

  public final ContentStateLayout contentStateLayout;

  public final View.OnClickListener backClickListener;

  public final View.OnClickListener retryClickListener;

  public final ContentBindings.RetryAction contentStateListener;

  public long mDirtyFlags = -1L;

  public QuizzesFragmentBinding(DataBindingComponent boundComponent, View root) {
    this(boundComponent, root, ViewDataBinding.mapBindings(boundComponent, root, 10, null,
        sViewsWithIds));
  }

  private QuizzesFragmentBinding(DataBindingComponent boundComponent, View root, Object[] bindings) {
    // Two local fields: slot 0 observes the content state and slot 1 the selected category. In the
    // array, slot 0 is the coordinator root and slot 1 the content-state layout.
    super(boundComponent, root, 2, (Barrier) bindings[8], (RecyclerView) bindings[2]
            , (ImageView) bindings[4], (RecyclerView) bindings[9], (TextInputEditText) bindings[7], (TextInputLayout) bindings[6], (TextView) bindings[3], (Toolbar) bindings[5]
    );
    this.listView.setTag(null);
    this.imageView.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.contentStateLayout = (ContentStateLayout) bindings[1];
    this.contentStateLayout.setTag(null);
    this.countView.setTag(null);
    root.setTag(tech.prirelix.global.R.id.dataBinding, this);
    // Ids 2 and 3 tell onClick which view was clicked, though both ids lead to the same action.
    backClickListener = new BindingClickListener(this, 2);
    retryClickListener = new BindingClickListener(this, 3);
    contentStateListener = new RetryClickListener(this, 1);
    // Sets the mask to 8, so the first pass binds every group and attaches both click listeners.
    invalidateAll();
  }

  @Override
  public void setViewModel(CardStackViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 4;
    }
    // 19 is the id that setVariable maps to the view model.
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each LiveData emission sets its slot's bit and returns true so the base binding schedules a
    // rebind; fieldIds other than 0 are ignored.
    switch (localFieldId) {
      case 0: {
        // viewModel.contentState
        MutableLiveData viewModelContentState = (MutableLiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 1L;
          }
          return true;
        }
        return false;
      }
      case 1: {
        // viewModel.selectedCategory
        MutableLiveData viewModelSelectedCategory = (MutableLiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 2L;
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
    // Both sources do the same thing. Setting the selection to null later comes back as bit 2
    // through the observer, and then reload is called.
    switch (sourceId) {
      case 3: {
        CardStackViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // clear the selected category, then reload
          viewModel.getSelectedCategory().setValue(null);
          viewModel.reload();
        }
        break;
      }
      case 2: {
        CardStackViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // clear the selected category, then reload
          viewModel.getSelectedCategory().setValue(null);
          viewModel.reload();
        }
        break;
      }
    }
  }

  @Override
  public final void onRetryClick(int sourceId) {
    // Reached through contentStateListener, which bindContentState receives with every state
    // update.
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
    CardStackViewModel viewModel = this.viewModel;
    // viewModel.selectedCategory.getValue().name
    String countStateName = null;
    // viewModel.selectedCategory.getValue() == null
    boolean viewModelSelectedCategoryGetValueNull = true;
    // viewModel.selectedCategory.getValue() != null
    boolean viewModelSelectedCategoryGetValueJavaLangObjectNull = false;
    ContentState viewModelContentStateGetValue;

    if ((dirtyFlags & 0xfL) != 0) {
        // 0xd is bits 1, 4 and 8 (content state, new model, full invalidation); 0xe is bits 2, 4
        // and 8 for the selected category.
        if ((dirtyFlags & 0xdL) != 0) {
                // viewModel.contentState
                LiveData viewModelContentState;
                if (viewModel != null) {
                  viewModelContentState = viewModel.getContentState();
                } else {
                  viewModelContentState = null;
                }
                // Re-registering slot 0 moves the observer to the current model's LiveData; null
                // drops the old observer.
                updateLiveDataRegistration(0, viewModelContentState);
                if (viewModelContentState != null) {
                  viewModelContentStateGetValue = (ContentState) viewModelContentState.getValue();
                } else {
                  viewModelContentStateGetValue = null;
                }
        } else {
          viewModelContentStateGetValue = null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // viewModel.selectedCategory
                LiveData viewModelSelectedCategory;
                if (viewModel != null) {
                  viewModelSelectedCategory = viewModel.getSelectedCategory();
                } else {
                  viewModelSelectedCategory = null;
                }
                updateLiveDataRegistration(1, viewModelSelectedCategory);
                // viewModel.selectedCategory.getValue()
                Category viewModelSelectedCategoryGetValue;
                if (viewModelSelectedCategory != null) {
                  viewModelSelectedCategoryGetValue = (Category) viewModelSelectedCategory.getValue();
                } else {
                  viewModelSelectedCategoryGetValue = null;
                }
                if (viewModelSelectedCategoryGetValue != null) {
                  countStateName = viewModelSelectedCategoryGetValue.getName();
                }
                // Example: a selected category gives countStateName its name, this flag true and
                // the null flag false. A null value leaves the name null and the two flags false
                // and true.
                viewModelSelectedCategoryGetValueJavaLangObjectNull = viewModelSelectedCategoryGetValue != null;
                if (viewModelSelectedCategoryGetValue != null) {
                  viewModelSelectedCategoryGetValueNull = false;
                }
        } else {
          // Here the selection group is skipped, and this value is read only under 0xe, so it
          // never reaches a view.
          viewModelSelectedCategoryGetValueNull = false;
        }
    } else {
      viewModelContentStateGetValue = null;
      viewModelSelectedCategoryGetValueNull = false;
    }
    // Example: the selection emits and onFieldChange sets bit 2. 0x2 & 0xe is nonzero, so these
    // four calls run, while 0x2 & 0xd is 0, so the content state is not rebound.
    if ((dirtyFlags & 0xeL) != 0) {
      ViewBindings.setVisible(this.listView, viewModelSelectedCategoryGetValueNull);
      ViewBindings.setVisible(this.imageView, viewModelSelectedCategoryGetValueJavaLangObjectNull);
      ViewBindings.setInvisible(this.countView, viewModelSelectedCategoryGetValueJavaLangObjectNull);
      TextViewBindingAdapter.setText(this.countView, countStateName);
    }
    // Bit 8 alone: listeners are attached only on full invalidation, not when a new view model
    // arrives.
    if ((dirtyFlags & 0x8L) != 0) {
      this.imageView.setOnClickListener(retryClickListener);
      this.countView.setOnClickListener(backClickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // The retry listener is passed along with each state.
      ContentBindings.bindContentState(this.contentStateLayout, contentStateListener, viewModelContentStateGetValue);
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
      mDirtyFlags = 8;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids return false; a wrong object type fails on the cast.
        if (19 == variableId) {
            setViewModel((education.quiz.list.CardStackViewModel) variable);
            return true;
        }
        return false;
    }
}
