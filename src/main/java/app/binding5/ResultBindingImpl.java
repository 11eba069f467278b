/*
 * Renders a quiz result screen from six LiveData values on the completion view model, and routes
 * the retry button and the content-state retry back to that model. setViewModel and invalidateAll
 * set dirty bits. executeBindings reads each LiveData those bits select, re-registers it under a
 * fixed local field index, and writes texts, progress range and content state to the views. Later
 * emissions arrive through onFieldChange, each setting one bit and triggering a narrower pass.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.listeners.BindingClickListener;
import app.binding2.listeners.RetryClickListener;
import app.quiz.completion.QuizCompletionViewModel;
import app.ui.base.BaseViewModel;
import app.ui.binding6.ContentBindings;
import state.ContentState;
import tech.prirelix.global.R;

public class ResultBindingImpl extends ResultBinding implements BindingClickListener.ClickHandler, RetryClickListener.RetryClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 0 to 5 hold tag-found views: the root content-state layout, score, message, title,
   * progress and retry button. These ids fill slots 6 to 8, so nine slots are requested.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.completedTv, 6);
    VIEW_IDS.put(R.id.resultHolderCl, 7);
    VIEW_IDS.put(R.id.dividerV, 8);
  }

  /**
   * Bits 0x1 to 0x20 track the six LiveData fields, 0x40 a new view model and 0x80 a full
   * invalidate. The starting value of -1 keeps bindings pending until the constructor resets the
   * flags.
   */
  public long mDirtyFlags = -1L;

  // views
  @Nullable
  public final tech.prirelix.global.presentation.ui.widget.ContentStateLayout mboundView0;
  // callbacks
  @Nullable
  public final View.OnClickListener mCallback7;
  /**
   * mCallback7 serves the retry button. mCallback8 is the retry action handed to bindContentState.
   */
  @Nullable
  public final ContentBindings.RetryAction mCallback8;

  public ResultBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, VIEW_IDS));
  }

  private ResultBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // The local field count of 6 reserves one observer slot per LiveData, matching the indices 0
    // to 5 used by updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 6
        , (android.widget.Button) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        );
    this.retryButton.setTag(null);
    this.messageTv.setTag(null);
    this.titleTv.setTag(null);
    this.mboundView0 = (tech.prirelix.global.presentation.ui.widget.ContentStateLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressIndicator.setTag(null);
    this.scoreTv.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Neither onClick nor onRetry reads the id it receives, so the 2 and the 1 given here do not
    // change which action runs.
    this.mCallback7 = new app.binding.listeners.BindingClickListener(this, 2);
    this.mCallback8 = new RetryClickListener(this, 1);
    // Sets 0x80 last, so the first pass reads every LiveData and attaches the retry listener.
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
        // Every mask in executeBindings includes 0x80, so this one bit refreshes all views.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  // A fieldId of 0 (BR._all) means the observed LiveData value itself changed.
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case number is the index passed to updateLiveDataRegistration, so these cases must stay
    // in step with executeBindings. An unmatched index returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelEarnedWittsText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelViewState((androidx.lifecycle.MutableLiveData<ContentState>) object, fieldId);
        case 2 :
            return onChangeViewModelCompletionResult((androidx.lifecycle.MutableLiveData<app.education.TestResult>) object, fieldId);
        case 3 :
            return onChangeViewModelCollectWittsText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 4 :
            return onChangeViewModelTestResult((androidx.lifecycle.MutableLiveData<app.education.Quiz>) object, fieldId);
        case 5 :
            return onChangeViewModelCorrectAnswersText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEarnedWittsText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEarnedWittsText, int fieldId) {
    // Any other fieldId is reported as unhandled and leaves the flags untouched.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelViewState(androidx.lifecycle.MutableLiveData<ContentState> ViewModelViewState, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCompletionResult(androidx.lifecycle.MutableLiveData<app.education.TestResult> ViewModelCompletionResult, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCollectWittsText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCollectWittsText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTestResult(androidx.lifecycle.MutableLiveData<app.education.Quiz> ViewModelTestResult, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCorrectAnswersText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCorrectAnswersText, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable QuizCompletionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x40 lies inside every LiveData mask (0xc1 through 0xe0), so a new model re-reads and
      // re-registers all six LiveData. It does not reattach the retry listener, which needs 0x80.
      mDirtyFlags |= 0x40L;
    }
    // Uses the id that setVariable accepts.
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    @Nullable final app.quiz.completion.QuizCompletionViewModel viewModel = mViewModel;


    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;




    // With no model the tap is ignored. Otherwise collectWitts runs, whichever view was clicked.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      // start the collect coroutine in the view model's scope
      viewModel.collectWitts();
    }
  }
  @Override
  @SuppressWarnings("unchecked")
  public final void onRetry(int callbackArg_0) {
    // localize variables for thread safety
    // viewModel.retry()
    app.ui.base.BaseViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // retry is reached through the BaseViewModel type. With no model, the retry is dropped.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.retry();
    }
  }

  @Override
  public void executeBindings() {
    // Flags are snapshotted and cleared before any read. An emission during this pass sets new
    // bits for a later pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Locals keep these defaults when the model, a LiveData or its value is null. The views then
    // receive null text, and 0 for max and progress.
    app.education.TestResult viewModelCompletionResultGetValue = null;
    java.lang.String viewModelCorrectAnswersTextGetValue = null;
    java.lang.String collectWittsText = null;
    java.lang.String viewModelEarnedWittsTextGetValue = null;
    androidx.lifecycle.MutableLiveData<app.education.TestResult> viewModelCompletionResult = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEarnedWittsText = null;
    int viewModelTestResultDetailsCorrectAnswers = 0;
    ContentState viewModelViewStateGetValue = null;
    int viewModelTestResultDetailsNoQuestions = 0;
    java.lang.String viewModelTestResultDetailsMaxScore = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCollectWittsText = null;
    androidx.lifecycle.MutableLiveData<ContentState> viewModelViewState = null;
    app.quiz.completion.QuizCompletionViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<app.education.Quiz> viewModelTestResult = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCorrectAnswersText = null;
    app.education.Quiz viewModelTestResultDetails = null;

    if ((dirtyFlags & 0xffL) != 0) {


      // Each mask is that field's bit plus 0x40 and 0x80, so a field is re-read when it emits,
      // when the model changes, or on a full invalidate. Example: an earnedWittsText emission sets
      // 0x1, and 0x1 & 0xc1 is non-zero while every other mask misses it, so only titleTv is
      // rewritten.
      if ((dirtyFlags & 0xc1L) != 0) {


        if (viewModel != null) {
          // read viewModel.earnedWittsText
          viewModelEarnedWittsText = viewModel.getEarnedWittsText();
        }
        // Runs even when viewModel is null. Passing null drops the observer at index 0 instead of
        // leaving it on a previous model's LiveData.
        updateLiveDataRegistration(0, viewModelEarnedWittsText);


        if (viewModelEarnedWittsText != null) {
          // read viewModel.earnedWittsText.getValue()
          viewModelEarnedWittsTextGetValue = viewModelEarnedWittsText.getValue();
        }
      }
      if ((dirtyFlags & 0xc2L) != 0) {


        if (viewModel != null) {
          // read viewModel.viewState
          viewModelViewState = viewModel.getViewState();
        }
        updateLiveDataRegistration(1, viewModelViewState);


        if (viewModelViewState != null) {
          // read viewModel.viewState.getValue()
          viewModelViewStateGetValue = viewModelViewState.getValue();
        }
      }
      if ((dirtyFlags & 0xc4L) != 0) {


        if (viewModel != null) {
          // read viewModel.completionResult
          viewModelCompletionResult = viewModel.getCompletionResult();
        }
        updateLiveDataRegistration(2, viewModelCompletionResult);


        if (viewModelCompletionResult != null) {
          // read viewModel.completionResult.getValue()
          viewModelCompletionResultGetValue = viewModelCompletionResult.getValue();
        }


        // correctAnswers stays 0 until a completion result value is present.
        if (viewModelCompletionResultGetValue != null) {
          // read viewModel.completionResult.getValue().correctAnswers
          viewModelTestResultDetailsCorrectAnswers = viewModelCompletionResultGetValue.getCorrectAnswers();
        }
      }
      if ((dirtyFlags & 0xc8L) != 0) {


        if (viewModel != null) {
          // read viewModel.collectWittsText
          viewModelCollectWittsText = viewModel.getCollectWittsText();
        }
        updateLiveDataRegistration(3, viewModelCollectWittsText);


        if (viewModelCollectWittsText != null) {
          // read viewModel.collectWittsText.getValue()
          collectWittsText = viewModelCollectWittsText.getValue();
        }
      }
      if ((dirtyFlags & 0xd0L) != 0) {


        if (viewModel != null) {
          // read viewModel.testResult
          viewModelTestResult = viewModel.getTestResult();
        }
        updateLiveDataRegistration(4, viewModelTestResult);


        if (viewModelTestResult != null) {
          // read viewModel.testResult.getValue()
          viewModelTestResultDetails = viewModelTestResult.getValue();
        }


        // Without a quiz value, max stays 0 and scoreTv receives null.
        if (viewModelTestResultDetails != null) {
          // read viewModel.testResult.getValue().maxScore and noQuestions
          viewModelTestResultDetailsMaxScore = viewModelTestResultDetails.getCategoryName();
          viewModelTestResultDetailsNoQuestions = viewModelTestResultDetails.getNoQuestions();
        }
      }
      if ((dirtyFlags & 0xe0L) != 0) {


        if (viewModel != null) {
          // read viewModel.correctAnswersText
          viewModelCorrectAnswersText = viewModel.getCorrectAnswersText();
        }
        updateLiveDataRegistration(5, viewModelCorrectAnswersText);


        if (viewModelCorrectAnswersText != null) {
          // read viewModel.correctAnswersText.getValue()
          viewModelCorrectAnswersTextGetValue = viewModelCorrectAnswersText.getValue();
        }
      }
    }
    // The retry listener is attached only on a full invalidate, never on model or LiveData
    // changes.
    if ((dirtyFlags & 0x80L) != 0) {

      this.retryButton.setOnClickListener(mCallback7);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

      // The retry button's label follows the collectWittsText LiveData.
      TextViewBindingAdapter.setText(this.retryButton, collectWittsText);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

      TextViewBindingAdapter.setText(this.messageTv, viewModelCorrectAnswersTextGetValue);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

      TextViewBindingAdapter.setText(this.titleTv, viewModelEarnedWittsTextGetValue);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

      // bindContentState receives the root layout, the retry action and the latest view state,
      // which is null while no state has been posted.
      ContentBindings.bindContentState(this.mboundView0, mCallback8, viewModelViewStateGetValue);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

      // setMax runs before setProgress below, so when both change in one pass, progress is clamped
      // against the new question count. Example: with max previously 5, a quiz of 10 questions and
      // 8 correct gives setMax(10) then setProgress(8). The reverse order would cap progress at 5.
      this.progressIndicator.setMax(viewModelTestResultDetailsNoQuestions);
      TextViewBindingAdapter.setText(this.scoreTv, viewModelTestResultDetailsMaxScore);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

      // When only the completion result changes, max keeps its earlier value and progress is
      // clamped to it.
      this.progressIndicator.setProgress(viewModelTestResultDetailsCorrectAnswers);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.getEarnedWittsText()
      flag 1 (0x2L): viewModel.getViewState()
      flag 2 (0x4L): viewModel.getCompletionResult()
      flag 3 (0x8L): viewModel.getCollectWittsText()
      flag 4 (0x10L): viewModel.getTestResult()
      flag 5 (0x20L): viewModel.getCorrectAnswersText()
      flag 6 (0x40L): viewModel
      flag 7 (0x80L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 19 is accepted, the same id setViewModel notifies. A value of another type
        // throws ClassCastException.
        if (19 == variableId) {
            setViewModel((app.quiz.completion.QuizCompletionViewModel) variable);
            return true;
        }
        return false;
    }
}
