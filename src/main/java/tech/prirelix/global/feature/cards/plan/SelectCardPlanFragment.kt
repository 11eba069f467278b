/*
 * Card plan list screen. PlanAdapter, built on the view model, fills the recycler view. Each
 * view-model stream, from plan selection to the plan list itself, is routed to its own navigator,
 * dialog shower or observer built on this fragment. A plan type passed in the arguments goes to
 * goPlanWhenPossible once, together with the transit-to-details flag.
 */
package tech.prirelix.global.feature.cards.plan

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.analytics.screen.Screen
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.databinding6.ToolbarListBaseBinding
import app.cardplan2.DocsVerificationNavigator
import app.cardplan2.LearnMoreNavigator
import app.cardplan2.LimitsReachedNavigator
import app.cardplan2.M2mSubscribedDialogShower
import app.cardplan2.NotApprovedDialogShower
import app.cardplan2.PlanAdapter
import app.cardplan2.PlanListObserver
import app.cardplan2.PlanSelectedHandler
import app.cardplan2.SelectCardPlanFragmentArgs
import app.cardplan2.SelectCardPlanViewModel
import app.cardplan2.StudentVerificationDialogShower
import app.order.navigation.ScreenComponent
import app.wrap.SavedStateHolder
import tech.prirelix.global.R

class SelectCardPlanFragment :
    BaseBindingFragment<SelectCardPlanViewModel, ToolbarListBaseBinding>(
        SelectCardPlanViewModel::class.java,
        R.layout.card_select_plan_fragment
    ) {

    override val screen: Screen = Screen.CARD_PROMO_SELECT_PLAN

    /**
     * Holds a dialog opened for this screen so that onDestroyView can dismiss it.
     */
    var dialog: Dialog? = null

    /**
     * Created once per fragment instance and reused when the view is recreated; because it calls
     * requireActivity, it must first be read while the fragment is attached.
     */
    internal val planAdapter by lazy {
        PlanAdapter(viewModel, requireActivity().theme)
    }

    private val transitToDetailsArg by lazy {
        SelectCardPlanFragmentArgs.fromBundle(requireArguments()).isTransitToDetails
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ScreenComponent.create(MainApplication.component, SavedStateHolder(this)).inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dismissing here keeps a dialog from staying on screen after the view it belongs to is
        // gone.
        dialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            viewModel = this@SelectCardPlanFragment.viewModel
            lifecycleOwner = viewLifecycleOwner

            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }

            recyclerView.adapter = planAdapter
        }

        observeData(viewModel.planSelection, PlanSelectedHandler(this))
        observeData(viewModel.unavailableEvent, LimitsReachedNavigator(this))
        observeData(viewModel.reloadEvent, M2mSubscribedDialogShower(this))
        observeData(viewModel.approvedEvent, DocsVerificationNavigator(this))
        observeData(viewModel.rejectedEvent, StudentVerificationDialogShower(this))
        observeData(viewModel.inProgressEvent, NotApprovedDialogShower(this))
        observeData(viewModel.pendingEvent, LearnMoreNavigator(this))
        observeData(viewModel.planItems, PlanListObserver(this))

        // The plan type argument is applied once and then removed from the arguments
        if (arguments?.containsKey("membershipPlanType") == true) {
            val args = SelectCardPlanFragmentArgs.fromBundle(requireArguments())

            viewModel.goPlanWhenPossible(args.membershipPlanType, transitToDetailsArg)

            // onViewCreated runs again each time the view is recreated, and fragment arguments
            // survive recreation, so without this removal the plan would be applied again each
            // time.
            arguments?.remove("membershipPlanType")
        }
    }
}
