/*
 * Shows the affiliate how-to onboarding as pages in a ViewPager2, with a matching tab strip.
 * onCreate sets the injected fields from the cashback component before the base onCreate runs.
 * onViewCreated binds the layout, installs the pager adapter and configures the pager, and only
 * then links the tabs to the pager.
 */
package tech.prirelix.global.feature.cashback.affiliate.onboarding.howto

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import com.google.android.material.tabs.TabLayoutMediator
import cashbackdi.DaggerCashbackComponent
import databinding.AffiliateHowToBinding
import module.FragmentModule
import onboarding.OnboardingItemDecoration
import onboarding.OnboardingPageTransformer
import onboarding.OnboardingPagerAdapter
import app.defaults2.PlaceholderViewModel
import tech.prirelix.global.R
import java.util.Objects

class AffiliateHowToFragment:
    BaseBindingFragment<PlaceholderViewModel, AffiliateHowToBinding>(
        PlaceholderViewModel::class.java,
        R.layout.affiliate_how_to_fragment,
    ) {

    override val screen = Screen.AFFILIATE_HOW_TO

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the cashback component and injects the base fragment dependencies.
        val appComponent = Objects.requireNonNull(MainApplication.appComponent())
        val component = DaggerCashbackComponent(FragmentModule(this), appComponent, null)
        // requireNonNull turns a null from the component into a NullPointerException carrying this
        // message, so the field is never left null.
        eventTracker = Objects.requireNonNull(
            component.appComponent.eventTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        navigatorFactory = Objects.requireNonNull(
            component.appComponent.navigatorFactory(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        // Pages are hosted by this fragment, in its child fragment manager.
        binding.viewPager.adapter = OnboardingPagerAdapter(this)
        with(binding.viewPager) {
            // Configure the pager only once per view.
            if (itemDecorationCount == 0) {
                // Each call adds one more decoration, which is why the count check guards it; the
                // offset comes from the affiliate_onboarding_vertical_offset dimension.
                addItemDecoration(
                    OnboardingItemDecoration(requireContext(), R.dimen.affiliate_onboarding_vertical_offset)
                )
                // Keeps one page on each side of the current page created and attached.
                offscreenPageLimit = 1
                setPageTransformer(OnboardingPageTransformer(resources))
            }
        }

        // The empty configuration lambda gives each tab no text or icon, so the tabs act only as a
        // page indicator. attach must come after the adapter is set, because TabLayoutMediator
        // throws an IllegalStateException when the pager has no adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()
    }
}
