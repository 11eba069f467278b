/*
 * Passes the bytes of each captured picture to the activity's view model.
 */
package app.camera.photo

import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult

class CameraPictureListener(val activity: CameraPhotoActivity<*>) : CameraListener() {

    override fun onPictureTaken(result: PictureResult) {
        activity.viewModel.onPictureTaken(data = result.data)
    }
}
