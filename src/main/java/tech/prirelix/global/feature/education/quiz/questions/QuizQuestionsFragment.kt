/*
 * Runs a true/false quiz as a stack of swipeable cards, one per question, for the quiz named by
 * the required quizId argument. onCreate takes injected objects from a new EducationComponent, and
 * onViewCreated sets up a CardStackLayoutManager with this fragment as its listener, attaches the
 * question adapter and observes the question list, answer events and completion event. A right
 * swipe answers true and a left swipe answers false, whether made by hand or by TrueClickAction
 * and FalseClickAction, which animate the same swipe through the shared layout manager.
 */
package tech.prirelix.global.feature.education.quiz.questions

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.biometric2.ViewAnimator
import app.ui.base.BaseBindingFragment
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import app.binding5.CardStackBindingBase
import educationdi.EducationComponent
import app.lifecycle.MainApplication
import education.quiz.questions.ProgressTextBinder
import education.quiz.questions.QuizQuestionAdapter
import education.quiz.questions.QuizQuestionsFragmentArgs
import education.quiz.questions.QuizQuestionsNavigator
import education.quiz.questions.QuizQuestionsSubmitListObserver
import education.quiz.questions.QuizQuestionsViewModel
import education.quiz.questions.ScoreTextBinder
import tech.prirelix.global.R
import java.util.Objects

class QuizQuestionsFragment :
    BaseBindingFragment<QuizQuestionsViewModel, CardStackBindingBase>(
        viewModelClass = QuizQuestionsViewModel::class.java,
        layoutRes = R.layout.education_quiz_question_fragment
    ),
    CardStackListener {

    override val screen: Screen
        get() = Screen.EDUCATION_QUIZ_QUESTIONS

    // Reads the required "quizId" navigation argument
    val quizId: String by lazy {
        val bundle = requireArguments()
        if (!bundle.apply { classLoader = QuizQuestionsFragmentArgs::class.java.classLoader }.containsKey("quizId")) {
            throw IllegalArgumentException("Required argument \"quizId\" is missing and does not have an android:defaultValue")
        }
        bundle.getString("quizId")
            ?: throw IllegalArgumentException("Argument \"quizId\" is marked as non-null but was passed a null value.")
    }

    lateinit var swipeManager: ViewAnimator

    /**
     * Left empty; only swipes are acted on, and the other callbacks exist to satisfy
     * CardStackListener.
     */
    override fun onCardDragging(direction: Direction?, ratio: Float) {
    }
    override fun onCardRewound() {
    }

    /**
     * Set in onViewCreated; TrueClickAction, FalseClickAction and onCardSwiped all read it, so
     * none of them may run before the view exists.
     */
    lateinit var cardLayoutManager: CardStackLayoutManager

    /**
     * Lazy, so the adapter and its two swipe actions are made once and kept across view
     * recreation.
     */
    val cardAdapter: QuizQuestionAdapter by lazy { QuizQuestionAdapter(TrueClickAction(this), FalseClickAction(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.component
        Objects.requireNonNull(appComponent)
        val component = EducationComponent(appComponent, null)
        listenerRegistry = Objects.requireNonNull(
            component.details.provideClock(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        navigatorFactory = Objects.requireNonNull(
            component.details.detailsState,
            "Cannot return null from a non-@Nullable component method"
        )
        // Each requireNonNull throws NullPointerException with this message if the component
        // returns null.
        swipeManager = Objects.requireNonNull(
            component.details.emptyState,
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            setViewModel(this@QuizQuestionsFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener(io.intercom.android.sdk.homescreen.a_2(this@QuizQuestionsFragment, 8))

            // Passing this fragment as listener makes every completed swipe call onCardSwiped.
            cardLayoutManager = CardStackLayoutManager(context, this@QuizQuestionsFragment)
            cardLayoutManager.setVisibleCount(2)
            cardLayoutManager.setVisibleCount(2)
            cardLayoutManager.setMaxDegree(20f)
            // Only horizontal directions are allowed, matching onCardSwiped, which accepts just
            // Left and Right.
            cardLayoutManager.setDirections(Direction.HORIZONTAL)
            cardLayoutManager.setCanScrollVertical(false)

            cardStackView.layoutManager = cardLayoutManager

            cardStackView.adapter = cardAdapter

            // onCardSwiped indexes this same list by card position, so the cards shown must come
            // from the list held in questionsLiveData.
            observeData(this@QuizQuestionsFragment.viewModel.questionsLiveData, QuizQuestionsSubmitListObserver(this@QuizQuestionsFragment))
            observeData(this@QuizQuestionsFragment.viewModel.correctAnswerEvent, ProgressTextBinder(this@QuizQuestionsFragment))
            observeData(this@QuizQuestionsFragment.viewModel.wrongAnswerEvent, ScoreTextBinder(this@QuizQuestionsFragment))
            observeData(this@QuizQuestionsFragment.viewModel.completionEvent3, QuizQuestionsNavigator(this@QuizQuestionsFragment))
        }

        // First read of the lazy quizId, after all observers are attached; a bad argument throws
        // here.
        viewModel.quizIdLiveData.value = quizId
    }

    override fun onCardAppeared(view: View?, position: Int) {}

    /**
     * Right sends true and Left sends false. Null or any other direction throws
     * IllegalStateException through error. The question index is one below the top position,
     * so 3 picks index 2. A null list throws.
     */
    override fun onCardSwiped(direction: Direction?) {
        when (direction) {
            Direction.Right -> viewModel.sendAnswer(viewModel.questionsLiveData.value!![cardLayoutManager.topPosition.minus(1)].id, true)
            Direction.Left -> viewModel.sendAnswer(viewModel.questionsLiveData.value!![cardLayoutManager.topPosition.minus(1)].id, false)
            else -> error("not possible case")
        }
    }

    override fun onCardCanceled() {}

    override fun onCardDisappeared(view: View?, position: Int) {}

    companion object {
        const val noIndex: Int = 0
    }
}
