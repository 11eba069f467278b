/*
 * Shows an account list in a bottom sheet over a dim overlay and turns taps into navigation
 * requests on an activity-scoped NavigationViewModel. onCreate injects dependencies and fetches
 * that shared model. onViewCreated then binds the list to viewModel.items, attaches
 * BottomSheetBehavior to valriRaRootLl, expands it after a delay and wires several views to
 * destination actions. The inner callback ties the sheet to the overlay: sliding fades the dim,
 * and collapsing removes this fragment and tells a BottomSheetListener parent, but only while the
 * callback is still registered.
 */
package pritefen

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.analytics.screen.Screen
import module.FragmentModule
import app.hero.menu.DaggerPriteFenComponent
import app.lifecycle.MainApplication
import app.presentation.viewmodel.NavigationViewModel
import app.ui.base.BaseBindingFragment
import app.ui.binding.HeroMenuBottomSheetFragmentBinding
import app.ui.decoration.LastItemSpacingDecoration
import app.ui.util.applyWindowInsets
import app.ui.util.dpToPx
import app.ui.util.systemBarsBottom
import app.ui.util.applyBottomInset
import home.account2.AccountListDelegates
import kotlinx.coroutines.delay
import tech.prirelix.global.R

class PriteFenBottomSheetFragment :
    BaseBindingFragment<PriteFenBottomSheetViewModel, HeroMenuBottomSheetFragmentBinding>(
        viewModelClass = PriteFenBottomSheetViewModel::class.java,
        layoutRes = R.layout.hero_menu_bottom_sheet_fragment
    ) {
    override val screen: Screen = Screen.HERO_MENU_SCREEN
    internal val adapter = AccountListDelegates()
    /**
     * Kept as one field so onDestroyView can remove the same instance that onViewCreated added; a
     * fresh instance would not match.
     */
    val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = BottomSheetCallback()
    /**
     * Null until onViewCreated assigns it, hence the safe calls elsewhere.
     */
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    lateinit var navigationViewModel: NavigationViewModel

    override fun isQuizCompletion(): Boolean {
        // The callback is still registered here, so this collapse reaches onStateChanged, which
        // removes the fragment.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the lookup below run before super.onCreate, so both are ready before the
        // base onCreate runs.
        DaggerPriteFenComponent.builder()
            .appComponent(MainApplication.component)
            .fragmentModule(FragmentModule(this))
            .build()
            .inject(this)
        // Activity scope means this instance is shared with other fragments of the same activity,
        // which see the requests posted here.
        navigationViewModel = ViewModelProvider(requireActivity()).get(NavigationViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is removed before collapsing, so the collapse below does not reach
        // onStateChanged and start a second remove transaction during teardown.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)
        // Lets LiveData-bound expressions in the layout follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.accountsRv.adapter = adapter
        binding.accountsRv.addItemDecoration(LastItemSpacingDecoration(16.dpToPx()))

        observeData(viewModel.items, adapter::setItems)

        // A tap on the dim area outside the sheet is treated as back.
        binding.bottomSheetDim.setOnClickListener { onBackPressed() }
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view's parent is a
        // CoordinatorLayout and the view has a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.valriRaRootLl)

        // Expand the sheet shortly after it is laid out
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted holds the body until STARTED, which comes after this method
            // returns. The callback registered below therefore already sees the expansion and
            // makes the dim visible.
            delay(50)
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)

        // Each of these clicks posts the destination's actionId with its arguments, which
        // ActionOnlyNavDirections leaves as an empty Bundle.
        val navigationMap: Map<View, NavDirections> = mapOf(
            binding.footerTv to ActionOnlyNavDirections(R.id.toTopUp),
            binding.versionTv to ActionOnlyNavDirections(R.id.toAccounts),
            binding.phoneTv to ActionOnlyNavDirections(R.id.toCards),
            binding.addressTv to ActionOnlyNavDirections(R.id.toExchange),
            binding.footerDivider to ActionOnlyNavDirections(R.id.toWittyTransfer),
            binding.separatorView to ActionOnlyNavDirections(R.id.toBankTransfer),
        )

        navigationMap.forEach { (view, direction) ->
            view.setOnClickListener {
                // A null third element means the navigation carries no NavOptions.
                navigationViewModel.navigationRequest.value = Triple(direction.actionId, direction.arguments, null)
            }
        }

        binding.dividerOne.setOnClickListener {
            // Unlike the mapped views, this request carries NavOptions with custom enter, exit and
            // pop animations.
            navigationViewModel.navigationRequest.value = Triple(
                R.id.feature_split_the_bill_request_money,
                bundleOf(),
                NavOptions.Builder()
                    .setEnterAnim(R.anim.in_flow_enter)
                    .setExitAnim(R.anim.in_flow_exit)
                    .setPopEnterAnim(R.anim.in_flow_pop_enter)
                    .setPopExitAnim(R.anim.in_flow_pop_exit)
                    .build()
            )
        }

        with(viewModel) {
            // These are SingleLiveEvents fired by the list rows: an account row opens toAccounts
            // with its accountId.
            observeData(selectedAccountId) { accountId ->
                navigationViewModel.navigationRequest.value = Triple(
                    R.id.toAccounts,
                    bundleOf("accountId" to accountId),
                    null
                )
            }
            // The create-new row reuses toAccounts but passes createNewAccount=true instead of an
            // id.
            observeData(refreshTrigger) {
                navigationViewModel.navigationRequest.value = Triple(
                    R.id.toAccounts,
                    bundleOf("createNewAccount" to true),
                    null
                )
            }
        }
    }

    override fun applyInsets(view: View) {
        view.applyWindowInsets { _, insets ->
            binding.valriRaSv.applyBottomInset(insets.systemBarsBottom)
            // Only the bottom system-bar inset goes to valriRaSv, and returning CONSUMED stops
            // insets reaching child views.
            WindowInsetsCompat.CONSUMED
        }
    }

    private inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Skipped when binding is null, so late callbacks do not touch a destroyed view.
            binding?.let { binding ->
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.bottomSheetDim.visibility = View.GONE
                    // commit() only schedules the removal, so the parent is told the sheet is
                    // hidden before the fragment is actually gone.
                    val transaction = parentFragmentManager.beginTransaction()
                    transaction.remove(this@PriteFenBottomSheetFragment)
                    transaction.commit()
                    (parentFragment as? BottomSheetListener)?.onSheetHidden()
                } else {
                    binding.bottomSheetDim.visibility = View.VISIBLE
                }
            }
        }
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Between collapsed and expanded, slideOffset runs from 0 to 1, so a sheet halfway
            // open gives the dim alpha 0.5.
            binding?.let { binding ->
                binding.bottomSheetDim.alpha = slideOffset
                (parentFragment as? BottomSheetListener)?.onSheetSlide(slideOffset)
            }
        }
    }
}
