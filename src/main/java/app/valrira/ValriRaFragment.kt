/*
 * Shows a slide-in menu sheet over the current screen and turns the view model's events into
 * navigation. onCreate builds the Dagger component and fills the inherited factory fields before
 * super.onCreate runs; onViewCreated binds the view model, sets up the BottomSheetBehavior on
 * contentLayout and subscribes to events. The fragment lives only as long as the sheet is open:
 * reaching STATE_COLLAPSED, by drag, a tap on the dim layer or isQuizCompletion, removes it from
 * its parent fragment manager. An "isOpen" flag in viewModel.navigator decides whether the sheet
 * slides in or appears already expanded.
 */
package app.valrira

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.analytics.screen.Screen
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import app.fragment.navigateToDestination
import app.lifecycle.MainApplication
import app.valrira.di.DaggerValriRaComponent
import app.navigation.StageNavigator
import app.ui.base.BaseBindingFragment
import app.ui.binding.MeSectionSlideMenuBottomSheetBinding
import app.ui.util.applyWindowInsets
import app.ui.util.systemBarsBottom
import app.ui.util.systemBarsTop
import app.view.util.WindowInsetsUtils
import app.wrap.SavedStateHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.delay
import androidx.core.view.WindowInsetsCompat
import tech.prirelix.global.R

class ValriRaFragment : BaseBindingFragment<ValriRaViewModel, MeSectionSlideMenuBottomSheetBinding>(
    ValriRaViewModel::class.java,
    R.layout.me_section_slide_menu_bottom_sheet
) {

    /**
     * Null until onViewCreated, so callers outside the view lifecycle use safe calls.
     */
    var bottomSheet: BottomSheetBehavior<View>? = null


    override val screen: Screen =
        Screen.ME_SECTION_DIALOG_SCREEN


    /**
     * Collapses the sheet, which reaches bottomSheetCallback and removes this fragment, unless the
     * sheet is already collapsed and no state change is reported.
     */
    override fun isQuizCompletion(): Boolean {
        bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
        return true
    }

    /**
     * Lazy, so the NavController is looked up only on the first onboarding event, when the
     * fragment is attached.
     */
    private val stageNavigator by lazy {
        StageNavigator(NavHostFragment.findNavController(this), false)
    }


    /**
     * The inherited fields are assigned before super.onCreate so they are already set when the
     * base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.component()
        val component = DaggerValriRaComponent.builder()
            .wittyGlobalApplicationComponent(appComponent)
            .savedStateHolder(SavedStateHolder(this))
            .build()
        listenerRegistry = appComponent.provideClock()
        viewModelFactory = component.viewModelFactory()
        navigatorFactory = appComponent.detailsState
        super.onCreate(savedInstanceState)
    }


    /**
     * Unregisters the callback before the view goes, because the callback touches binding and
     * would otherwise fire against a destroyed view.
     */
    override fun onDestroyView() {
        bottomSheet?.let {
            it.removeBottomSheetCallback(bottomSheetCallback)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        // Tapping outside the content collapses the sheet, which through the callback closes the
        // fragment.
        binding.bottomSheetDim.setOnClickListener {
            bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
        }


        bottomSheet = BottomSheetBehavior.from(binding.contentLayout)
        // On the first onViewCreated the flag is absent, so the else branch animates the sheet in;
        // once it is true, a new view opens already expanded with the dim shown.
        if ((viewModel.navigator.get<Boolean>("isOpen")) ?: false) {
            bottomSheet!!.state = BottomSheetBehavior.STATE_EXPANDED
            binding.bottomSheetDim.visibility = View.VISIBLE
        } else {
            // Set before the callback is registered below, so this collapsed state can never
            // trigger removal.
            bottomSheet!!.state = BottomSheetBehavior.STATE_COLLAPSED
            // Expand shortly after start so the sheet slides in
            lifecycleScope.launchWhenStarted {
                // Waits 50 ms after reaching STARTED; the later expansion reaches the callback
                // registered below, which then makes the dim visible.
                delay(50)
                bottomSheet!!.state = BottomSheetBehavior.STATE_EXPANDED
            }
            // Recorded at once, before the delayed expansion actually runs.
            viewModel.navigator.set("isOpen", true)
        }
        bottomSheet?.addBottomSheetCallback(bottomSheetCallback)


        observeEvent(viewModel.showEditEvent) {
            navigateToDestination(R.id.feature_about_us_graph)
        }
        observeEvent(viewModel.showPhoneEvent) {
            navigateToDestination(R.id.feature_profile_graph)
        }
        observeEvent(viewModel.showAvatarEvent) {
            navigateToDestination(R.id.feature_membership_graph)
        }

        observeEvent(viewModel.showSettingsEvent) {
            navigateToDestination(R.id.feature_settings_graph)
        }

        observeEvent(viewModel.showHelpEvent) {
            navigateToDestination(R.id.feature_share_graph)
        }

        // Opens the splash graph and pops everything up to and including base_nav_graph, so Back
        // cannot return to screens behind it.
        observeEvent(viewModel.logoutCompleteEvent) {
            NavHostFragment.findNavController(this).navigate(
                R.id.feature_splash_graph,
                null,
                NavOptions.Builder()
                    .setPopUpTo(R.id.base_nav_graph, true)
                    .setEnterAnim(R.anim.new_flow_enter)
                    .setExitAnim(R.anim.new_flow_exit)
                    .setPopEnterAnim(R.anim.new_flow_pop_enter)
                    .setPopExitAnim(R.anim.new_flow_pop_exit)
                    .build()
            )
        }

        // Asks for confirmation: the positive button calls viewModel.onLogout, the negative one
        // only dismisses. Theme 0 makes the builder use the context's default alert dialog theme.
        observeEvent(viewModel.showPrivacyEvent) {
            val actionPositive: DialogInterface.OnClickListener =
                DialogInterface.OnClickListener { dialog, which ->
                    viewModel.onLogout()
                }
            AlertDialogBuilder(requireContext(), 0)
                .setPositiveButton(R.string.home_button_logout, actionPositive)
                .setNegativeButton(
                    R.string.general_button_cancel,
                    DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                )
                .setMessage(getString(R.string.home_label_signout))
                .create()
                .show()
        }

        observeEvent(viewModel.showNotificationsEvent) {
            navigateToDestination(R.id.feature_faq_graph)
        }

        observeEvent(viewModel.onboardingEvent) {
            stageNavigator.navigateToStage(it)
        }

    }



    /**
     * Pads the sheet content by the status bar height and the scroll view by the navigation bar
     * height, then returns CONSUMED so child views get no insets.
     */
    override fun applyInsets(view: View) {
        view.applyWindowInsets { v, insets ->
            WindowInsetsUtils.applyTopInset(binding.contentLayout, insets.systemBarsTop)
            WindowInsetsUtils.applyBottomInset(binding.scrollView, insets.systemBarsBottom)
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * onSlide ties the dim's alpha to slideOffset, so at offset 0.5, halfway between collapsed and
     * expanded, the dim is half opaque. onStateChanged treats only STATE_COLLAPSED as closing: the
     * dim is hidden and the fragment removal is committed asynchronously; any other state,
     * dragging and settling included, shows the dim.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            binding.bottomSheetDim.alpha = slideOffset
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            val isClosed = newState == BottomSheetBehavior.STATE_COLLAPSED
            if (isClosed) {
                binding.bottomSheetDim.visibility = View.GONE
                parentFragmentManager.beginTransaction()
                    .remove(this@ValriRaFragment).commit()
            } else {
                binding.bottomSheetDim.visibility = View.VISIBLE
            }
        }
    }

    companion object

}
