/*
 * Binds a quiz completion summary layout to a QuizCompletionSummaryViewModel through six watched
 * live data fields: earned text, view state, test result, quiz, category icon and correct answers
 * text. Each live data change sets one of bits 0 to 5 in mDirtyFlags, a new view model sets bit 6
 * and invalidateAll sets bit 7. executeBindings takes the flags under the lock, rereads only the
 * live data whose bit (or bit 6 or 7) is set, and writes only the matching views. The quiz
 * supplies name, description and the progress maximum, and the test result supplies the progress
 * value. Retries from the content state layout reach onRetry, which calls the current view model.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.ui.binding6.ContentBindings;
import app.ui.binding6.ImageBindings;
import callback.OnRetryListener;
import app.education.Quiz;
import app.education.TestResult;
import state.ContentState;
import app.quiz.summary.QuizCompletionSummaryViewModel;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EducationQuizCompletionSummaryFragmentBindingImpl extends EducationQuizCompletionSummaryFragmentBinding implements OnRetryListener.Listener {

    /**
     * Slots 8, 9 and 10 are filled by id; slots 0 to 7 hold the root and the views that are filled
     * from data.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBar, 8);
        sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 9);
        sViewsWithIds.put(R.id.resultHolderCl, 10);
    }
    /**
     * The content state layout in slot 1 has no field in the base class; it receives the view
     * state and the retry callback.
     */
    public final ContentStateLayout mboundView1;
    /**
     * Retry callback with source id 1 whose listener is this binding.
     */
    public final ContentBindings.RetryAction mCallback3;

    public EducationQuizCompletionSummaryFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private EducationQuizCompletionSummaryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of watched live data fields, which matches onFieldChange cases 0 to
        // 5 and the registration ids in executeBindings.
        super(bindingComponent, root, 6
            , (AppBarLayout) bindings[8]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (LinearProgressIndicator) bindings[5]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[10]
            , (Toolbar) bindings[9]
            );
        this.profileImage.setTag(null);
        this.nameTv.setTag(null);
        this.emailTv.setTag(null);
        this.levelTv.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ContentStateLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressIndicator.setTag(null);
        this.pointsTv.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback3 = new OnRetryListener(this, 1);
        // invalidateAll sets bit 7 (0x80), which every mask from 0xc1 to 0xe0 includes, so the
        // first pass reads all six live data values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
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
    public void setViewModel(QuizCompletionSummaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEarnedWittsText((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelViewState((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelTestResultLiveData((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelQuizLiveData((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelCategoryIconRes((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelCorrectAnswersText((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEarnedWittsText(MutableLiveData ViewModelEarnedWittsText, int fieldId) {
        // Only fieldId 0 marks bit 0 and returns true to report that a rebind is needed; other
        // field ids leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewState(MutableLiveData ViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTestResultLiveData(MutableLiveData ViewModelTestResultLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuizLiveData(MutableLiveData ViewModelQuizLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryIconRes(MutableLiveData ViewModelCategoryIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCorrectAnswersText(MutableLiveData ViewModelCorrectAnswersText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock means a change that arrives mid-pass sets a
            // fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        String viewModelEarnedWittsText = null;
        ContentState viewModelViewState = null;
        String viewModelCategoryNa = null;
        // Both ints default to 0, so a missing quiz gives a progress maximum of 0 and a missing
        // test result gives a progress of 0.
        int altNoQ = 0;
        String viewModelCategoryDesc = null;
        int viewModelCorrectA = 0;
        String viewModelCorrectAnswersText = null;
        TestResult viewModelTestResult = null;
        LiveData viewModelEarnedWittsTextLiveData = null;
        LiveData viewModelViewStateLiveData = null;
        LiveData viewModelTestResultLiveData = null;
        LiveData viewModelQuizLiveData = null;
        LiveData viewModelCategoryIconResLiveData = null;
        LiveData viewModelCorrectAnswersTextLiveData = null;
        Integer viewModelCategoryIconRes = null;
        Quiz viewModelQuiz = null;
        QuizCompletionSummaryViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 is bit 0 plus bits 6 and 7. Each of the six blocks pairs its own live data
            // bit with the two whole-binding bits in the same way.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel.earnedWittsText
                    viewModelEarnedWittsTextLiveData = (viewModel != null) ? viewModel.getEarnedWittsText() : null;

                    // Registration runs even when the live data is null, which moves or drops
                    // observation for id 0 to match the current view model.
                    updateLiveDataRegistration(0, viewModelEarnedWittsTextLiveData);

                    if (viewModelEarnedWittsTextLiveData != null) {
                        // read viewModel.earnedWittsText.getValue()
                        viewModelEarnedWittsText = (String) viewModelEarnedWittsTextLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel.viewState
                    viewModelViewStateLiveData = (viewModel != null) ? viewModel.getViewState() : null;

                    updateLiveDataRegistration(1, viewModelViewStateLiveData);

                    if (viewModelViewStateLiveData != null) {
                        // read viewModel.viewState.getValue()
                        viewModelViewState = (ContentState) viewModelViewStateLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel.testResultLiveData
                    viewModelTestResultLiveData = (viewModel != null) ? viewModel.getTestResultLiveData() : null;

                    updateLiveDataRegistration(2, viewModelTestResultLiveData);

                    if (viewModelTestResultLiveData != null) {
                        // read viewModel.testResultLiveData.getValue()
                        viewModelTestResult = (TestResult) viewModelTestResultLiveData.getValue();
                    }


                    // correctAnswers is read only for a non-null result; otherwise progress stays
                    // 0.
                    if (viewModelTestResult != null) {
                        // read viewModel.testResultLiveData.getValue().correctAnswers
                        viewModelCorrectA = viewModelTestResult.getCorrectAnswers();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel.quizLiveData
                    viewModelQuizLiveData = (viewModel != null) ? viewModel.getQuizLiveData() : null;

                    updateLiveDataRegistration(3, viewModelQuizLiveData);

                    if (viewModelQuizLiveData != null) {
                        // read viewModel.quizLiveData.getValue()
                        viewModelQuiz = (Quiz) viewModelQuizLiveData.getValue();
                    }


                    // Name, description and question count come from the same quiz value; when it
                    // is null the texts are null and the count is 0.
                    if (viewModelQuiz != null) {
                        // read viewModel.quizLiveData.getValue().categoryName
                        viewModelCategoryNa = viewModelQuiz.getCategoryName();
                        // read viewModel.quizLiveData.getValue().description
                        viewModelCategoryDesc = viewModelQuiz.getDescription();
                        // read viewModel.quizLiveData.getValue().noQuestions
                        altNoQ = viewModelQuiz.getNoQuestions();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    // read viewModel.categoryIconRes
                    viewModelCategoryIconResLiveData = (viewModel != null) ? viewModel.getCategoryIconRes() : null;

                    updateLiveDataRegistration(4, viewModelCategoryIconResLiveData);

                    if (viewModelCategoryIconResLiveData != null) {
                        // read viewModel.categoryIconRes.getValue()
                        viewModelCategoryIconRes = (Integer) viewModelCategoryIconResLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    // read viewModel.correctAnswersText
                    viewModelCorrectAnswersTextLiveData = (viewModel != null) ? viewModel.getCorrectAnswersText() : null;

                    updateLiveDataRegistration(5, viewModelCorrectAnswersTextLiveData);

                    if (viewModelCorrectAnswersTextLiveData != null) {
                        // read viewModel.correctAnswersText.getValue()
                        viewModelCorrectAnswersText = (String) viewModelCorrectAnswersTextLiveData.getValue();
                    }
            }
        }
        // Each view is written only when its own mask matches. For example, flags of 0x10 from an
        // icon change run only loadImage.
        if ((dirtyFlags & 0xd0L) != 0) {

            ImageBindings.loadImage(this.profileImage, null, viewModelCategoryIconRes, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.nameTv, viewModelCategoryNa);
            // The maximum comes from the quiz (mask 0xc8) and the progress from the test result
            // (mask 0xc4). On a full rebind setMax runs before setProgress, so a quiz of 10
            // questions with 7 correct answers shows 7 of 10. Flags of 0x4 alone update only the
            // progress against the earlier maximum.
            this.progressIndicator.setMax(altNoQ);
            TextViewBindingAdapter.setText(this.pointsTv, viewModelCategoryDesc);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.emailTv, viewModelCorrectAnswersText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.levelTv, viewModelEarnedWittsText);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The retry callback is passed each time, so the layout's retry path reaches onRetry
            // on this binding.
            ContentBindings.bindContentState(this.mboundView1, mCallback3, viewModelViewState);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.progressIndicator.setProgress(viewModelCorrectA);
        }
    }

    @Override
    public final void onRetry(int sourceId) {
        QuizCompletionSummaryViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.retry();
        }
    }
    // Bits 0-5 mark changed live data, bit 6 a new view model, bit 7 a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (19 == variableId) {
            setViewModel((QuizCompletionSummaryViewModel) variable);
            return true;
        }
        return false;
    }
}
