/*
 * Adds picking from the gallery to the camera screen. A click on the gallery button goes to the
 * view model. An event then opens a content picker. The returned URI is resolved to a file path
 * where possible and copied into a temp file in the cache. The copy runs on the view model's
 * scope, and copyGalleryImage posts the photo event that the parent activity turns into its
 * result. A granted storage permission opens the picker again; a denial can show a settings
 * dialog.
 */
package app.camera.photo

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import event.EventWrapper
import java.io.File
import java.io.IOException
import java.net.URLConnection
import kotlinx.coroutines.launch
import tech.prirelix.global.R
import links.LinkFormatter

abstract class GalleryPickerActivity<VM : PhotoViewModel> : CameraPhotoActivity<VM>() {

    abstract val galleryButton: View?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The gallery button stays hidden unless the caller passes true; a missing extra counts as
        // false.
        val galleryAvailable = intent.getBooleanExtra("EXTRA_GALLERY_AVAILABLE", false)
        galleryButton?.visibility = if (galleryAvailable) View.VISIBLE else View.GONE
        galleryButton?.setOnClickListener { viewModel.onGalleryButtonClick() }
        // Each event opens the picker once. Its answer comes back in onActivityResult under
        // RESULT_LOAD_IMG.
        viewModel.events.observe(this, Observer { event ->
            if (event?.getContentIfNotHandled() != null) {
                val pickPhotoIntent = Intent(Intent.ACTION_GET_CONTENT, null).apply {
                    setType(resources.getString(R.string.sns_gallery_type))
                }
                startActivityForResult(pickPhotoIntent, RESULT_LOAD_IMG)
            }
        })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Calling super first lets the camera screen handle its own request code; gallery codes
        // fall through its else branch unchanged.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_PERMISSIONS_GALLERY -> {
                // Counts as granted only when every entry is granted, so an empty result is
                // treated as denied.
                val isGranted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                if (isGranted) {
                    // Posting a new event makes the observer in onCreate open the picker again.
                    viewModel.events.setValue(EventWrapper(Any()))
                } else {
                    val shouldShowWarning = GalleryPermissions.READ_STORAGE_PERMISSIONS.any {
                        ActivityCompat.shouldShowRequestPermissionRationale(this, it)
                    }
                    // The settings dialog appears only when no permission asks for a rationale.
                    // Otherwise the denial passes silently.
                    if (!shouldShowWarning) {
                        MaterialAlertDialogBuilder(this, 0)
                            .setMessage(getLocalizedString(R.string.sns_alert_lackOfPhotoLibraryPermissions))
                            .setPositiveButton(getLocalizedString(R.string.sns_alert_action_ok), null)
                            .setNegativeButton(getLocalizedString(R.string.sns_alert_action_settings)) { _, _ ->
                                openApplicationSettings()
                            }
                            .show()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick returns without doing anything.
        if (requestCode == RESULT_LOAD_IMG && resultCode == RESULT_OK) {
            var imgUri: Uri? = null
            if (resultCode == RESULT_OK && data != null) {
                // The MIME type comes from the intent, then from the content resolver, then from a
                // guess based on the file name. Failing all three, it stays null.
                var type: String? = data.type
                if (type == null && data.data != null) {
                    val uri = data.data
                    type = if (uri != null && !uri.path.isNullOrEmpty()) {
                        contentResolver.getType(uri) ?: try {
                            URLConnection.guessContentTypeFromName(File(uri.path!!).name)
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                }
                if (type != null && type.isNotEmpty() && !type.startsWith("image") && !type.endsWith("/image")) {
                    imgUri = data.data
                    if (imgUri != null && (imgUri.toString().startsWith("content://") || imgUri.toString().startsWith("file://"))) {
                        val fullPathName = LinkFormatter.getPathFromUri(imgUri, this)
                        imgUri = if (fullPathName != null) Uri.fromFile(File(fullPathName)) else null
                    }
                } else if (resultCode == RESULT_OK) {
                    val selectedUri = data.data
                    if (selectedUri != null) {
                        val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                        // A content URI from the older gallery3d provider is rewritten to the
                        // newer provider authority before the query.
                        val galleryURI = if (selectedUri.toString().startsWith("content://com.android.gallery3d.provider")) Uri.parse(selectedUri.toString().replace("com.android.gallery3d", "com.google.android.gallery3d")) else selectedUri
                        val cursor = contentResolver.query(galleryURI, filePathColumn, null, null, null)
                        // The path comes from the DATA column when that column exists; for one
                        // gallery authority, LinkFormatter supplies it instead. An empty cursor or
                        // a null path also falls back to LinkFormatter. If nothing resolves, the
                        // original content URI is kept.
                        var fullPathName = if (cursor != null && cursor.count > 0) {
                            val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                            cursor.moveToFirst()
                            val path = if (galleryURI.toString().startsWith("content://com.sec.android.gallery3d")) LinkFormatter.getPathFromUri(galleryURI, this) else if (columnIndex != -1) cursor.getString(columnIndex) else null
                            cursor.close()
                            path
                        } else {
                            cursor?.close()
                            LinkFormatter.getPathFromUri(galleryURI, this)
                        }
                        if (fullPathName == null) {
                            fullPathName = LinkFormatter.getPathFromUri(galleryURI, this)
                        }
                        imgUri = if (fullPathName != null) Uri.fromFile(File(fullPathName)) else galleryURI
                    }
                }
            }

            // Files inside this app's own data directory are never copied.
            if (isInsideAppData(imgUri)) {
                return
            }

            val fileName = imgUri?.path.orEmpty().substringAfterLast('/')
            // The extension runs from the last dot of the last path segment, e.g. ".../photo.jpg"
            // gives ".jpg", so the temp copy keeps the original suffix.
            val ext = fileName.lastIndexOf(".").let { if (it >= 0) fileName.substring(it) else null }
            // The temp file lives in cacheDir. With no extension, Java gives it the suffix ".tmp".
            val image = File.createTempFile("from_gallery", ext, cacheDir)
            val model = viewModel
            // The copy runs on the view model's scope, off the activity, so it survives the
            // activity being recreated.
            model.viewModelScope.launch { copyGalleryImage(imgUri, image, model, applicationContext.contentResolver) }
        }
    }

    /**
     * Compares canonical paths, so ".." parts and symlinks are resolved first. With data dir
     * /data/data/pkg, /data/data/pkg/../pkg/x matches. /data/data/pkg2/x does not, because of the
     * separator check. A null URI or path counts as outside.
     */
    private fun isInsideAppData(uri: Uri?): Boolean {
        val path = uri?.path ?: return false
        return try {
            val dataDir = File(applicationInfo.dataDir).canonicalPath
            val filePath = File(path).canonicalPath
            filePath == dataDir || filePath.startsWith(dataDir + File.separator)
        } catch (e: IOException) {
            // A path that cannot be resolved counts as inside, so that pick is dropped.
            true
        }
    }

    companion object {
        private const val REQUEST_PERMISSIONS_GALLERY = 0
        private const val RESULT_LOAD_IMG = 1
    }
}
