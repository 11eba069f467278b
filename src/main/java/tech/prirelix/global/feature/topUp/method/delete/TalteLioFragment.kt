/*
 * Deletes one item, identified by the "itemId" argument. onCreate fills in the factories.
 * onCreateView inflates its own binding, checks the argument and stores it in the view model, and
 * onViewCreated closes the fragment through DismissFragmentLambda when deleteDone fires.
 * createViewModel takes the view model from the current navigation back stack entry instead of
 * from this fragment, so its state follows the lifetime of that entry.
 */
package tech.prirelix.global.feature.topUp.method.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.lifecycle.MainApplication
import app.ui.base.BaseViewModelFragment
import app.ui.binding4.DebitCardDeleteBinding
import app.taltelio.DismissFragmentLambda
import app.taltelio.TalteLioArgs
import app.taltelio.TalteLioViewModel
import app.constants3.ComponentGraph as TopUpComponent
import app.wrap.SavedStateHolder
import java.util.Objects

class TalteLioFragment :
    BaseViewModelFragment<TalteLioViewModel>(TalteLioViewModel::class.java) {


    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the top-up dependency graph and injects the base fragment's fields
        val appComponent = MainApplication.component
        Objects.requireNonNull(appComponent)
        val component = TopUpComponent(SavedStateHolder(this), appComponent, null)
        // Unlike the other top-up screens, no event tracker is assigned here. The component
        // factory goes to viewModelProviderFactory.
        viewModelFactory = component.createServiceRegistry()
        viewModelProviderFactory = Objects.requireNonNull(
            component.appComponent.componentFactory(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This class has no layout-owning base, so it inflates the binding itself without
        // attaching it to the container.
        val binding = DebitCardDeleteBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val bundle = requireArguments()
        // The argument is checked every time a view is created. A missing key throws before the
        // layout is returned.
        if (!bundle.apply { classLoader = TalteLioArgs::class.java.classLoader }.containsKey("itemId")) {
            throw IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue")
        }
        // A present but null value also throws.
        val itemId = bundle.getString("itemId")
            ?: throw IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.")
        viewModel.itemId.setValue(itemId)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When deletion completes, the deleteDone stream triggers the dismissal.
        observeLiveData(viewModel.deleteDone, DismissFragmentLambda(this))
    }

    // The view model is scoped to a navigation back stack entry instead of this fragment
    override fun createViewModel(): TalteLioViewModel {
        // The !! throws if the nav controller has no current entry, so this view model can only be
        // created while a destination is on the back stack.
        val backStackEntry = NavHostFragment.findNavController(this).currentBackStackEntry!!
        // This uses the factory assigned in onCreate, so it depends on that assignment having
        // already happened.
        return ViewModelProvider(backStackEntry.viewModelStore, viewModelFactory)
            .get(TalteLioViewModel::class.java)
    }


}
