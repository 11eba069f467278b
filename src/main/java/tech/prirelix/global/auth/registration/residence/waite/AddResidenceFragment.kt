/*
 * Runs the onboarding step where an email is entered for a residence that is not yet offered.
 * After injection, the fragment binds AddResidenceViewModel to the layout, so input and submission
 * go through data binding rather than through this class. Each navigation event the view model
 * emits moves to the success destination. Focus and the soft keyboard are given to the email field
 * shortly after the view is created.
 */
package tech.prirelix.global.auth.registration.residence.waite

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.lifecycle.MainApplication
import app.ui.base.BaseOnboardingFragment
import app.binding3.EmailSubmitBaseBinding
import di.DaggerAuthComponent
import extensions.showKeyboard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.residence.AddResidenceViewModel
import tech.prirelix.global.R

internal class AddResidenceFragment :
    BaseOnboardingFragment<AddResidenceViewModel, EmailSubmitBaseBinding>(
        AddResidenceViewModel::class.java,
        R.layout.auth_residence_add_in_list,
    ) {

    override val screen: Screen = Screen.AUTH_RESIDENCE_COMING_SOON

    override fun getTitleRes(): Int = R.string.auth_label_comingSoonResidence

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate means the base class sees injected members, including
        // whatever it needs to obtain the view model, from its first step.
        DaggerAuthComponent.builder()
            .appComponent(MainApplication.component)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding3) {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@AddResidenceFragment.viewModel

            // The event payload is ignored. Any emission navigates, so a repeated emission tries
            // the same navigation again.
            observeData(this@AddResidenceFragment.viewModel.navigationEvents) {
                findNavController().navigate(AddResidenceFragmentDirections.toSuccess())
            }

            // Runs in the fragment's lifecycle scope, holding on to this binding
            lifecycleScope.launch {
                // Focus and keyboard wait 50 ms here, unlike the rebind screen, which requests
                // them at once. If the view is gone first, this still touches the held binding.
                delay(50)
                emailEditText.requestFocus()
                emailEditText.showKeyboard()
            }
        }
    }
}
