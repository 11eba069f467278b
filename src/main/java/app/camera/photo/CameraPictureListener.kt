package app.camera.photo

import com.otaliastudios.cameraview.i_2

class CameraPictureListener(val activity: CameraPhotoActivity<*>) : aj.a_2() {

    /**
     * Forwards each captured picture's bytes to the activity's view model.
     */
    override fun c(result: i_2) {
        activity.viewModel.onPictureTaken(data = result.a)
    }
}
