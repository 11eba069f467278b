package listener

import androidx.fragment.app.Fragment
import tech.prirelix.global.presentation.ui.widget.amountpicker.PickerLayoutManager

/**
 * The picker's selection listener: it holds the screen whose view model takes the amount of the
 * centred item when the picker's scrolling settles.
 */
class CashbackBalanceBinding(@JvmField val fragment: Fragment) : PickerLayoutManager.SelectionListener
