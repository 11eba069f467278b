/*
 * Shows an explanation page that reads no navigation arguments and observes no view-model data.
 * After injecting its dependencies, it only gives the toolbar binding the view lifecycle owner and
 * lets the navigation icon pop the back stack.
 */
package tech.prirelix.global.feature.user.finance.tax.country.tin.explanation

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.databinding2.ToolbarBinding
import injection.TaxComponentFactory
import java.util.Objects
import tech.prirelix.global.R
import core.viewmodel.DefaultBaseViewModel

class TinExplanationFragment :
    BaseBindingFragment<DefaultBaseViewModel, ToolbarBinding>(
        DefaultBaseViewModel::class.java,
        R.layout.onb_tax_explanation_fragment
    ) {

    override val screen: Screen = Screen.COUNTRY_TIN_EXPLANATION_SCREEN
    /**
     * The fields are assigned before super.onCreate so they are set when the base class's onCreate
     * runs. requireNonNull throws NullPointerException if the component returns a null tracker or
     * helper.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Build the tax component and inject the fragment's dependencies
        val appComponent = MainApplication.appComponent()
        val component = TaxComponentFactory.create(appComponent, appComponent, null)
        val tracker = component.appComponent.eventTracker()
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method")
        eventTracker = tracker
        viewModelFactory = component.viewModelFactory()
        val helper = component.appComponent.screenHelper()
        Objects.requireNonNull(helper, "Cannot return null from a non-@Nullable component method")
        screenHelper = helper
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            // Popping the back stack returns to whichever destination opened this page, with no
            // result passed back.
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

}
