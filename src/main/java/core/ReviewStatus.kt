package core

import androidx.annotation.StringRes

/** The texts of the identity-check screens by string resource. */
interface ReviewStatus {
    fun getString(@StringRes resId: Int): CharSequence
}
