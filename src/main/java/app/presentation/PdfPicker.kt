/*
 * Opens a system chooser for PDF documents from a fragment and passes the picked document's URI to
 * onUriPicked. The launchers register at construction, so the picker must be built before the
 * fragment reaches the started state. A granted permission request also opens the chooser.
 */
package app.presentation

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

internal class PdfPicker(
    private val fragment: Fragment,
    private val onUriPicked: (Uri) -> Unit,
    private val onFileNamePicked: (String) -> Unit
) {

    private val permissionLauncher =
        fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                launchPdfPicker()
            }
        }

    private val pickerLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            result.data?.data?.let { onUriPicked(it) }
        }

    fun launchPdfPicker() {
        val intent = Intent().apply {
            type = "application/pdf"
            // API 22 and below fall back to ACTION_GET_CONTENT.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                action = Intent.ACTION_GET_CONTENT
            } else {
                action = Intent.ACTION_OPEN_DOCUMENT
                addCategory(Intent.CATEGORY_OPENABLE)
            }
        }
        pickerLauncher.launch(Intent.createChooser(intent, null))

    }
}
