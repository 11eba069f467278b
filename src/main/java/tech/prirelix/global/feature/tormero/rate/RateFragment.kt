/*
 * Hosts the rating screen. onCreate pulls the event tracker, view-model factory and navigator
 * factory from a newly built DetailsComponent. onViewCreated then binds the view model to the
 * layout, attaches a RateTextWatcher to the comment field and routes each submitEvent value to a
 * CloseGraphHandler.
 */
package tech.prirelix.global.feature.tormero.rate

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.constants.DetailsComponent
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import databinding.CommentBinding
import tech.prirelix.global.R
import tormero.rate.CloseGraphHandler
import tormero.rate.RateTextWatcher
import tormero.rate.RateViewModel

class RateFragment :
    BaseBindingFragment<RateViewModel, CommentBinding>(RateViewModel::class.java, R.layout.witty_car_rate_fragment) {

    override val screen = Screen.WITTY_CAR_TNC

    /**
     * The fields are assigned before super.onCreate, so they are already set when the base class's
     * onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the feature component and injects the fragment's dependencies.
        val component = DetailsComponent(MainApplication.instance!!, null)
        // A null from the component becomes a NullPointerException at once instead of being stored
        // in the field.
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
        binding.lifecycleOwner = viewLifecycleOwner
        binding.commentEt.addTextChangedListener(RateTextWatcher(this))
        observeData(viewModel.submitEvent, CloseGraphHandler(this))
    }
}
