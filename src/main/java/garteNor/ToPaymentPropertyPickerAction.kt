/*
 * Navigation action to R.id.toPaymentPropertyPicker; each read of arguments builds a new Bundle
 * with the key, title, optional selected value and the items as a Parcelable array.
 */
package garteNor

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.payment.KeyProperty

data class ToPaymentPropertyPickerAction(
    val key: String,
    val title: String,
    val selected: String?,
    val items: Array<KeyProperty>
) :
    NavDirections {
    override val actionId: Int
        get() = R.id.toPaymentPropertyPicker

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("key", this.key)
            result.putString("title", this.title)
            result.putString("selected", this.selected)
            result.putParcelableArray("items", this.items)
            return result
        }
}
