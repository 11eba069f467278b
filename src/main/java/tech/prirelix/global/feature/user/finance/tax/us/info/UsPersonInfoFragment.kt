/*
 * Shows a scrolling information screen whose toolbar navigation button goes to a shared click
 * listener. onCreate takes the event tracker, view model factory and navigator factory from the
 * application component, then calls the base onCreate. onViewCreated sets up the toolbar and makes
 * the app bar react when the content scrolls.
 */
package tech.prirelix.global.feature.user.finance.tax.us.info

import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.camera.photo.ViewClickListener
import app.databinding2.OnbTaxUsPersonInfoDialogBinding
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.view.util.attachScrollChangeListener
import tech.prirelix.global.R
import user.address.edit.ViewModelComponentFactory
import viewmodel.DefaultViewModel

class UsPersonInfoFragment : BaseBindingFragment<DefaultViewModel, OnbTaxUsPersonInfoDialogBinding>(
    DefaultViewModel::class.java,
    R.layout.onb_tax_us_person_info_dialog,
) {

    override val screen: Screen = Screen.US_PERSON_INFO_SCREEN

    /**
     * The three dependencies are assigned before super.onCreate, so the base class's own onCreate
     * finds them already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val state = MainApplication.component
        with(ViewModelComponentFactory.create(state, state, null)) {
            this@UsPersonInfoFragment.eventTracker = this.component.getEventTracker()
            viewModelFactory = this.createComponentRegistry()
            navigatorFactory = this.component.createActiveState()
        }

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties the binding's LiveData observation to the view's lifecycle, so it stops when the
        // view is destroyed even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.toolbar.setNavigationOnClickListener(
            ViewClickListener(this, 13),
        )
        binding.appBar.attachScrollChangeListener(binding.scrollContainer)
    }
}
