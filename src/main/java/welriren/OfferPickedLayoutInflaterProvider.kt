/*
 * Gets the inflater for WelriRenPickedAdapter rows from the container's context.
 */
package welriren

import android.view.LayoutInflater
import android.view.ViewGroup

object OfferPickedLayoutInflaterProvider : (ViewGroup) -> LayoutInflater {

    override fun invoke(container: ViewGroup): LayoutInflater =
        LayoutInflater.from(container.context)

}
