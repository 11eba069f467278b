/*
 * Lets a fragment capture a photo with the camera or pick an image through a document chooser. All
 * three result launchers register at construction, so the picker must be built before the fragment
 * reaches the started state. openCamera checks the camera permission and requests it when missing;
 * a grant re-enters openCamera. Once permission is granted, it stores a cache file URI in
 * pendingImageUri and launches the camera. A successful capture reports that URI to onImageUri,
 * and a pick from openGallery is passed to onPdfUri.
 */
package app.presentation

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import tech.prirelix.global.R
import java.io.File
import java.util.UUID

internal class ImagePicker(
    private val fragment: Fragment,
    private val onImageUri: (Uri) -> Unit,
    private val onPdfUri: (Uri) -> Unit,
    private val onError: (String) -> Unit,
) {
    // the Camera Action will be launched
    private val permissionLauncher =
        fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                openCamera()
            }
        }

    /**
     * The camera writes to this URI and returns no data, so the URI is kept here for the result
     * callback. Each attempt clears it first.
     */
    var pendingImageUri: Uri? = null

    /**
     * A cancelled capture reports nothing.
     */
    private val cameraLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            pendingImageUri?.let { onImageUri(it) }
        }
    }


    /**
     * data is null when the chooser is dismissed, and then nothing is reported.
     */
    private val galleryLauncher =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            result.data?.data?.let { onPdfUri(it) }

        }

    /**
     * Both branches launch the same request, so the rationale check does not change the outcome.
     */
    fun checkCameraPermission(onSuccess: () -> Unit) {
        if (ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            onSuccess()
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    fragment.requireActivity(),
                    android.Manifest.permission.CAMERA
                )
            ) {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            } else {
                // request the permission
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    fun openCamera() {
        checkCameraPermission {
            pendingImageUri = null

            // 1. Create intent
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            // 2. Create a temporary file
            val sharedImages = File(
                fragment.requireContext().cacheDir,
                "shared_images"
            ).apply { mkdirs() }
            // A random name keeps each capture in its own file.
            val tempImage = File.createTempFile(UUID.randomUUID().toString(), ".jpg", sharedImages).apply {
                deleteOnExit()
            }
            // getUriForFile throws IllegalArgumentException unless this authority names a
            // FileProvider whose paths cover cache/shared_images.
            val authority = "tech.prirelix.global.prodSecureRelease.file.provider"

            // 3. Generate a Uri for that temporary file
            val tempImageUri = FileProvider.getUriForFile(
                fragment.requireContext(),
                authority,
                tempImage
            )

            pendingImageUri = tempImageUri

            // 4. Add that Uri as EXTRA_OUTPUT to the intent
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempImageUri)
            // The clip data and grant flags let the camera app write to the URI.
            cameraIntent.clipData = ClipData.newRawUri("", tempImageUri)
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

            // Launching throws when no activity handles the intent, and the user then gets the
            // camera error string.
            try {
                cameraLauncher.launch(cameraIntent)
            } catch (e: Throwable) {
                onError(fragment.getString(R.string.general_error_cameraNotWorking))
            }
        }
    }

    fun openGallery() {

        val intent = Intent().apply {
            type = "image/*"
            // API 22 and below use ACTION_GET_CONTENT. Newer levels use ACTION_OPEN_DOCUMENT,
            // limited to openable items.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                action = Intent.ACTION_GET_CONTENT
            } else {
                action = Intent.ACTION_OPEN_DOCUMENT
                addCategory(Intent.CATEGORY_OPENABLE)
            }
        }
        galleryLauncher.launch(Intent.createChooser(intent, null))

    }
}
