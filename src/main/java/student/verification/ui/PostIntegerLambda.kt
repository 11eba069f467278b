/*
 * Selects a year on the picker wheel, deferred through post so it runs after the view's pending
 * work.
 */
package student.verification.ui

import app.databinding6.YearPickerBinding

class PostIntegerLambda(private val binding: YearPickerBinding) : (Int) -> Unit {
	override fun invoke(year: Int) {
		binding.yearWheel.post { binding.yearWheel.setValue(year) }
	}
}
