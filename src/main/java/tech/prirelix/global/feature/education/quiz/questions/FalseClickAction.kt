/*
 * Swipes the top question card to the left when invoked, which reaches onCardSwiped as Left and
 * sends a false answer.
 */
package tech.prirelix.global.feature.education.quiz.questions

import android.view.animation.AccelerateInterpolator
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting

class FalseClickAction(
    private val receiver: QuizQuestionsFragment
) : () -> Unit {
    override fun invoke() {
        val reverseSetting = SwipeAnimationSetting.Builder().setDirection(Direction.Left).setDuration(200).setInterpolator(AccelerateInterpolator()).build()
        // The setting is stored on the shared layout manager before swipe(), because swipe()
        // animates with whichever setting is current.
        receiver.cardLayoutManager.setSwipeAnimationSetting(reverseSetting)
        receiver.binding.cardStackView.swipe()
    }
}
