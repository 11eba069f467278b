/*
 * Base fragment for a card with a floating close button and a bottom-sheet child fragment;
 * subclasses supply the view model, the layout, handleEvent and shouldCommit. onViewCreated wires
 * LiveData to the callables in this package: openEvents adds the sheet, closeEvents collapses it,
 * and the activity's loading flag slides the button and card. Navigation requests wait on
 * loadingState, which onSheetHidden sets true. onSheetSlide drives the button's rotation and
 * colours and the card's size from the sheet's position.
 */
package app.hero.menu

import android.animation.ArgbEvaluator
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.analytics.screen.Screen
import app.valrira.ValriRaFragment
import app.ui.base.BaseBindingFragment
import app.ui.binding.AbstractCardBinding
import app.ui.util.applyWindowInsets
import app.ui.util.dimenPx
import app.ui.util.getThemeColor
import app.ui.util.systemBarsBottom
import graphics.SolidColorFilter
import pritefen.BottomSheetListener
import app.presentation.viewmodel.NavigationViewModel
import tech.prirelix.global.R
import tech.prirelix.global.feature.education.quiz.completion.QuizCompletionFragment
import views.onClick
import views.setHeight

abstract class PriteFenFragment<VM : PriteFenViewModel>(
    viewModelKlass: Class<VM>,
    @LayoutRes layoutId: Int,
) : BaseBindingFragment<VM, AbstractCardBinding>(viewModelKlass, layoutId), BottomSheetListener {

    override val screen: Screen = Screen.HOME

    /**
     * Resolved on first use through requireContext, so they must not be read before attach;
     * primary/onPrimary style the closed button and surfaceText/surface the open one.
     */
    private val primaryColor by lazy { requireContext().getThemeColor(R.attr.colorPrimary) }
    private val surfaceTextColor by lazy { requireContext().getThemeColor(R.attr.colorOnSurface1) }
    private val onPrimaryColor by lazy { requireContext().getThemeColor(R.attr.colorOnPrimary) }
    private val surfaceColor by lazy { requireContext().getThemeColor(R.attr.colorSurface) }

    /**
     * Scoped to the activity, so its loading flag and navigation LiveData are shared with other
     * fragments of that activity.
     */
    protected val sharedViewModel by lazy {
        val activity = requireActivity()
        ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory)
            .get(NavigationViewModel::class.java)
    }

    /**
     * Besides returning a result, this closes an expanded menu by emitting on closeEvents;
     * ObserveViewModelLiveData calls it for that effect. When the menu is collapsed, it answers
     * whether the view model is ready or this is a QuizCompletionFragment.
     */
    override fun isQuizCompletion(): Boolean {
        return if (viewModel.isExpanded) {
            viewModel.closeEvents.value = Unit
            true
        } else {
            viewModel.isReady() || this is QuizCompletionFragment
        }
    }

    protected abstract fun shouldCommit(transaction: FragmentTransaction): Boolean
    abstract fun handleEvent(event: StartDestination)

    private fun styleFab(rotation: Float, @ColorInt bgColor: Int, @ColorInt fgColor: Int): ImageButton {

        return binding.closeButton.apply {
            this.rotation = rotation

            background.colorFilter = SolidColorFilter(bgColor)
            colorFilter = SolidColorFilter(fgColor)
        }
    }

    fun addValriRaFragment() {
        childFragmentManager.commit {
            replace(R.id.valriRaVg, ValriRaFragment())
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setItem(viewModel)
        // Starts false so a true left from an earlier view does not release a new navigation
        // request at once.
        viewModel.loadingState.value = false

        observeData(sharedViewModel.loading, HeroButtonsAnimator(this))

        observeEvent(viewModel.navigationEvents, PriteFenEventHandler(this))

        observeData(viewModel.openEvents, ShowPriteFenSheet(this))
        observeData(viewModel.closeEvents, HidePriteFenSheet(this))

        // Navigation requests run once the hero menu sheet reports that it is hidden
        val sharedViewModel = sharedViewModel
        // Clearing before observing makes the replayed current value null, so a request left from
        // a previous view is not run again.
        sharedViewModel.navigationRequest.value = null
        sharedViewModel.navigationRequest.observe(
            viewLifecycleOwner,
            Observer(ObserveViewModelLiveData(this, NavigateHandler(this)))
        )

        sharedViewModel.navigationEvent.value = null
        sharedViewModel.navigationEvent.observe(
            viewLifecycleOwner,
            Observer(ObserveViewModelLiveData(this, NavigateReference(this)))
        )

        binding.closeButton.onClick(HeroFabClickReference(viewModel))

        // The view model outlives the view, so the button's pose is rebuilt from isExpanded rather
        // than from slide callbacks.
        if (viewModel.isExpanded) {
            styleFab(135f, surfaceTextColor, surfaceColor)
        } else {
            styleFab(0f, primaryColor, onPrimaryColor)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.cardView.outlineSpotShadowColor = context!!.getThemeColor(R.attr.colorPriteFenShadowOutline)
            binding.cardView.outlineAmbientShadowColor = context!!.getThemeColor(R.attr.colorPriteFenShadow)
        }

        // Subclasses add child fragments here; a false result leaves the transaction uncommitted.
        val transaction = childFragmentManager.beginTransaction()
        if (shouldCommit(transaction)) {
            transaction.commit()
        }
    }

    override fun applyInsets(view: View) {
        // Adds the bottom system-bar inset to each view's own margin: a 16 px dimension with a 48
        // px bar gives 64 px. The insets are then passed on to frontLayout and to the subclass
        // hook.
        view.applyWindowInsets { _, insets ->
            val bottom = insets.systemBarsBottom
            binding.cardView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = context.dimenPx(R.dimen.main_hero_menu_padding) + bottom
            }
            binding.closeButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = context.dimenPx(R.dimen.main_hero_padding) + bottom
            }
            binding.frontLayout.dispatchApplyWindowInsets(insets.toWindowInsets())
            onApplyWindowInsets(view, insets)
        }
    }

    protected open fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return insets
    }

    override fun onSheetSlide(slideOffset: Float) {
        // Negative offsets are clamped to 0, so only 0 to 1 animates. At 0.5 the button turns to
        // -67.5°, both tints sit halfway, and the card is half of main_size_hero_menu tall at
        // alpha 0.5.
        val positiveSlide = slideOffset.coerceAtLeast(0f)

        binding.closeButton.apply {
            rotation = -135f * positiveSlide
            background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ArgbEvaluator().evaluate(positiveSlide, primaryColor, surfaceTextColor) as Int,
                BlendModeCompat.SRC_ATOP
            )
            colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ArgbEvaluator().evaluate(positiveSlide, onPrimaryColor, surfaceColor) as Int,
                BlendModeCompat.SRC_ATOP
            )
        }
        binding.cardView.apply {
            setHeight((resources.getDimension(R.dimen.main_size_hero_menu) * (1f - positiveSlide)).toInt())
            alpha = 1f - positiveSlide
        }
        // Resetting here keeps isExpanded in step whenever the sheet reaches collapsed, so the
        // next button click opens it again.
        if (slideOffset == 0f) {
            viewModel.isExpanded = false
        }
    }

    override fun onSheetHidden() {
        // True releases a waiting navigation request through ObserveOnceCallback, which then sets
        // the state back to false.
        viewModel.loadingState.value = true
    }
}
