/*
 * Shows the affiliate intro onboarding pages and lets the user pick a country before the flow
 * closes. It uses the same pager and tab setup as the how-to screen. It then hands the view
 * model's uiEvents to OpenCountrySearchAction and its navigationEvents to CloseIntroAction. The
 * country chosen on the search screen comes back as a KEY_RESULT entry in the saved state of the
 * current back stack entry and is passed to StorePickedCountryAction once. isQuizCompletion leaves
 * the flow through the closeFlow action.
 */
package tech.prirelix.global.feature.cashback.affiliate.onboarding.intro

import app.affiliate.intro.AffiliateIntroViewModel
import app.affiliate.intro.CloseIntroAction
import app.affiliate.intro.OpenCountrySearchAction
import app.affiliate.intro.StorePickedCountryAction
import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import com.google.android.material.tabs.TabLayoutMediator
import cashbackdi.DaggerCashbackComponent
import databinding.AffiliateIntroBinding
import module.FragmentModule
import app.logging.Logger
import onboarding.OnboardingItemDecoration
import onboarding.OnboardingPageTransformer
import onboarding.OnboardingPagerAdapter
import app.fragment.navigateSafely
import app.account.result.CountryResult
import tech.prirelix.global.R
import java.util.Objects

class AffiliateIntroFragment:
    BaseBindingFragment<AffiliateIntroViewModel, AffiliateIntroBinding>(
        AffiliateIntroViewModel::class.java,
        R.layout.affiliate_intro_fragment,
    ) {

    override val screen = Screen.AFFILIATE_INTRO

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the cashback component and injects the base fragment dependencies.
        val appComponent = Objects.requireNonNull(MainApplication.appComponent())
        val component = DaggerCashbackComponent(FragmentModule(this), appComponent, null)
        // requireNonNull turns a null from the component into a NullPointerException carrying this
        // message, instead of leaving the field null.
        eventTracker = Objects.requireNonNull(
            component.appComponent.eventTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        navigatorFactory = Objects.requireNonNull(
            component.appComponent.navigatorFactory(),
            "Cannot return null from a non-@Nullable component method"
        )
        // Runs after the assignments, so the injected fields are already set when the base
        // onCreate executes.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        binding.viewPager.adapter = OnboardingPagerAdapter(this)
        with(binding.viewPager) {
            // Configure the pager only once per view.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    OnboardingItemDecoration(requireContext(), R.dimen.affiliate_onboarding_vertical_offset)
                )
                offscreenPageLimit = 1
                setPageTransformer(OnboardingPageTransformer(resources))
            }
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()

        observeData(viewModel.uiEvents, OpenCountrySearchAction(this))
        val storePickedCountry = StorePickedCountryAction(this)
        // The picked country comes back through the saved state of the current back stack entry.
        val savedStateHandle = NavHostFragment.findNavController(this).currentBackStackEntry?.savedStateHandle
        if (savedStateHandle != null) {
            val pickedCountry = savedStateHandle.getLiveData<Any?>("KEY_RESULT")
            // Removes observers already registered under this view's owner, so the result handler
            // is not attached twice.
            pickedCountry.removeObservers(viewLifecycleOwner)
            // The cast throws if the value is null or not a CountryResult. The key is removed
            // after handling, so a later getLiveData for it starts empty and the same country is
            // not stored again.
            pickedCountry.observe(viewLifecycleOwner) { result ->
                storePickedCountry(result as CountryResult)
                savedStateHandle.remove<Any?>("KEY_RESULT")
            }
        } else {
            // Logs the error and continues; the intro still works but cannot receive a picked
            // country.
            Logger.e("failed to observe picked country, currentBackStackEntry is null")
        }

        observeData(viewModel.navigationEvents, CloseIntroAction(this))
    }

    override fun isQuizCompletion(): Boolean {
        // navigateSafely is called with an action-only direction to R.id.closeFlow, and true is
        // returned unconditionally.
        navigateSafely(ActionOnlyNavDirections(R.id.closeFlow))
        return true
    }
}
