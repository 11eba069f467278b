package tech.prirelix.global.presentation.views.wheel

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A scrolling wheel of items (the year picker's years). The item under the selection line is the
 * selected one; each change of it is reported to the item selected listener.
 */
class WheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NumberPicker(context, attrs) {

    /** Told the item and its position each time the selection changes. */
    fun interface OnItemSelectedListener {
        fun onItemSelected(picker: WheelPicker, data: Any?, position: Int)
    }

    private var items: List<Any?> = emptyList()
    private var itemSelectedListener: OnItemSelectedListener? = null

    /** Colour of the items off the selection line. */
    var itemTextColor: Int = 0
        private set

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        wrapSelectorWheel = false
        setOnValueChangedListener { _, _, position ->
            itemSelectedListener?.onItemSelected(this, items.getOrNull(position), position)
        }
    }

    /** Replaces the items; the selection moves to the first one. */
    fun setData(data: List<Any?>) {
        items = data
        // The shown values are cleared first: NumberPicker checks them against the range.
        displayedValues = null
        minValue = 0
        maxValue = (data.size - 1).coerceAtLeast(0)
        if (data.isNotEmpty()) displayedValues = data.map { it.toString() }.toTypedArray()
        value = 0
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        itemSelectedListener = listener
    }

    fun setSelectedItemTextColor(color: Int) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) textColor = color
    }

    fun setItemTextColor(color: Int) {
        itemTextColor = color
    }

    /** The item at the selection line, none while the wheel is empty. */
    val selectedItem: Any?
        get() = items.getOrNull(value)
}
