package topUpStatus

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import app.ui.util.getThemeString

/** Puts the string of the given id, read through the theme's resources, into the target. */
fun setThemeString(theme: Resources.Theme, @StringRes id: Int, target: MutableLiveData<String>) {
    target.value = theme.getThemeString(id)
}
