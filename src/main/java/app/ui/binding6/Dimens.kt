package app.ui.binding6

import app.ui.util.dpToPx

object Dimens {

    /** 32dp converted to pixels. */
    val defaultPadding = 32.dpToPx()
}
