package tech.prirelix.global.feature.selraVel.list.details.unknown

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.ui.base.BaseViewModel
import app.ui.base.BaseViewModelFragment
import selravel.SelraVelComponentImpl
import databinding.PaymentContactUnknownDialogBinding
import di.ComponentHolder
import java.util.Objects
import unknowncontact.UnknownContactEventObserver
import contact2.UnknownContactViewModel

/**
 * Shows the unknown-contact screen; its view model is shared through the navigation back stack
 * entry, not this fragment.
 */
class UnknownContactDialog : BaseViewModelFragment<UnknownContactViewModel>(UnknownContactViewModel::class.java) {

    // The view model is kept in the store of the current back stack entry
    override fun provideViewModel(): BaseViewModel {
        // Throws if the controller has no current entry; the view model is cleared with that
        // entry, not with this fragment.
        val backStackEntry = NavHostFragment.findNavController(this).currentBackStackEntry!!
        return ViewModelProvider(backStackEntry.viewModelStore, factory())
            .get(UnknownContactViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = ComponentHolder.INSTANCE.appComponent()
        Objects.requireNonNull(appComponent)
        val component = SelraVelComponentImpl(appComponent, null)
        // The factory and navigator are assigned before super.onCreate, so they are already set
        // when the base class's creation runs.
        viewModelFactory = component.viewModelFactory()
        val navigator = component.appComponent.screenNavigator()
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method")
        screenNavigator = navigator
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PaymentContactUnknownDialogBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel as UnknownContactViewModel
        // Bound LiveData stops updating when the view is destroyed, even if the fragment is kept.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe((viewModel as UnknownContactViewModel).event, UnknownContactEventObserver(this))
    }
}
