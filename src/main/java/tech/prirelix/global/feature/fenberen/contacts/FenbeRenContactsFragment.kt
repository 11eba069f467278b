/*
 * Shows a contacts picker for splitting a bill: two RecyclerView adapters, one for all contacts
 * and one for the chosen ones, both send taps to the view model's toggleContact. onCreate wires
 * the startup graph, then pushes the transaction and account ids from the arguments into the view
 * model. onViewCreated binds the layout and subscribes five view model streams to handler objects
 * built around this fragment, while a motion layout with a search state is checked first by
 * isQuizCompletion.
 */
package tech.prirelix.global.feature.fenberen.contacts

import splitbill.contacts.ContactAdapter
import splitbill.contacts.SelectedContactAdapter
import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.ui.listeners2.ActionClickListener
import app.binding7.MerchantMapper
import splitcontacts.ContactFocusListener
import app.fenberen.contacts.ContactListSubmitHandler
import app.fenberen.contacts.ContactListUpdateHandler
import app.fenberen.contacts.GoNextEventHandler
import app.fenberen.contacts.MotionTransitionListener
import app.fenberen.contacts.ScrollToTopHandler
import app.fenberen.contacts.FenbeRenContactsViewModel
import app.fenberen.contacts.SplitWithMeToggleHandler
import startup.SplitBillStartup
import tech.prirelix.global.R
import tech.prirelix.global.feature.education.quiz.completion.QuizCompletionFragment

class FenbeRenContactsFragment : BaseBindingFragment<FenbeRenContactsViewModel, MerchantMapper>(
    FenbeRenContactsViewModel::class.java,
    R.layout.split_the_bill_contacts_fragment
) {
    override val screen = Screen.SPLIT_THE_BILL_CONTACTS
    /**
     * Creating the adapter evaluates the bound reference viewModel::toggleContact, which reads
     * viewModel at that moment, so the first access belongs after the view model exists, as in
     * onViewCreated.
     */
    private val contactsAdapterLazy = lazy {
        ContactAdapter(viewModel::toggleContact)
    }
    private val selectedAdapterLazy = lazy {
        SelectedContactAdapter(viewModel::toggleContact)
    }
    /**
     * Public getters force creation of the lazy adapters, so handlers outside the class reach the
     * same instances the RecyclerViews use.
     */
    val contactsAdapter: ContactAdapter get() = contactsAdapterLazy.value
    val selectedAdapter: SelectedContactAdapter get() = selectedAdapterLazy.value

    /**
     * In the search state it clears focus from the search field and returns true; otherwise the
     * answer comes only from the type check against QuizCompletionFragment.
     */
    override fun isQuizCompletion(): Boolean = if (binding.motionLayout.currentState == R.id.search) {
            binding.searchEditText.clearFocus()
            true
        } else {
            (this as Any) is QuizCompletionFragment
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The event tracker, view model factory and navigator factory are assigned before
        // super.onCreate, and viewModel is read only after it.
        val startup = SplitBillStartup(MainApplication.component(), null)
        listenerRegistry = startup.appComponent.eventTracker()
        viewModelFactory = startup.viewModelFactory()
        navigatorFactory = startup.appComponent.componentFactory()
        super.onCreate(savedInstanceState)
        val vm = viewModel
        // requireArguments throws if the fragment has no arguments; a missing key gives null,
        // which is passed on to the view model as is.
        val transactionId = requireArguments().getString("TRANSACTION_ID")
        val accountId = requireArguments().getString("ACCOUNT_ID")
        vm.transactionId.setValue(transactionId)
        vm.accountId.setValue(accountId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            setViewModel(this@FenbeRenContactsFragment.viewModel)
            // Using the view lifecycle ties binding updates to the view, so they stop when the
            // view is destroyed even if the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener(ActionClickListener(this@FenbeRenContactsFragment, 8))
            contactsRv.adapter = contactsAdapterLazy.value
            selectedContactsRv.adapter = selectedAdapterLazy.value
            searchEditText.onFocusChangeListener = ContactFocusListener(this@FenbeRenContactsFragment, binding)
            motionLayout.addTransitionListener(MotionTransitionListener())
        }
        observeData(viewModel.items, ContactListSubmitHandler(this))
        observeData(viewModel.selectedContacts, ContactListUpdateHandler(this))
        observeData(viewModel.showSplitWithLabel, SplitWithMeToggleHandler(this))
        observeData(viewModel.goNextEvents, ScrollToTopHandler(this))
        observeData(viewModel.goNextEvent, GoNextEventHandler(this))
    }
}
