package tech.prirelix.global.feature.education.quiz.questions

import android.view.animation.AccelerateInterpolator

class TrueClickAction(
    private val receiver: QuizQuestionsFragment
) : () -> Unit {
    /**
     * Same as FalseClickAction but Right. It needs onViewCreated to have run first.
     */
    override fun invoke() {
        val setting = pm.e_2(pm.b_2.Right, 200, AccelerateInterpolator(), null)
        receiver.cardLayoutManager.r.h = setting
        receiver.binding.cardStackView.y0()
    }
}
