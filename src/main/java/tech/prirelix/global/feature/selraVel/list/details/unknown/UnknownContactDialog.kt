/*
 * Shows a screen bound to an UnknownContactViewModel and passes each inviteLink value to
 * UnknownContactEventObserver. The view model is taken from the store of the current navigation
 * back stack entry. onCreate assigns the view model factory and navigator factory from the core
 * component before it calls super.onCreate, and createViewModel depends on that factory.
 */
package tech.prirelix.global.feature.selraVel.list.details.unknown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.ui.base.BaseViewModelFragment
import app.contact.ComponentImpl
import app.ui.binding8.ButtonBinding
import injection.CoreComponentHolder
import java.util.Objects
import unknowncontact.UnknownContactEventObserver
import contact2.UnknownContactViewModel

class UnknownContactDialog : BaseViewModelFragment<UnknownContactViewModel>(UnknownContactViewModel::class.java) {

    // The view model is kept in the store of the current back stack entry
    override fun createViewModel(): UnknownContactViewModel {
        // The !! throws NullPointerException when the nav controller has no current entry. Because
        // the view model lives in that entry's store, it lasts as long as the entry rather than
        // only as long as this fragment's view.
        val backStackEntry = NavHostFragment.findNavController(this).currentBackStackEntry!!
        return ViewModelProvider(backStackEntry.viewModelStore, viewModelFactory)
            .get(UnknownContactViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = CoreComponentHolder.coreComponent()
        // Throws NullPointerException if no core component is available.
        Objects.requireNonNull(appComponent)
        val component = ComponentImpl(appComponent)
        viewModelFactory = component.proxyMapFactory()
        val navigator = component.dependencies.navigatorFactory()
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method")
        navigatorFactory = navigator
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is inflated but not attached to the container, because a fragment's view is
        // attached by the fragment manager.
        val binding = ButtonBinding.inflate(inflater, container, false)
        binding.setVm(viewModel)
        // Ties LiveData bound in the layout to the view's lifecycle, so updates stop when the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData(viewModel.inviteLink, UnknownContactEventObserver(this))
    }
}
