/*
 * Base screen for the tax number form that binds the layout to the view model, forwards one-shot
 * navigation events and mirrors titleText into the status text. A TaxResidence result left in the
 * current back stack entry's saved state under "TAX_RESIDENCE" is saved through setResidency.
 */
package app.taxnumber

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.account.details.FragmentResultObserver
import app.analytics.screen.Screen
import app.databinding2.TextInputFormBinding
import app.fragment.navigateSafely
import app.kyc2.TaxResidence
import app.ui.base.BaseOnboardingFragment
import tech.prirelix.global.R

abstract class TaxNumberFragment<VM : BaseTaxNumberViewModel>(viewModelClass: Class<VM>) :
    BaseOnboardingFragment<VM, TextInputFormBinding>(viewModelClass, R.layout.onb_tax_number_fragment) {

    private val screenType = Screen.CITIZEN_TIN_SCREEN
    /**
     * Every subclass reports this same screen.
     */
    override val screen: Screen = screenType
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(contentBinding) {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@TaxNumberFragment.viewModel
            observeData(this@TaxNumberFragment.viewModel.navigationEvents) {
                this@TaxNumberFragment.navigateSafely(it)
            }
            // Without a current back stack entry, no result is observed.
            NavHostFragment.findNavController(this@TaxNumberFragment).run {
                currentBackStackEntry
                    ?.savedStateHandle
                    ?.getLiveData<TaxResidence?>("TAX_RESIDENCE")
                    ?.run {
                        // Clears earlier observers first, so a recreated view does not add a
                        // second one and save the same result twice.
                        removeObservers(viewLifecycleOwner)
                        observe(viewLifecycleOwner, FragmentResultObserver(this@TaxNumberFragment, {
                            this@TaxNumberFragment.viewModel.setResidency(it)
                        }))
                    }
            }
            observeData(this@TaxNumberFragment.viewModel.titleText) {
                statusText.text = it
            }
        }
    }
}
