/*
 * Shows the split items of a bill in a list. onCreate wires the startup graph, creates the list
 * adapter and copies the account id, transaction id, split-with-me flag and contact ids from the
 * navigation arguments into the view model's live values. onViewCreated then attaches the adapter
 * to the list, and two observers built around this fragment react to the view model's split items
 * and navigation events.
 */
package tech.prirelix.global.feature.fenberen.money

import splitbill2.SplitBillAdapterDelegate
import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import app.lifecycle.MainApplication
import app.view.util.attachScrollChangeListener
import app.ui.base.BaseBindingFragment
import app.ui.decoration.BottomSpacingDecoration
import listeners.FragmentClickListener
import app.binding7.ContactsScreenBinding as UsersAmountBinding
import startup.SplitBillStartup
import tech.prirelix.global.R
import ui.splitbill.TransactionDetailsNavigator
import ui.splitbill.ContactsSubmitter as SplitItemsObserver
import ui.splitbill.UsersAmountFragmentArgs
import ui.splitbill.UsersAmountViewModel
import app.ui.util.dpToPx

class UsersAmountFragment : BaseBindingFragment<UsersAmountViewModel, UsersAmountBinding>(UsersAmountViewModel::class.java, R.layout.split_the_bill_users_amount_fragment) {
    var adapter: SplitBillAdapterDelegate? = null

    override val screen = Screen.SPLIT_THE_BILL_USERS_AMOUNT

    override fun onCreate(savedInstanceState: Bundle?) {
        val startup = SplitBillStartup(MainApplication.component(), null)
        listenerRegistry = startup.appComponent.eventTracker()
        viewModelFactory = startup.viewModelFactory()
        navigatorFactory = startup.appComponent.componentFactory()
        // Created once per fragment instance, before super.onCreate, so the same adapter is reused
        // each time onViewCreated runs after the view is recreated.
        adapter = SplitBillAdapterDelegate()

        super.onCreate(savedInstanceState)
        val vm = viewModel
        val args = UsersAmountFragmentArgs.fromBundle(requireArguments())
        vm.accountIdLive.setValue(args.accountId)
        vm.transactionIdLive.setValue(args.transactionId)
        vm.splitWithMeLive.setValue(args.splitWithMe)
        // The ids arrive as an array and are copied into a list before being set.
        vm.contactsLive.setValue(args.contactIds.toList())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            setViewModel(viewModel)
            lifecycleOwner = viewLifecycleOwner
            appBar.attachScrollChangeListener(title)
            toolbar.setNavigationOnClickListener(FragmentClickListener(this@UsersAmountFragment, 15))
            contactsList.adapter = this@UsersAmountFragment.adapter
            // Adds one dp of spacing, converted to pixels, through the bottom spacing decoration.
            contactsList.addItemDecoration(BottomSpacingDecoration(1.dpToPx()))
        }
        observeData(viewModel.splitItems, SplitItemsObserver(this))
        observeData(viewModel.navigationEvents, TransactionDetailsNavigator(this))
    }
}
