/*
 * Shows the salary account details screen for a top up and routes its copy events to handlers.
 * onCreate builds a ComponentGraph from the app component and fills the base class's listener,
 * view model and navigator factory fields before calling super.onCreate. onViewCreated binds the
 * view model to the layout and writes the required accountId argument into showWarning. Then it
 * routes copyBicEvent to SalaryToastHandler and copyIbanEvent to SalaryCopyHandler.
 */
package tech.prirelix.global.feature.topUp.salary

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.analytics.screen.Screen
import app.constants3.ComponentGraph
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.ui.binding4.SalaryAccountBinding
import app.view.util.attachScrollChangeListener
import app.wrap.SavedStateHolder
import tech.prirelix.global.R
import topup.salary.SalaryCopyHandler
import topup.salary.SalaryFragmentArgs
import topup.salary.SalaryToastHandler
import topup.salary.SalaryViewModel
import java.util.Objects

/**
 * Fragment for salary account details on top up
 */
class SalaryFragment : BaseBindingFragment<SalaryViewModel, SalaryAccountBinding>(SalaryViewModel::class.java, R.layout.top_up_salary_fragment) {
    override val screen: Screen = Screen.TOP_UP_SALARY
    /**
     * Read lazily, so the checks run on first access in onViewCreated, and the parsed value is
     * cached after that. It throws IllegalArgumentException if "accountId" is absent or stored as
     * null.
     */
    private val args: SalaryFragmentArgs by lazy {
        val bundle = requireArguments()
        // The class loader is set on the bundle before the key lookup.
        if (!bundle.apply { classLoader = SalaryFragmentArgs::class.java.classLoader }.containsKey("accountId")) {
            throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
        }
        // getString gives null both for a stored null and for a value that is not a String, so
        // either case throws here.
        val accountId = bundle.getString("accountId")
            ?: throw IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.")
        SalaryFragmentArgs(accountId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects the dependencies from the app component
        val appComponent = MainApplication.instance.appComponent()
        Objects.requireNonNull(appComponent)
        // The third constructor argument is passed as null.
        val component = ComponentGraph(SavedStateHolder(this), appComponent, null)
        val eventTracker = component.appComponent.eventTracker()
        // Throws NullPointerException with this message if the component returns null.
        Objects.requireNonNull(eventTracker, "Cannot return null from a non-@Nullable component method")
        listenerRegistry = eventTracker
        viewModelFactory = component.createServiceRegistry()
        val detailsState = component.appComponent.detailsState
        Objects.requireNonNull(detailsState, "Cannot return null from a non-@Nullable component method")
        navigatorFactory = detailsState
        // The three fields are assigned above so they are already set when the base class's
        // onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            viewModel = this@SalaryFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            appBar.attachScrollChangeListener(binding.scrollView)
            // The account id from the arguments is put into showWarning's value.
            this@SalaryFragment.viewModel.showWarning.value = args.accountId
            // The toolbar's back icon pops this screen through the navigation controller.
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        }
        observeData(viewModel.copyBicEvent, SalaryToastHandler(this))
        observeData(viewModel.copyIbanEvent, SalaryCopyHandler(this))
    }

    companion object {
        const val initialIndex: Int = 0
    }
}
