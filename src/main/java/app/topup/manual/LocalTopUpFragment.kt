/*
 * Displays the Account passed in the arguments under ARG_LOCAL_ACCOUNT by inflating
 * TextDataBaseBinding and assigning that account as the binding's item.
 */
package app.topup.manual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding4.TextDataBaseBinding
import models.Account

internal class LocalTopUpFragment : Fragment() {

    /**
     * Read only on first access. It is null when there are no arguments or no account under the
     * key, and the binding then gets a null item.
     */
    private val localAccount by lazy {
        arguments?.getParcelable<Account>("ARG_LOCAL_ACCOUNT")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = TextDataBaseBinding.inflate(
            inflater, container, false
        )
        binding.item = localAccount
        return binding.root
    }
}
