/*
 * Gets the inflater for WelriRenAdapter rows from the container's context.
 */
package welriren

import android.view.LayoutInflater
import android.view.ViewGroup

object OfferLayoutInflaterProvider : (ViewGroup) -> LayoutInflater {

    override fun invoke(container: ViewGroup): LayoutInflater =
        LayoutInflater.from(container.context)

}
