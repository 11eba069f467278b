package selfie

import androidx.lifecycle.MutableLiveData
import app.ui2.BaseViewModel
import java.io.File

/** The video selfie step: the recorded file, the phrase the user read out, and the upload. */
abstract class ContentViewModel : BaseViewModel() {

    /** The recorded fallback video; null until one is recorded. */
    @JvmField
    val videoFile = MutableLiveData<File>()

    /** The phrase shown to be read out on the video. */
    @JvmField
    var phrase: String? = null

    /** Shown while the video uploads. */
    @JvmField
    val isLoading = MutableLiveData<Boolean>()

    /** Sends the video and its phrase to the identity check. */
    abstract suspend fun uploadFallback(file: File, phrase: String)

    /** Ends the step; [success] tells whether it was completed. */
    abstract fun finish(success: Boolean)
}
