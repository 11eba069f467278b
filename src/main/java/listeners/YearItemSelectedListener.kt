package listeners

import tech.prirelix.global.feature.cards.plan.memberships.student.YearPickerBottomSheetFragment
import tech.prirelix.global.presentation.views.wheel.WheelPicker

/**
 * The year under the wheel's selection line becomes the view model's chosen year (selectedCount),
 * which the confirm button hands back.
 */
class YearItemSelectedListener(
    private val fragment: YearPickerBottomSheetFragment
) : WheelPicker.OnItemSelectedListener {
    override fun onItemSelected(picker: WheelPicker, data: Any?, position: Int) {
        fragment.viewModel.selectedCount.value = data as Int?
    }
}
