/*
 * Error presenter that resolves the string resource resId through the activity and passes the text
 * on.
 */
package error.presentation

import android.app.Activity
import androidx.annotation.StringRes

data class ResourceStringError(@StringRes val resId: Int) : ErrorPresenter() {

    override fun showMessage(activity: Activity, callback: (String) -> Unit) {
        callback(activity.getString(resId))
    }

}
