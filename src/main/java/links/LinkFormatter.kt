package links

import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import app.service.ServiceContainer
import android.widget.TextView
import androidx.annotation.StringRes
import common.fromHtml
import common.getLocalizedString
import common.makeLinks

/**
 * The texts of the identity-check forms: the server's HTML titles and descriptions as styled text
 * with tappable links, and the screens' own strings (the server's text when it sent one).
 */
object LinkFormatter {

    @JvmStatic
    fun format(text: String, context: Context): CharSequence = text.fromHtml(context)

    /** Link taps in the text view go to [onUrlClick]; without one, links open as usual. */
    @JvmStatic
    fun bindLinks(textView: TextView, onUrlClick: ((String) -> Unit)?) {
        textView.makeLinks(onUrlClick)
    }

    @JvmStatic
    fun bind(textView: TextView, onUrlClick: ((String) -> Unit)?) = bindLinks(textView, onUrlClick)

    @JvmStatic
    fun getText(context: Context, @StringRes resId: Int): CharSequence = context.getLocalizedString(resId)

    @JvmStatic
    fun stringResource(context: Context, @StringRes resId: Int): String = context.getLocalizedString(resId)

    /**
     * The first non-empty text among the keys, most specific first: the SDK server's text under
     * the key, else a bundled string of that name; empty when none has one.
     */
    @JvmStatic
    fun resolveString(context: Context, vararg keys: String?): String {
        for (key in keys) {
            if (key.isNullOrEmpty()) continue
            val server = ServiceContainer.current?.stringRepository?.find(key)
            if (!server.isNullOrEmpty()) return server.toString()
            val resId = context.resources.getIdentifier(key, "string", context.packageName)
            if (resId != 0) {
                val bundled = context.getLocalizedString(resId)
                if (bundled.isNotEmpty()) return bundled
            }
        }
        return ""
    }

    /**
     * The file path behind a picked uri: a file uri's own path, a media or document uri's DATA
     * column; null when the provider gives no path.
     */
    @JvmStatic
    fun getPathFromUri(uri: Uri, context: Context): String? {
        if ("file".equals(uri.scheme, ignoreCase = true)) return uri.path
        var contentUri = uri
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            when (uri.authority) {
                "com.android.externalstorage.documents" -> {
                    val parts = docId.split(":")
                    if (parts.size > 1 && "primary".equals(parts[0], ignoreCase = true)) {
                        @Suppress("DEPRECATION")
                        return android.os.Environment.getExternalStorageDirectory().toString() + "/" + parts[1]
                    }
                    return null
                }
                "com.android.providers.downloads.documents" -> {
                    val id = docId.removePrefix("raw:")
                    if (docId.startsWith("raw:")) return id
                    contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id.toLongOrNull() ?: return null)
                }
                "com.android.providers.media.documents" -> {
                    val parts = docId.split(":")
                    contentUri = when (parts[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> return null
                    }
                    selection = "_id=?"
                    selectionArgs = arrayOf(parts.getOrElse(1) { "" })
                }
            }
        }
        return try {
            @Suppress("DEPRECATION")
            val column = MediaStore.MediaColumns.DATA
            context.contentResolver.query(contentUri, arrayOf(column), selection, selectionArgs, null)?.use { cursor ->
                val index = cursor.getColumnIndex(column)
                if (index != -1 && cursor.moveToFirst()) cursor.getString(index) else null
            }
        } catch (e: Exception) {
            null
        }
    }

    /** Lets the listener pad the view for the system bars, and asks for the insets now. */
    @JvmStatic
    fun applyWindowInsets(view: View, listener: OnApplyWindowInsetsListener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
        ViewCompat.requestApplyInsets(view)
    }

    /** Opens the address in the app that handles it; false when no app does. */
    @JvmStatic
    fun openUri(context: Context, uri: Uri): Boolean = try {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
