package viewmodel2

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

/** A dialog button of a screen, chosen by kind. */
class DialogDismissListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            // The warning's OK closes the account close sheet behind it as well.
            1 -> (target as DialogFragment).dismiss()
        }
    }
}
