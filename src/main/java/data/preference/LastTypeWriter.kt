/*
 * Saves a PaymentType's ordinal under "last_type"; reordering the enum changes what LastTypeReader
 * decodes from values already saved.
 */
package data.preference

import android.content.SharedPreferences
import tech.prirelix.global.domain.type.payment.PaymentType

class LastTypeWriter(
    private val type: PaymentType,
) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(
        editor: SharedPreferences.Editor,
    ) {
        editor.putInt(
            "last_type",
            type.ordinal,
        )
    }
}
