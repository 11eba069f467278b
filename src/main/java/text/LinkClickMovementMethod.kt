package text

import android.text.method.LinkMovementMethod

/** Makes the links in a text view's text clickable; one instance serves every view. */
object LinkClickMovementMethod : LinkMovementMethod()
