package app.ui.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat

/** The colour of a colour resource, for the context's theme. */
fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/** The colour the context's theme gives the attribute, 0 when it holds none. */
fun Context.themeColor(@AttrRes attr: Int): Int = ThemeUtils.getThemeColor(this, attr)

/** True only when the theme runs in night mode. */
fun Resources.Theme.isDarkTheme(): Boolean = ThemeUtils.isDarkTheme(this)

/** Opens the system settings page of this app, where the user can grant permissions. */
fun Context.openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    if (this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}
