package app.service

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.applicant.SupportItem
import java.util.Locale

/**
 * The identity-check screens' shared pieces that are not tied to one screen: the icons they show
 * by key.
 */
object DefaultLogger {

    private val iconHandler = IconHandler()

    /** The rows of the support sheet the app gives the SDK; none when unset. */
    @JvmStatic
    var supportItems: List<SupportItem>? = null

    /** The locale of the running SDK session, else the device's. */
    @JvmStatic
    fun getLocale(): Locale = ServiceContainer.current?.session?.locale ?: Locale.getDefault()

    /** Resolves the icons the form rows and status screens ask for by key. */
    @JvmStatic
    fun iconResolver(): IconHandler = iconHandler

    /**
     * An icon key such as "iconAttachment" names the drawable sns_icon_attachment; a key with no
     * drawable gives no icon.
     */
    class IconHandler {
        fun getIcon(context: Context, key: String): Drawable? {
            val name = "sns_" + key.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
            val resId = context.resources.getIdentifier(name, "drawable", context.packageName)
            return if (resId == 0) null else ContextCompat.getDrawable(context, resId)
        }
    }
}
