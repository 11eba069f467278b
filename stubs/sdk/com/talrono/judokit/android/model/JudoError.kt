// Stand-in for JudoError of the Judopay Android SDK (judokit), which the
// registry does not serve (its package is named com.talrono.judokit here).
package com.talrono.judokit.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class JudoError(val code: Int, val message: String?) : Parcelable {

    companion object {
        const val USER_CANCELLED = -1
        const val REQUEST_FAILED = -2

        @JvmStatic
        fun userCancelled() = JudoError(USER_CANCELLED, "The transaction was cancelled by the user.")
    }
}
