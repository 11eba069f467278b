/*
 * Supplies the delegate's layout inflater, taken from the parent view's context.
 */
package splitbill2

import android.view.LayoutInflater
import android.view.ViewGroup

object LayoutInflaterProvider : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
