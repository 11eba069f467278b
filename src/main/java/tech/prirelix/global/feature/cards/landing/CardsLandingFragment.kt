/*
 * Lists the account's cards. The view model exposes the card list, an empty-state value and two
 * events. Each of these is observed into an action object built on this fragment. onCreate wires
 * screen tracking, the view model factory and the navigator from a DaggerCardsComponent before
 * calling super.onCreate. The list is a CardListAdapter wrapped in a HeaderFooterAdapter, and
 * window insets are split between the app bar and the list.
 */
package tech.prirelix.global.feature.cards.landing

import app.cards.list.CardListAdapter
import app.recyclerview.adapters.HeaderFooterAdapter
import app.analytics.screen.Screen as AnalyticsScreen
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import app.ui.base.BaseBindingFragment
import app.databinding6.CardsBinding as CardsLandingFragmentBinding
import cards.DaggerCardsComponent
import h20.CardsLandingViewModel
import app.ui.util.systemBarsBottom as bottomPadding
import app.ui.util.systemBarsLeft as leftPadding
import app.ui.util.systemBarsRight as rightPadding
import app.ui.util.applyWindowInsets as setInsetsListener
import app.ui.util.systemBarsTop as topPadding
import app.lifecycle.MainApplication
import h20.OpenOrderCardAction
import h20.ShowAccountCardsAction
import h20.SubmitCardsListAction
import h20.UpdateCardsVisibilityAction
import java.util.Objects
import module.FragmentModule
import tech.prirelix.global.R

class CardsLandingFragment :
    BaseBindingFragment<CardsLandingViewModel, CardsLandingFragmentBinding>(
        CardsLandingViewModel::class.java,
        R.layout.card_cards_landing_fragment
    ) {

    /**
     * Reported through screenTracker, which onCreate sets from the component.
     */
    override val screen: AnalyticsScreen = AnalyticsScreen.CARD_LANDING

    /**
     * This is lazy so viewModel is not read at construction, only after onCreate has set up the
     * factory. SubmitCardsListAction submits the card rows to it.
     */
    val landingState = lazy {
        CardListAdapter(viewModel)
    }

    /** The card rows, with the "order additional card" header that UpdateCardsVisibilityAction adds. */
    val adapter by lazy {
        // The first read also creates landingState. Both are fragment fields, so the same adapters
        // are reused when the view is recreated.
        HeaderFooterAdapter(landingState.value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = MainApplication.component
        Objects.requireNonNull(appComponent)
        val component = DaggerCardsComponent(FragmentModule(this), appComponent, null)
        // Throws NullPointerException with this message if the component returns null.
        screenTracker = Objects.requireNonNull(
            component.appComponent.screenTracker(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = component.viewModelFactory()
        navigatorFactory = Objects.requireNonNull(
            component.appComponent.navigator(),
            "Cannot return null from a non-@Nullable component method"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@CardsLandingFragment.viewModel
            // Back is delegated to the activity; if the fragment is detached, activity is null and
            // nothing happens.
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

            cardsList.adapter = adapter
        }

        // Each emitted list replaces the card rows shown through the adapter.
        observeData(viewModel.accountCards, SubmitCardsListAction(this))

        // Handled by UpdateCardsVisibilityAction, which adds the header described above.
        observeData(viewModel.emptyState, UpdateCardsVisibilityAction(this))

        // The two event streams are observed separately from the list data.
        observeData(viewModel.accountNumberEvent, ShowAccountCardsAction(this))
        observeData(viewModel.refreshEvent, OpenOrderCardAction(this))

    }

    override fun applyInsets(view: View) {
        // The app bar gets the top inset and the card list the bottom inset; both get left and
        // right.
        view.setInsetsListener { _, insets ->
            binding.appBar.setPadding(
                insets.leftPadding,
                insets.topPadding,
                insets.rightPadding,
                0
            )

            // Top padding is 0 because the app bar above the list already takes the top inset.
            binding.cardsList.setPadding(
                insets.leftPadding,
                0,
                insets.rightPadding,
                insets.bottomPadding
            )

            // Returning CONSUMED stops the insets from being dispatched further down to child
            // views.
            WindowInsetsCompat.CONSUMED
        }
    }

}
