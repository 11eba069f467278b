/*
 * Header delegate for the beneficiary search list that inflates an empty binding and later
 * attaches a lifecycle owner to it.
 */
package app.payment.beneficiary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.binding6.EmptyBindingBase
import app.recyclerview.adapters.HeaderFooterAdapter

class PaymentBeneficiarySearchHeader : HeaderFooterAdapter.ItemDelegate() {

    lateinit var binding: EmptyBindingBase

    override fun createView(inflater: LayoutInflater, parent: ViewGroup) =
        EmptyBindingBase.inflate(inflater, parent, false)
            .also {
                binding = it
            }
            .root

    override fun getViewType(): Int = 4005

    /**
     * Reads the binding that createView saved, so bind must run after createView or the lateinit
     * read throws.
     */
    override fun bind(lifecycleOwner: LifecycleOwner, view: View) {
        binding.lifecycleOwner = lifecycleOwner
    }

}
