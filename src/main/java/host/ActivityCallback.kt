package host

import android.nfc.tech.IsoDep

/**
 * What the identity-check screens ask of the activity that hosts them: closing the flow, showing
 * progress, and passing on the NFC tags found while a document chip is read.
 */
interface ActivityCallback {
    fun close()

    fun onClose()

    /** The user cancelled the flow; close() follows. */
    fun onCancelled()

    /** Ends the flow, successfully or not. */
    fun finish(success: Boolean)

    fun setActive(active: Boolean)

    fun setLoading(loading: Boolean)

    fun showProgress(show: Boolean)

    fun setTagListener(listener: (IsoDep) -> Unit)

    fun clearTagListener()
}
