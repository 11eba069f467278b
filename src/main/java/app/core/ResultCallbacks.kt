package app.core

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Result callbacks registered by activities.
 */
object ResultCallbacks {

    /**
     * Result of the store's update flow. Nothing changes on the screen: a force-update screen
     * stays until the app is updated.
     */
    @JvmField
    val updateResult = ActivityResultCallback<ActivityResult> { }
}
