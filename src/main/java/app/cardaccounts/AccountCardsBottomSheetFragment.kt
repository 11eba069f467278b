/*
 * Shows one account's cards in a bottom sheet that sits over a blurred, fading copy of the parent
 * screen. onCreate wires the dependencies and puts the account number argument into the view
 * model's title. onViewCreated then sets up the list with CardsScrollListener and the two blur
 * views, and registers sheetCallback, whose state and slide events switch blur on and off,
 * cross-fade the blur against the parent content, and remove the fragment once the sheet
 * collapses. The view model's isOpen flag picks between restoring an already open sheet and
 * animating it open. Card ids from messages lead to the card details graph.
 */
package app.cardaccounts

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.lifecycle.MainApplication
import app.analytics.screen.Screen
import cards.list.CardsListAdapter as CardsAdapter
import app.databinding6.BlurSheetBinding
import app.wrap.SavedStateHolder
import app.order.navigation.ScreenComponent
import app.ui.base.BaseBindingFragment
import state.ContentState
import androidx.core.graphics.ColorUtils.setAlphaComponent
import app.ui.util.ColorUtils
import app.ui.util.dpToPxFloat
import blur.BlurBuilder
import blur.BlurTextureDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.delay
import tech.prirelix.global.R

class AccountCardsBottomSheetFragment : BaseBindingFragment<PanelViewModel, BlurSheetBinding>(
    PanelViewModel::class.java,
    R.layout.card_account_cards_bottom_sheet_fragment
) {

    /**
     * Null until onViewCreated builds it from sheetRootLl, so every use goes through a safe call.
     */
    internal var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Parent fragment's content view; stays null if the parent has no view or no such id.
     */
    private var scrimContainer: ViewGroup? = null
    override val screen: Screen = Screen.CARD_ACCOUNT_CARDS
    /**
     * Closing only collapses the sheet; sheetCallback sees STATE_COLLAPSED and removes the
     * fragment, so the sheet slides away before it goes.
     */
    override fun isQuizCompletion(): Boolean {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            return true
        }
    /**
     * Read on first access in onCreate; null when the argument key is missing.
     */
    private val accountNumber: String? by lazy {
        requireArguments().getString("AccountCardsRouter.account.number")
    }

    /**
     * Held by the fragment rather than the view, so the same adapter is reattached when the view
     * is created again.
     */
    private val cardsAdapter: CardsAdapter by lazy { CardsAdapter(viewModel) }
    private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(view: View, newState: Int) {
            // A collapsed sheet counts as dismissed, and the fragment removes itself in a new
            // transaction.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                parentFragmentManager.beginTransaction()
                    .remove(this@AccountCardsBottomSheetFragment)
                    .commit()
            }

            // Both blurs come back only once the sheet settles expanded, while dragging turns the
            // background blur off.
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                binding.topBlurView.setBlurEnabled(true)
                binding.backgroundBlurView.setBlurEnabled(true)
            }

            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                binding.backgroundBlurView.setBlurEnabled(false)
            }
        }

        override fun onSlide(view: View, slideOffset: Float) {
            // Full opacity is reached halfway through the slide, e.g. slideOffset = 0.25 gives 0.5 blur
            // alpha and 0.5 scrim alpha.
            val sheetAlpha = (slideOffset / 0.5f).coerceAtMost(1f)
            binding.backgroundBlurView.alpha = sheetAlpha
            scrimContainer?.alpha = 1 - sheetAlpha
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies from the app and screen components
        val appComponent = MainApplication.appComponent()
        val screenComponent =
            ScreenComponent(SavedStateHolder(this), appComponent)

        listenerRegistry = appComponent.listenerRegistry()
        viewModelFactory = screenComponent.viewModelFactory()
        navigatorFactory = appComponent.navigatorFactory()
        // The factories are assigned before super.onCreate, and viewModel is read only after it.
        super.onCreate(savedInstanceState)
        viewModel.title.value = accountNumber
    }

    override fun onDestroyView() {
        // A new behavior and callback are registered in each onViewCreated, so this view's
        // callback is dropped here, before the binding's view goes away.
        bottomSheetBehavior?.removeBottomSheetCallback(sheetCallback)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Top blur reaches full alpha after 36dp of scrolling (12dp × 3).
        binding.cardsRv.addOnScrollListener(
            CardsScrollListener(
                this,
                12.dpToPxFloat() * 3f,
                binding
            )
        )
        binding.cardsRv.adapter = cardsAdapter

        scrimContainer = parentFragment?.view?.findViewById(com.ixrerex.dv.R.id.content)

        val toolbarColor = ColorUtils.resolveColor(requireContext(), R.attr.colorSurfaceVariant)

        // The overlay color is only reassigned, and the view redrawn, when it changes
        val topBlur = binding.topBlurView.setupWith(binding.cardsRv) as BlurBuilder
        topBlur.blurTexture = BlurTextureDrawable(requireContext())
        topBlur.setBlurRadius(8f)
        // 0.75 × 255 = 191.25, truncated to an alpha of 191; the background below uses 0.65 × 255
        // = 165.
        val topOverlayColor = setAlphaComponent(toolbarColor, (0.75f * 255).toInt())
        topBlur.setOverlayColor(topOverlayColor)
        topBlur.setBlurAutoUpdate(true)

        val rootView: ViewGroup = requireActivity().findViewById(android.R.id.content)
        // Without the parent's content view, the background blur samples the activity's content
        // root instead.
        val backgroundBlur = binding.backgroundBlurView.setupWith(scrimContainer ?: rootView) as BlurBuilder
        backgroundBlur.blurTexture = BlurTextureDrawable(requireContext())
        backgroundBlur.setBlurRadius(8f)
        val backgroundOverlayColor = setAlphaComponent(toolbarColor, (0.65f * 255).toInt())
        backgroundBlur.setOverlayColor(backgroundOverlayColor)
        backgroundBlur.setBlurAutoUpdate(true)

        // When the view is recreated with the sheet already open, the expanded look is set at
        // once, matching onSlide at an offset of 0.5 or more.
        if (viewModel.isOpen) {
            binding.topBlurView.setBlurEnabled(true)
            binding.backgroundBlurView.setBlurEnabled(true)

            binding.backgroundBlurView.alpha = 1f
            scrimContainer?.alpha = 0f
        }

        binding.backgroundBlurView.setOnClickListener {
            isQuizCompletion()
        }

        // Taken from the inflated sheet root on each view creation.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.sheetRootLl)

        if (viewModel.isOpen) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            // Starts collapsed and expands 50 ms after the fragment starts, so the opening is
            // animated. The flag is written through the navigator.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            lifecycleScope.launchWhenStarted {
                delay(50)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            viewModel.navigator["isOpen"] = true
        }

        // Added only after the initial state is set, so the initial STATE_COLLAPSED does not reach
        // onStateChanged and remove the fragment.
        bottomSheetBehavior?.addBottomSheetCallback(sheetCallback)

        observeData(viewModel.items) { items ->
            cardsAdapter.submitList(items)
        }

        // Each message is taken as a card id, sent with this fragment's account number.
        observeData(viewModel.messages) {
            val cardId = it
            val accountNumber = this.accountNumber

            findNavController().navigate(
                R.id.feature_card_details_graph,
                bundleOf(
                    "cardId" to cardId,
                    "account_number" to accountNumber
                ),
                navOptions {
                    anim {
                        enter = R.anim.new_flow_enter
                        exit = R.anim.new_flow_exit
                        popEnter = R.anim.new_flow_pop_enter
                        popExit = R.anim.new_flow_pop_exit
                    }
                }
            )
        }

        // Expands again shortly after loaded content arrives, once the list has been filled.
        observeData(viewModel.loadState) {
            if (it == ContentState.CONTENT) {
                lifecycleScope.launchWhenStarted {
                    delay(50)
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }
}
