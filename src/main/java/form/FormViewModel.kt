package form

import androidx.lifecycle.ViewModel

/**
 * Holds a form's field values by field id; each observed map replaces the whole set
 * (app.camera.photo.ViewStateObserver case 3).
 */
class FormViewModel : ViewModel() {
    @JvmField
    var fields: Map<String, Any?> = emptyMap()
}
