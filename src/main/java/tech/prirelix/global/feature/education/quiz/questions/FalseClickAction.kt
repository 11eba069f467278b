package tech.prirelix.global.feature.education.quiz.questions

import android.view.animation.AccelerateInterpolator

class FalseClickAction(
    private val receiver: QuizQuestionsFragment
) : () -> Unit {
    /**
     * Left twin of TrueClickAction. Reading cardLayoutManager throws if onViewCreated hasn't run.
     */
    override fun invoke() {
        val reverseSetting = pm.e_2(pm.b_2.Left, 200, AccelerateInterpolator(), null)
        receiver.cardLayoutManager.r.h = reverseSetting
        receiver.binding.cardStackView.y0()
    }
}
