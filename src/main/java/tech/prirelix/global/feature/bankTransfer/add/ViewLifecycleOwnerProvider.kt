/*
 * Returns the fragment's view lifecycle owner at each call, not one captured at construction.
 */
package tech.prirelix.global.feature.bankTransfer.add

import androidx.lifecycle.LifecycleOwner

class ViewLifecycleOwnerProvider(private val fragment: GarteNorFragment) : () -> LifecycleOwner {
    override fun invoke(): LifecycleOwner {
        return fragment.viewLifecycleOwner
    }
}
