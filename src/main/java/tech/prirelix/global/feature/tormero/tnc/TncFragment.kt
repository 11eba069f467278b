/*
 * Shows a list of cities from TncViewModel in a RecyclerView, in one of two modes chosen by the
 * isHowItWorks navigation argument. onCreate injects dependencies before the base class runs.
 * onViewCreated binds the view model, copies the flag into it and, in how-it-works mode, gives the
 * toolbar a close button. The cities LiveData feeds the adapter, and navigationEvents are handled
 * by NavigateToQrLambda.
 */
package tech.prirelix.global.feature.tormero.tnc

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.constants.DetailsComponent
import app.lifecycle.MainApplication
import text.LinkClickMovementMethod as LinkMovementHelper
import app.ui.base.BaseBindingFragment
import app.ui.decoration.LastItemSpacingDecoration
import databinding.ListScreenBinding
import tech.prirelix.global.R
import tnc.CityAdapter
import tnc.NavigateToQrLambda
import tnc.SubmitListLambda
import tnc.TncFragmentArgs
import tnc.TncViewModel

class TncFragment :
    BaseBindingFragment<TncViewModel, ListScreenBinding>(TncViewModel::class.java, R.layout.witty_car_tnc_fragment) {

    override val screen = Screen.WITTY_CAR_TNC

    // Navigation argument; false when it is not present.
    private val isHowItWorks: Boolean by lazy {
        // The value is read once, on first access. requireArguments throws IllegalStateException
        // if the fragment was created without arguments.
        val bundle = requireArguments()
        // The class loader is set on the bundle before any value is read from it.
        bundle.classLoader = TncFragmentArgs::class.java.classLoader
        if (bundle.containsKey("isHowItWorks")) bundle.getBoolean("isHowItWorks") else false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the feature component and injects the fragment's dependencies.
        val component = DetailsComponent(MainApplication.instance!!, null)
        eventTracker = component.dependencies.eventTracker()
            ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
        viewModelFactory = component.viewModelFactory()
        navigatorFactory = component.dependencies.navigatorFactory()
            ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // The view model's isOnline value takes the flag, so it is true in how-it-works mode and
        // false otherwise.
        viewModel.isOnline.value = isHowItWorks
        binding.lifecycleOwner = viewLifecycleOwner
        binding.labeledCheckBox.movementMethod = LinkMovementHelper
        val adapter = CityAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(LastItemSpacingDecoration(16))
        // Outside how-it-works mode the toolbar keeps whatever navigation icon the layout gives
        // it.
        if (isHowItWorks) {
            binding.toolbar.setNavigationIcon(R.drawable.ic_close_on_b)
            binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        }
        // Each new cities value reaches the adapter through SubmitListLambda.
        observeData(viewModel.cities, SubmitListLambda(adapter))
        observeData(viewModel.navigationEvents, NavigateToQrLambda(this))
    }
}
