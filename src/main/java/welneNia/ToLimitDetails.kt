/*
 * Navigation directions for the toLimitDetails action that carry the limit code under the
 * "limitCode" key. Every read of arguments builds a new Bundle.
 */
package welneNia

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToLimitDetails(
    val limitCode: String,
) : NavDirections {

    override val actionId: Int
        get() = R.id.toLimitDetails

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("limitCode", limitCode)
            return result
        }
}
