/*
 * Supplies three density-independent pixels converted to pixels using the system display density.
 */
package app.ui.widget

import app.ui.util.dpToPxFloat

public object Dimen3Provider : () -> Float {

    override fun invoke(): Float = 3.dpToPxFloat()

}
