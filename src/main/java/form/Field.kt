package form

import android.view.View

/** One row of a form: the view the screen adds to its field list. */
interface Field {
    fun getView(): View
}
