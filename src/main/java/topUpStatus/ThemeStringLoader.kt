package topUpStatus

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData

/**
 * Puts the theme's text of the string resource into the live data.
 */
internal fun Resources.Theme.loadStringInto(resId: Int, data: MutableLiveData<String>) {
    data.setValue(resources.getString(resId))
}
