/*
 * Navigation directions for the to_changeEmailFragment action, putting identificationToken into a
 * new Bundle, under the same key, each time arguments is read.
 */
package t70

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import tech.prirelix.global.R

data class ToChangeEmailFragment(val identificationToken:String, ) : NavDirections {

    @get:SuppressLint("RestrictedApi")
    override val arguments:Bundle
        get() = Bundle().apply {
            putString("identificationToken", this@ToChangeEmailFragment.identificationToken)
        }
    override val actionId: Int
        get() {
            return R.id.to_changeEmailFragment
        }
}
