package common

import android.content.Context
import androidx.annotation.StringRes
import app.service.ServiceContainer

/**
 * The text of a string resource as the identity-check screens show it: the SDK server's text
 * under the resource's entry name when the server sent one, else the bundled text.
 */
fun Context.getLocalizedString(@StringRes resId: Int): String =
    (ServiceContainer.current?.resourceStrings?.getString(resId) ?: getText(resId)).toString()
