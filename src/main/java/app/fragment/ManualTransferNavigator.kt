package app.fragment

import android.content.Intent
import androidx.fragment.app.Fragment

/** Screen actions that the one-line handlers of several screens hand a fragment to. */
object ManualTransferNavigator {

    /** Offers the text to the apps that take shared plain text; a null text shares nothing. */
    @JvmStatic
    fun launchCopy(fragment: Fragment, text: String?) {
        text ?: return
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        fragment.startActivity(Intent.createChooser(send, null))
    }

    /** Closes the screen by going up from it in its navigation graph. */
    @JvmStatic
    fun dismiss(fragment: Fragment) {
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
    }
}
