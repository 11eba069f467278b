/*
 * Describes navigation to the pending-request screen; each read of arguments builds a new bundle
 * holding the id under the key requestId.
 */
package feature.requestmoney

import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToManagePendingRequest(val requestId: String) : NavDirections {

    override val actionId: Int
        get() = R.id.to_managePendingRequest

    override val arguments: Bundle
        get() {
        val bundle = Bundle()
        bundle.putString("requestId", requestId)
        return bundle
    }
}
