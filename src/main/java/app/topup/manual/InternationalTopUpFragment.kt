/*
 * Displays the Account passed in the arguments under ARG_INTERNATIONAL_ACCOUNT by inflating
 * ModelBinding and assigning that account as the binding's model.
 */
package app.topup.manual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding4.ModelBinding
import models.Account

internal class InternationalTopUpFragment : Fragment() {

    /**
     * Read only on first access. It is null when there are no arguments or no account under the
     * key, and the binding then gets a null model.
     */
    private val internationalAccount by lazy {
        arguments?.getParcelable<Account>("ARG_INTERNATIONAL_ACCOUNT")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ModelBinding.inflate(
            inflater, container, false
        )
        binding.model = internationalAccount
        return binding.root
    }
}
