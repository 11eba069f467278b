/*
 * Supplies the list of selectable years to the picker's year wheel.
 */
package student.verification.ui

import app.databinding6.YearPickerBinding

class SetListDataLambda(private val binding: YearPickerBinding) : (List<Int>) -> Unit {
	override fun invoke(years: List<Int>) = binding.yearWheel.setData(years)
}
