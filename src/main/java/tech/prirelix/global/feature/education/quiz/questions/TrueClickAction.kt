/*
 * Swipes the top question card to the right when invoked, which reaches onCardSwiped as Right and
 * sends a true answer.
 */
package tech.prirelix.global.feature.education.quiz.questions

import android.view.animation.AccelerateInterpolator
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting

class TrueClickAction(
    private val receiver: QuizQuestionsFragment
) : () -> Unit {
    override fun invoke() {
        val setting = SwipeAnimationSetting.Builder().setDirection(Direction.Right).setDuration(200).setInterpolator(AccelerateInterpolator()).build()
        // Replaces any left-swipe setting left by FalseClickAction, since swipe() uses the layout
        // manager's current setting.
        receiver.cardLayoutManager.setSwipeAnimationSetting(setting)
        receiver.binding.cardStackView.swipe()
    }
}
